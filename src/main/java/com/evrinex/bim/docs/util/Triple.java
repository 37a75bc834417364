/*
 * Immutable holder of three values of possibly different types, with value-based equality and
 * hashing so it can serve as a map key or set member. equals compares each part with the null-safe
 * Objects.equals, and hashCode XORs the parts' hashes with null counting as 0, so equal triples
 * always hash alike.
 */
package com.evrinex.bim.docs.util;

import java.util.Objects;

public class Triple<T, U, V> {
  public final T first;
  public final U second;
  public final V third;

  public Triple(T first, U second, V third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof Triple)) {
      return false;
    }

    // The raw cast lets triples of any type parameters be compared; equality rests only on the
    // three values.
    Triple that = (Triple) other;

    return Objects.equals(that.first, this.first)
        && Objects.equals(that.second, this.second)
        && Objects.equals(that.third, this.third);
  }

  @Override
  public int hashCode() {
    // XOR is order-blind, so (a, b, c) and (b, a, c) hash alike; this affects only spread, not
    // correctness.
    return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode()) ^ (third == null ? 0 : third.hashCode());
  }
}
