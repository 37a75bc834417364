/*
 * Drives a status filter screen. It enables the reset button while the selection differs from the
 * current filter's default statuses, and resets the stored status filter on request.
 * applyStatusFilter deletes the STATUS filter for the current filter list and name and saves the
 * list from buildStatusFilters. It then selects the wrapped items that match the default statuses
 * and disables reset. Both overrides recompute the reset state after every selection change.
 */
package com.evrinex.bim.docs.ui.common.status;

import android.content.res.Resources;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.base.DisplayItem;
import com.evrinex.bim.docs.data.model.base.subject.ValueSource;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.sync.FilterSummaries;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.status.StatusListItem;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import timber.log.Timber;

public abstract class StatusFilterPresenter<S extends DisplayItem>
		extends BaseStatusPresenter<S, StatusFilterView<StatusListItem<S>>> {

	private final IssueFilterRepository filterRepository;
	private final ResourceProvider resourceProvider;

	public StatusFilterPresenter(ValueSource<List<StatusListItem<S>>> source,
								 ResourceProvider resourceProvider,
								 FilterViewModel filterController,
								 IssueFilterRepository filterRepository,
								 AppSettingsStore appSettingsStore) {
		super(source, resourceProvider, filterController, appSettingsStore);
		this.filterRepository = filterRepository;
		this.resourceProvider = resourceProvider;
	}

	private Observable buildStatusFilter(FilterListType currentValue, String name, List statusFilters,
			Boolean confirmed) {
		return filterRepository.saveFilterList(currentValue, FilterType.STATUS, name, statusFilters);
	}

	private Observable fetchSelectedFilter(FilterListType currentValue, String name, List statusFilters,
			Boolean confirmed) {
		// The save is chained with flatMap. It starts only after the delete emits, and a delete
		// error ends the chain before any save.
		return filterRepository.deleteFilter(currentValue, FilterType.STATUS, name)
				.flatMap(deleted -> buildStatusFilter(currentValue, name, statusFilters, deleted));
	}

	private void restoreSelection(FilterListType currentValue, Object aVoid) {
		if (isViewAttached()) {
			List<DisplayItem> defaultStatuses = currentValue.getDefaultStatuses();
			List<StatusListItem<S>> wrappedItems = getWrappedItems();
			List<StatusListItem<S>> items = new ArrayList<>();
			for (StatusListItem<S> si : wrappedItems) {
				for (DisplayItem ds : defaultStatuses) {
					// Matches by reference: an item is selected only if its entity is the same
					// object as a default status. The break keeps each item from being added more
					// than once.
					if (si.getEntity() == ds) {
						items.add(si);
						break;
					}
				}
			}
			setSelectedItems(items);
			getView().setResetEnabled(false);
			Timber.d("Filter status reset successfully");
		}
	}

	private void updateResetState() {
		// Rebuilds the selected items with fresh titles and sorts them, so the joined name string
		// does not depend on the order in which items were picked.
		List<StatusListItem<S>> updated = new ArrayList<>();
		for (StatusListItem<S> selectedItem : getSelectedItems()) {
			S entity = selectedItem.getEntity();
			updated.add(new StatusListItem<>(entity, resourceProvider.getString(entity.getTitleRes())));
		}
		Collections.sort(updated);

		final Resources res = resourceProvider.getResources();
		final FilterListType current = filterController.getCurrentFilter();
		final String selectedNames = FilterSummaries.joinSelectableNames(res, (List) updated);
		final String selectedDefaultNames = FilterSummaries.describeFieldValues(res, current.getDefaultStatuses());
		final boolean allPossible = current.isDefaultValuesAllPossible();
		// If the defaults cover all possible values, an empty selection keeps reset off. Otherwise
		// reset starts on. In both cases reset ends off when the selected names equal the default
		// names. For example, allPossible false with matching names gives true && false = false.
		boolean newState = allPossible ? !AppUtils.isNullOrEmpty(selectedNames) : true;
		newState = newState && !Objects.equals(selectedNames, selectedDefaultNames);

		// The state is always computed but is only pushed to an attached view.
		if (isViewAttached()) {
			getView().setResetEnabled(newState);
		}
	}

	// Also refreshes the reset button state.
	@Override
	public void onSelectionChanged() {
		super.onSelectionChanged();
		updateResetState();
	}

	public void applyStatusFilter() {
		// The filter and its name are read once and captured by the chain. The delete, the save
		// and the restore therefore all use the same filter.
		final FilterListType current = filterController.getCurrentFilter();
		final String name = filterController.getFilterName();
		final List filters = filterRepository.buildStatusFilters(current, name);

		// just(true) starts the chain with one value. Errors are only logged, which leaves the
		// selection and the reset state as they were.
		addSubscription(Observable.just(true)
				.switchMap(aBoolean -> fetchSelectedFilter(current, name, filters, aBoolean))
				.compose(AppUtils.getIoMainTransformer())
				.subscribe(aVoid -> {
					restoreSelection(current, aVoid);
				}, throwable -> Timber.e((Throwable) throwable, "Failed to apply status filter")));
	}

	// Also refreshes the reset button state.
	@Override
	public void onItemSelected(StatusListItem<S> item, Boolean selected) {
		super.onItemSelected(item, selected);
		updateResetState();
	}
}
