/*
 * Lists the calls a filter presenter makes on its screen: fill and annotate the filter rows,
 * enable reset, and open or clear a detail picker for a chosen filter.
 * BaseFilterSelectionListFragment implements it.
 */
package com.evrinex.bim.docs.ui.filters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;

public interface FilterSelectionListView extends MvpView {

    void setResetEnabled(boolean enabled);

    void showMessage(@NonNull String message);

    void showDueDateFilter(int dueDateType);

    void showSimpleFilter();

    void showSubtypeFilter();

    void showFilter(FilterListType filterListType);

    /**
     * Must not be null; the fragment hands the list to its adapter, which reads its size.
     */
    void setItems(@NonNull List<FilterType> filterTypes);

    void showNameFilter(String name);

    void clearDetails();

    void onValueOne(double valueOne);

    void onValueTwo(double valueTwo);

    void showFilterByType(FilterListType filterListType);

    void onValueThree(double valueThree);

    void onValueFour(double valueFour);

    /**
     * Null is allowed; the fragment passes it on as the creator picker's id.
     */
    void showTextFilter(@Nullable String userEmail);

    void showFieldFilter();

    void showAssigneeFilter();

    void onValueFive(double valueFive);

    void showStatusFilter();

    void setFilterValue(FilterType filterType, String value);

}
