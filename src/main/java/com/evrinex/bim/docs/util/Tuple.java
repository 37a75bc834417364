/*
 * Holds up to ten values of independent types in public final fields. Each shorter constructor
 * passes null for the next value to the constructor one argument longer, so every constructor ends
 * in the ten-argument one, which assigns all fields. equals and hashCode compare the values
 * position by position.
 */
package com.evrinex.bim.docs.util;

import java.util.Objects;

/**
 * Holds up to ten related values. Values not passed to a shorter constructor are null.
 */
public class Tuple<A, B, C, D, E, F, G, H, I, J> {

	public final A value1;
	public final B value2;
	public final C value3;
	public final D value4;
	public final E value5;
	public final F value6;
	public final G value7;
	public final H value8;
	public final I value9;
	public final J value10;

	/**
	 * A two-value Tuple still declares all ten type arguments, and fields value3 through value10
	 * are null.
	 */
	public Tuple(A value1, B value2) {
		this(value1, value2, null);
	}

	public Tuple(A value1, B value2, C value3) {
		this(value1, value2, value3, null);
	}

	public Tuple(A value1, B value2, C value3, D value4) {
		this(value1, value2, value3, value4, null);
	}

	public Tuple(A value1, B value2, C value3, D value4, E value5) {
		this(value1, value2, value3, value4, value5, null);
	}

	public Tuple(A value1, B value2, C value3, D value4, E value5, F value6) {
		this(value1, value2, value3, value4, value5, value6, null);
	}

	public Tuple(A value1, B value2, C value3, D value4, E value5, F value6, G value7) {
		this(value1, value2, value3, value4, value5, value6, value7, null);
	}

	public Tuple(A value1, B value2, C value3, D value4, E value5, F value6, G value7, H value8) {
		this(value1, value2, value3, value4, value5, value6, value7, value8, null);
	}

	public Tuple(A value1, B value2, C value3, D value4, E value5, F value6, G value7, H value8, I value9) {
		this(value1, value2, value3, value4, value5, value6, value7, value8, value9, null);
	}

	public Tuple(
			A value1, B value2, C value3, D value4, E value5,
			F value6, G value7, H value8, I value9, J value10) {
		this.value1 = value1;
		this.value2 = value2;
		this.value3 = value3;
		this.value4 = value4;
		this.value5 = value5;
		this.value6 = value6;
		this.value7 = value7;
		this.value8 = value8;
		this.value9 = value9;
		this.value10 = value10;
	}

	@Override
	public boolean equals(Object o) {
		// instanceof is false for null and ignores type arguments. So Tuple("a", 1) equals any
		// Tuple holding "a" and 1 with nulls elsewhere, whatever its declared types or the
		// constructor used.
		if (!(o instanceof Tuple)) {
			return false;
		}
		// The cast only lets the fields be read as Object for Objects.equals, so the unchecked
		// type arguments are never relied on.
		@SuppressWarnings("unchecked")
		Tuple<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> other = (Tuple<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object>) o;
		return
			Objects.equals(other.value1, value1) &&
			Objects.equals(other.value2, value2) &&
			Objects.equals(other.value3, value3) &&
			Objects.equals(other.value4, value4) &&
			Objects.equals(other.value5, value5) &&
			Objects.equals(other.value6, value6) &&
			Objects.equals(other.value7, value7) &&
			Objects.equals(other.value8, value8) &&
			Objects.equals(other.value9, value9) &&
			Objects.equals(other.value10, value10);
	}

	@Override
	public int hashCode() {
		// Nulls count as 0 and the ten hashes are XORed, so equal tuples hash alike. Position is
		// lost, though: ("a", "b") and ("b", "a") hash the same. Two equal values also cancel out,
		// so Tuple("x", "x") hashes to 0.
		return (value1 == null ? 0 : value1.hashCode()) ^
		       (value2 == null ? 0 : value2.hashCode()) ^
		       (value3 == null ? 0 : value3.hashCode()) ^
		       (value4 == null ? 0 : value4.hashCode()) ^
		       (value5 == null ? 0 : value5.hashCode()) ^
		       (value6 == null ? 0 : value6.hashCode()) ^
		       (value7 == null ? 0 : value7.hashCode()) ^
		       (value8 == null ? 0 : value8.hashCode()) ^
		       (value9 == null ? 0 : value9.hashCode()) ^
		       (value10 == null ? 0 : value10.hashCode());
	}

}
