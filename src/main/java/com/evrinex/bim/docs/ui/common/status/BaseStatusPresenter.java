/*
 * Presenter base that wraps the subclass's status entities in StatusListItem objects, once and
 * during construction. Each entity is paired with its localized title. The sorted list is served
 * as the items of the multi-selectable list. Subclasses supply the raw entities and can read the
 * same list back through getWrappedItems.
 */
package com.evrinex.bim.docs.ui.common.status;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.base.DisplayItem;
import com.evrinex.bim.docs.data.model.base.subject.ValueSource;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.status.StatusListItem;
import com.evrinex.bim.docs.ui.base.selectablelist.multi.MultiSelectableListPresenter;
import com.evrinex.bim.docs.ui.base.selectablelist.multi.MultiSelectableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public abstract class BaseStatusPresenter<S extends DisplayItem, V extends MultiSelectableListView<StatusListItem<S>>>
		extends MultiSelectableListPresenter<StatusListItem<S>, ValueSource<List<StatusListItem<S>>>, V> {

	private final List<StatusListItem<S>> wrappedItems = new ArrayList<>();

	public BaseStatusPresenter(ValueSource<List<StatusListItem<S>>> source,
							   ResourceProvider resourceProvider,
							   FilterViewModel filterController,
							   AppSettingsStore appSettingsStore) {
		super(source, filterController);
		// getSourceItems runs inside this constructor, before any subclass constructor body. An
		// override must not depend on fields that the subclass sets there.
		for (S item : getSourceItems()) {
			wrappedItems.add(new StatusListItem(item, resourceProvider.getString(item.getTitleRes())));
		}
		Collections.sort(wrappedItems);
	}

	@Override
	protected Observable<List<StatusListItem<S>>> getItemsObservable() {
		// Emits the same list instance every time, so the order from the sort above is the order
		// the view receives.
		return Observable.just(wrappedItems);
	}

	protected abstract Iterable<S> getSourceItems();

	protected List<StatusListItem<S>> getWrappedItems() {
		return wrappedItems;
	}
}
