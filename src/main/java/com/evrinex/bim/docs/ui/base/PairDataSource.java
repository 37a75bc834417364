/*
 * ValueSubject of Integer and int-array pairs, built only inside this package.
 */
package com.evrinex.bim.docs.ui.base;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.base.subject.ValueSubject;

public class PairDataSource extends ValueSubject<Pair<Integer, int[]>> {

    PairDataSource() {
    }
}
