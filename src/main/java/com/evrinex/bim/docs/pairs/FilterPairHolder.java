/*
 * Gives a named type to a NonNullSubject that holds a kotlin Pair of a FilterListType and a
 * FilterType, adding no members.
 */
package com.evrinex.bim.docs.pairs;

import com.evrinex.bim.docs.data.model.base.subject.NonNullSubject;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;

import kotlin.Pair;

public final class FilterPairHolder extends NonNullSubject<Pair<? extends FilterListType, ? extends FilterType>> {
}
