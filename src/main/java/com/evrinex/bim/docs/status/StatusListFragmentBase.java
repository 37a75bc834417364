package com.evrinex.bim.docs.status;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListFragment;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListView;

/**
 * The base class for Status list items fragment.
 * @param <S> type of status to be shown in the list.
 */
public abstract class StatusListFragmentBase<S extends StatusType> extends
		SingleSelectableListFragment<StatusListItem<S>, SingleSelectableListView<StatusListItem<S>>> {

	private StatusListAdapter<S> adapter;

	/**
	 * Subclasses decide the adapter flags. It is called only when no adapter exists yet.
	 */
	protected abstract StatusListAdapter<S> createAdapter();		// Factory method pattern.

	@Override
	public BaseSelectableListAdapter<StatusListItem<S>> getAdapter() {
		return adapter;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Prevents a second onCreate from replacing an adapter that already holds selection state.
		if (adapter == null) {
			adapter = createAdapter();
		}
	}
}
