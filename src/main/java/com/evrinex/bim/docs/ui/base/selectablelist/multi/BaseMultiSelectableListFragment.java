/*
 * Fragment base for multi-select lists that holds one adapter, a toolbar and a done menu item, and
 * routes user actions to the presenter. Done emits the selection, back emits it and returns to the
 * filter stage, and the presenter pushes selected ids back through updateSelectedIds.
 */
package com.evrinex.bim.docs.ui.base.selectablelist.multi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.base.selectablelist.AbsBaseSelectableListFragment;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

public abstract class BaseMultiSelectableListFragment<S extends Identifiable, V extends MultiSelectableListView<S>>
    extends AbsBaseSelectableListFragment<S, V>
    implements MultiSelectableListView<S>, BackPressHandler {
  /**
   * Created once and kept across onCreate calls.
   */
  private MultiSelectableListAdapter<S> adapter;
  @BindView(R.id.toolbar)
  protected Toolbar mToolbar;

  @Override
  public boolean handleBackPress(boolean toggle) {
    return getPresenter().returnToFilterSelection();
  }

  @Override
  protected Toolbar getToolbar() {
    return mToolbar;
  }

  @Override
  public MultiSelectableListAdapter<S> getAdapter() {
    return adapter;
  }

  @Override
  public abstract MultiSelectableListPresenter<S, ?, V> getPresenter();

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (adapter == null) {
      adapter = createAdapter();
    }
  }

  protected abstract MultiSelectableListAdapter<S> createAdapter();

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binding must follow super.onCreateView so the toolbar field is set before initToolbar reads
    // it.
    ButterKnife.bind(this, view);
    initToolbar();
    setHasOptionsMenu(true);
    return view;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Done pushes the selection to the source without changing the filter stage, unlike back.
      case R.id.menu_filter_item_done: {
        getPresenter().confirmSelection();
        return true;
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void updateSelectedIds(List<String> selectedIds) {
    // The adapter marks its existing rows from the ids, then a full refresh rebinds every row so
    // click handlers capture the new state.
    getAdapter().setSelectedIds(selectedIds);
    getAdapter().notifyDataSetChanged();
  }

  @Override
  protected int getMenuResource() {
    return R.menu.filter_item_selection_menu;
  }
}
