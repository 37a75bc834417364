/*
 * Supplies root causes from the cache, sorted by localized name, and sends the user's pick back
 * through the model's request channel. attachView waits for a selection request, or reuses one
 * already held, and stores it in selection. onItemSelected later sends the chosen entity under
 * that request's code. Sorting runs through SortRootCausesCallback, which calls back into sort.
 */
package com.evrinex.bim.docs.rootcause;

import android.content.res.Resources;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.FieldIssueRootCauseCache;
import com.evrinex.bim.docs.data.model.base.subject.RequestResult;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueRootCauseEntity;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListPresenter;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListView;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Presenter for Issue Root Cause list fragment.
 */
public class RootCausePresenter extends SingleSelectableListPresenter<FieldIssueRootCauseEntity, RootCauseListModel,
		SingleSelectableListView<FieldIssueRootCauseEntity>> {

	private ResourceProvider store;

	private FieldIssueRootCauseCache dataSource;

	private RootCauseListModel model;

	private RequestResult<FieldIssueRootCauseEntity> selection;

	public RootCausePresenter(RootCauseListModel model, FieldIssueRootCauseCache dataSource,
							  ResourceProvider store) {
		super(model);
		this.store = store;
		this.dataSource = dataSource;
		this.model = model;
	}

	@Override
	protected rx.Observable<List<FieldIssueRootCauseEntity>> getItemsObservable() {
		// Copies the fetched collection into a new ArrayList before sorting, so the in-place sort
		// never reorders the collection handed out by the cache.
		return dataSource
				.fetchAll()
				.map(ArrayList::new)
				.map(new SortRootCausesCallback(this));
	}

	@Override
	public void attachView(SingleSelectableListView<FieldIssueRootCauseEntity> view) {
		super.attachView(view);

		// A request already stored, as when the view is attached again, is re-emitted at once;
		// otherwise switchMap waits on the model for its next request.
		rx.Observable<RequestResult<FieldIssueRootCauseEntity>> selectionRequestSingle =
				rx.Observable.just(selection)
						.switchMap(this::toObservable)
						.compose(AppUtils.getIoMainTransformer());
		addSubscription(selectionRequestSingle.subscribe(this::setSelection));
	}

	private rx.Observable<RequestResult<FieldIssueRootCauseEntity>> toObservable(RequestResult<FieldIssueRootCauseEntity> nullable) {
		if (nullable != null) {
			return rx.Observable.just(nullable);
		} else {
			return model.requestObservable();
		}
	}

	private void setSelection(RequestResult<FieldIssueRootCauseEntity> value) {
		selection = value;
	}

	@Override
	public void onItemSelected(final FieldIssueRootCauseEntity value, final Boolean isChecked) {
		// Sends only when isDifferentFrom accepts the value. It uses the request code stored by
		// attachView, so a request must have arrived first.
		if (isDifferentFrom(value)) {
			model.sendResult(selection.getRequestCode(), value);
		}
	}

	// Used by {@link SortRootCausesCallback}.
	public List<FieldIssueRootCauseEntity> sort(ArrayList<FieldIssueRootCauseEntity> causes) {
		sortList(causes);
		return causes;
	}

	private List<FieldIssueRootCauseEntity> sortList(ArrayList<FieldIssueRootCauseEntity> items) {
		final Resources resources = store.getResources();
		// Sorts in place with a name comparator built from the current resources.
		Collections.sort(items, AppUtils.comparatorByName(resources));
		return items;
	}
}
