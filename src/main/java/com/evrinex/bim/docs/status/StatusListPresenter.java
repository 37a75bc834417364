/*
 * Builds a fixed list of status items once, labels each with its localized title, and hands that
 * list to the base presenter. attachView obtains the selection request from the channel, and
 * onItemSelected replies under that request's code for every pick, with no check that the value
 * changed.
 */
package com.evrinex.bim.docs.status;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.base.subject.RequestChannel;
import com.evrinex.bim.docs.data.model.base.subject.RequestResult;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListPresenter;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListView;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The base class for the Presenter for Status selection screen.
 * @param <S> type of status to be shown in the list.
 */
public abstract class StatusListPresenter<S extends StatusType> extends SingleSelectableListPresenter<StatusListItem<S>,
		RequestChannel<StatusListItem<S>>, SingleSelectableListView<StatusListItem<S>>> {

	private final RequestChannel<StatusListItem<S>> model;

	private RequestResult<StatusListItem<S>> selection;

	private final List<StatusListItem<S>> items;

	// Exposes all possible status values shown in the list.
	protected abstract Iterable<S> getStatuses();

	/**
	 * Calls the abstract getStatuses during construction, before subclass fields are assigned, so
	 * implementations must not rely on instance state.
	 */
	public StatusListPresenter(RequestChannel<StatusListItem<S>> model, ResourceProvider resourceProvider) {
		super(model);

		this.model = model;

		items = new ArrayList<>();
		for (final S item : getStatuses()) {
			items.add(new StatusListItem<>(item, resourceProvider.getString(item.getTitleRes())));
		}
	}

	@Override
	protected rx.Observable<List<StatusListItem<S>>> getItemsObservable() {
		// Emits the same list built in the constructor on each subscription.
		return rx.Observable.just(items);
	}

	@Override
	public void attachView(SingleSelectableListView<StatusListItem<S>> view) {
		super.attachView(view);

		// Reuses a stored request when one exists; otherwise it waits for the model's next
		// request.
		rx.Observable<RequestResult<StatusListItem<S>>> selectionRequestSingle =
				rx.Observable.just(selection)
						.switchMap(this::toObservable)
						.compose(AppUtils.getIoMainTransformer());
		addSubscription(selectionRequestSingle.subscribe(this::setSelection));
	}

	private rx.Observable<RequestResult<StatusListItem<S>>> toObservable(RequestResult<StatusListItem<S>> nullable) {
		if (nullable != null) {
			return rx.Observable.just(nullable);
		} else {
			return model.requestObservable();
		}
	}

	private void setSelection(RequestResult<StatusListItem<S>> value) {
		selection = value;
	}

	@Override
	public void onItemSelected(StatusListItem<S> data, Boolean selected) {
		// Uses the request code stored by attachView, so a request must have been received before
		// a pick is forwarded.
		model.sendResult(selection.getRequestCode(), data);
	}
}
