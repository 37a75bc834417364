/*
 * Packs the six latest values from the checklist list's combineLatest into one Tuple, so the
 * presenter receives them as a single emission and can compare whole states with
 * distinctUntilChanged.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.list;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.ui.filters.IndexedList;
import com.evrinex.bim.docs.util.Tuple;

import java.util.List;

import rx.functions.Func6;

public final class ChecklistStateCombiner implements Func6<IndexedList<ChecklistEntity2>, Boolean, Boolean,
    Boolean, Boolean, List<FilterDataEntity>, Tuple<IndexedList<ChecklistEntity2>, Boolean, Boolean, Boolean,
    Boolean, List<FilterDataEntity>, Object, Object, Object, Object>> {

    /**
     * Holds no state, so this one instance serves every subscription.
     */
    public static final ChecklistStateCombiner INSTANCE = new ChecklistStateCombiner();

    private ChecklistStateCombiner() {
        //Singleton
    }

    @Override
    public final Tuple<IndexedList<ChecklistEntity2>, Boolean, Boolean, Boolean, Boolean, List<FilterDataEntity>, Object, Object, Object, Object>
          call(IndexedList<ChecklistEntity2> checklists, Boolean assignmentsLoaded,
            Boolean settingsLoaded, Boolean isOnline, Boolean applyFilter, List<FilterDataEntity> filters) {
        // Keeps the argument order: value1 is the filtered list and value6 the filter list, and
        // onChecklistsLoaded reads the values by these positions.
        return new Tuple<>(checklists, assignmentsLoaded, settingsLoaded, isOnline, applyFilter, filters);
    }
}
