/*
 * Tree-list screen of model parts, backed by the injected ModelPartsListPresenter and a
 * ModelPartsListAdapter created for each view. The fragment acts as the adapter's listener and
 * forwards each callback to the presenter under a matching action. The presenter is attached when
 * the view is created and detached before the base tears the view down.
 */
package com.evrinex.bim.docs.ui.modelbrowser.parts.list;

import timber.log.Timber;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;
import com.evrinex.bim.docs.appstate.ModeCache;
import com.evrinex.bim.docs.appstate.ModelPartSelectionScope;
import com.evrinex.bim.docs.ui.tree.list.BaseTreeListFragment;
import com.evrinex.bim.docs.ui.tree.list.TreeListAdapter;
import com.evrinex.bim.docs.ui.tree.list.TreeListPresenter;
import com.evrinex.bim.docs.ui.tree.list.TreeListView;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

public class ModelPartsListFragment
    extends BaseTreeListFragment<ModelPartEntity, TreeListView<ModelPartEntity>, ModelPartSelectionScope>
    implements ModelPartListView, TreeListView<ModelPartEntity> {

  ModelPartsListPresenter presenter;
  private ModelPartsListAdapter adapter;

  @Override
  public ModeCache.ViewMode getTabType() {
    return ModeCache.ViewMode.REGULAR;
  }

  @Override
  public TreeListAdapter<ModelPartEntity, ?, ?> getAdapter() {
    return adapter;
  }

  @Override
  public TreeListPresenter<ModelPartEntity, TreeListView<ModelPartEntity>, ModelPartSelectionScope> getPresenter() {
    return presenter;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection in onCreate leaves the presenter ready before onCreateView binds it.
    getActivityComponent().injectModelPartsListFragment(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // The base call inflates the layout and sets up mRecyclerView, which is used below.
    View v = super.onCreateView(inflater, container, savedInstanceState);
    presenter.bindView(this);

    // A new adapter is made for each view, with this fragment as its listener.
    adapter = new ModelPartsListAdapter(this);
    mRecyclerView.setAdapter(adapter);
    // Runs only once the new adapter is installed on the recycler view.
    syncSelectedId();
    return v;
  }

  @Override
  public void onDestroyView() {
    presenter.detachView();
    super.onDestroyView();
  }

  @Override
  public void onItemSelected(ModelPartEntity part) {
    presenter.deselectPart(part);
  }

  @Override
  public void onItemOpen(ModelPartEntity part) {
    Timber.d("Part deselect clicked: %s", part);
    presenter.clearSelection(part);
  }

  @Override
  public void onItemAction(ModelPartEntity part) {
    Timber.d("Part select clicked: %s", part);
    presenter.replaceSelection(part);
  }

  @Override
  public void onPartPropertiesClicked(ModelPartEntity part) {
    Timber.d("Part properties clicked: %s", part);
    presenter.showPartProperties(part);
  }

  @Override
  public void showError(ErrorInfo error) {
    ErrorReporter.showErrorToast(getContext(), error);
  }

  @Override
  public int getLayoutRes() {
    // The base inflates this empty-state layout as the fragment's content.
    return R.layout.model_browser_empty_state;
  }
}
