/*
 * Presents every FilterDueDate except the current filter's default as a single-choice list, and
 * answers a pending request on the DueDateFilterModel channel. On attach, the request is taken
 * from the channel, or reused from an earlier attach, and stored. Its request code goes back with
 * each pick or reset. After each selection change, the presenter rechecks whether reset should be
 * enabled.
 */
package com.evrinex.bim.docs.ui.filters.duedate;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.base.subject.RequestResult;
import com.evrinex.bim.docs.data.model.filter.FilterDueDate;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListPresenter;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class FilterDueDateTypePresenter extends SingleSelectableListPresenter<DueDateTypeItem,
        DueDateFilterModel, FilterDueDateTypeListView<DueDateTypeItem>> {

    private FilterViewModel filterStore;
    private final List<DueDateTypeItem> items;
    private RequestResult<DueDateTypeItem> selectedItem;
    private DueDateFilterModel model;
    private ResourceProvider localStore;

    public FilterDueDateTypePresenter(DueDateFilterModel model, ResourceProvider localStore,
                                      FilterViewModel filterStore) {
        super(model);
        this.localStore = localStore;
        this.model = model;
        this.filterStore = filterStore;
        items = new ArrayList<>();
        FilterDueDate defaultDueDate = this.filterStore.getCurrentFilter().getDefaultDueDateType();
        // Example: with values A, B and C and default B, the list holds A then C, in enum order,
        // named through the resource provider.
        for (FilterDueDate due : FilterDueDate.values()) {
            if (due != defaultDueDate) {
                items.add(new DueDateTypeItem(due, localStore.getString(due.getDisplayRes())));
            }
        }
    }

    @Override
    protected Observable<List<DueDateTypeItem>> getItemsObservable() {
        return Observable.just(items);
    }

    /**
     * A stored request is reused as is; with none stored yet, the result falls back to the
     * channel's request observable.
     */
    private Observable<RequestResult<DueDateTypeItem>> resultObservable(RequestResult<DueDateTypeItem> item) {
        return item != null ? Observable.just(item) : model.requestObservable();
    }

    private void setSelectedItem(RequestResult<DueDateTypeItem> item) {
        selectedItem = item;
    }

    @Override
    public void onSelectionChanged() {
        super.onSelectionChanged();
        updateResetButton();
    }

    private void updateResetButton() {
        FilterListType listType = filterStore.getCurrentFilter();
        DueDateTypeItem item = getSelectedItem();
        // Compared through FilterDueDate.fromId on the selected entity's id; reset is enabled only
        // when the selection differs from the default.
        boolean isDefault = listType.getDefaultDueDateType().equals(
                FilterDueDate.fromId(item.getEntity().getId()));
        if (isViewAttached()) {
            getView().setResetButtonEnabled(!isDefault);
        }
    }

    @Override
    public void attachView(FilterDueDateTypeListView<DueDateTypeItem> instance) {
        super.attachView(instance);
        // Starting from the stored request lets a re-attached view reuse it instead of waiting on
        // the channel again.
        addSubscription(Observable.just(selectedItem)
                .switchMap(this::resultObservable)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::setSelectedItem));
    }

    public void resetToDefault() {
        if (!isViewAttached()) {
            return;
        }

        FilterDueDate defaultDueDate = filterStore.getCurrentFilter().getDefaultDueDateType();
        // The default item is built here because the items list never contains the default value.
        DueDateTypeItem defaultItem = new DueDateTypeItem(defaultDueDate, localStore.getString(defaultDueDate
                .getDisplayRes()));
        model.sendResult(selectedItem.getRequestCode(), defaultItem);
    }

    @Override
    public void onItemSelected(DueDateTypeItem entity, Boolean isSelected) {
        // Sends the picked item under the stored request's code; isSelected is not consulted.
        model.sendResult(selectedItem.getRequestCode(), entity);
    }
}
