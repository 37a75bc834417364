/*
 * Integer-valued NonNullSubject that adds no members, so all its behaviour comes from that base
 * type.
 */
package com.evrinex.bim.docs.ui.viewer;

import com.evrinex.bim.docs.data.model.base.subject.NonNullSubject;

public final class IntegerStore extends NonNullSubject<Integer> {
}
