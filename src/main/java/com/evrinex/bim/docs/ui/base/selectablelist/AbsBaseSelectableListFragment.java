/*
 * Base for screens that show a selectable list inside a toolbar container. onCreateView binds the
 * recycler view, gives it a vertical layout, and attaches the view to the presenter; onDestroyView
 * detaches it. The presenter pushes data through setItems, which hands it to the subclass's
 * adapter. The adapter's selections come back through onItemSelected to the presenter.
 */
package com.evrinex.bim.docs.ui.base.selectablelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.legacy.preference.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;

import java.util.List;
import timber.log.Timber;

@SuppressWarnings("unchecked")
public abstract class AbsBaseSelectableListFragment<S extends Identifiable, V extends SelectableListView<S>> extends
    ToolbarContainerFragment implements SelectableListView<S>,
    BaseSelectableListAdapter.SelectionListener<S> {

  @BindView(R.id.recycler_view) protected RecyclerView mRecyclerView;

  @Override public void setItems(List<S> items) {
    // The adapter is set again on each call. It then rebuilds its entries from the items and the
    // whole list is redrawn.
    mRecyclerView.setAdapter(getAdapter());
    getAdapter().setItems(getContext().getResources(), items);
    getAdapter().notifyDataSetChanged();
  }

  @Override public void onItemSelected(S item, Boolean selected) {
    // Forwards the choice unchanged; a null item stands for the adapter's unspecified entry.
    getPresenter().onItemSelected(item, selected);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    // no transition animation when nested in a parent fragment
    if (getParentFragment() != null) {
      return AnimationUtils.loadAnimation(getContext(), com.evrinex.bim360.docs.layout.R.anim.none_long);
    }
    return super.onCreateAnimation(transit, enter, nextAnim);
  }

  @Nullable
  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(getLayoutResId(), container, false);
    ButterKnife.bind(this, root);

    // The layout manager is set and the view bound before the presenter is attached, since
    // setItems uses mRecyclerView.
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    mRecyclerView.setLayoutManager(layoutManager);

    ((SelectableListPresenter) getPresenter()).attachView(this);

    return root;
  }

  @Override public void onDestroyView() {
    getPresenter().detachView();
    super.onDestroyView();
  }

  public abstract BaseSelectableListAdapter<S> getAdapter();

  public abstract int getLayoutResId();

  public abstract SelectableListPresenter<S, V> getPresenter();

  @Override public void showError(ErrorInfo errorInfo) {
    // Logs a fixed message and shows the error details as a toast.
    Timber.e("Error creating selectable item list");
    ErrorReporter.showErrorToast(getContext(), errorInfo);
  }
}
