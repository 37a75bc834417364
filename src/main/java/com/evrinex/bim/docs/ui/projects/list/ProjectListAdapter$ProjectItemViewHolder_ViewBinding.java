/*
 * Extends the base binding for project rows. super binds title first, then this constructor binds
 * description, the selected indicator and the separator. unbind clears these three and then calls
 * the parent to clear title.
 */
package com.evrinex.bim.docs.ui.projects.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class ProjectListAdapter$ProjectItemViewHolder_ViewBinding extends ProjectListAdapter$BaseProjectItemViewHolder_ViewBinding {
  /**
   * This is a separate field from the parent's target, typed narrowly so this class can reach the
   * project-row fields.
   */
  private ProjectListAdapter.ProjectItemViewHolder target;

  @UiThread
  public ProjectListAdapter$ProjectItemViewHolder_ViewBinding(ProjectListAdapter.ProjectItemViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.selectedIndicator = Utils.findRequiredView(source, R.id.selected_indicator, "field 'selectedIndicator'");
    target.itemSeparator = Utils.findRequiredView(source, R.id.item_separator, "field 'itemSeparator'");
  }

  @Override
  public void unbind() {
    ProjectListAdapter.ProjectItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.selectedIndicator = null;
    target.itemSeparator = null;

    // Clears title through the parent binding, which keeps its own target and its own
    // already-cleared check.
    super.unbind();
  }
}
