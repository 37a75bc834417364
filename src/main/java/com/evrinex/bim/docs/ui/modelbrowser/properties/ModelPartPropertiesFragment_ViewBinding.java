/*
 * Connects the three view fields of ModelPartPropertiesFragment to the views of an inflated
 * layout, and clears them again. The constructor looks up each id under the given root and assigns
 * it; ButterKnife's required lookups throw if a view is missing or has the wrong type. unbind
 * nulls the same fields and may run only once.
 */
package com.evrinex.bim.docs.ui.modelbrowser.properties;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class ModelPartPropertiesFragment_ViewBinding implements Unbinder {
  private ModelPartPropertiesFragment target;

  @UiThread
  public ModelPartPropertiesFragment_ViewBinding(ModelPartPropertiesFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, androidx.legacy.preference.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyStateMessage = Utils.findRequiredView(source, R.id.empty_state_view, "field 'mEmptyStateMessage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelPartPropertiesFragment target = this.target;
    // A second unbind finds the target already cleared and throws, so unbinding is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mEmptyStateMessage = null;
  }
}
