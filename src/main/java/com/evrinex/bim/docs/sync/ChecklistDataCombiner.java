/*
 * Packs five values emitted together into a single Tuple, kept in argument order.
 */
package com.evrinex.bim.docs.sync;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.util.Tuple;

import java.util.List;

import rx.functions.Func5;

public final class ChecklistDataCombiner
        implements Func5 {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final ChecklistDataCombiner INSTANCE = new ChecklistDataCombiner();

    private ChecklistDataCombiner() {
    }

    @Override
    public final Object call(Object pair, Object templates, Object instances, Object excludetemplates, Object excludesubmittedinstances) {
        // Each argument is cast before packing, so a value of the wrong type fails here with
        // ClassCastException.
        return new Tuple<>(
                (Pair) pair,
                (List) templates,
                (List) instances,
                (List) excludetemplates,
                (List) excludesubmittedinstances
        );
    }
}
