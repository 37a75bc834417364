/*
 * Binds a text row's content view, content container and edit control onto the holder, on top of
 * the section-item bindings made by the parent, and clears them again on unbind.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.preference.R;

import butterknife.internal.Utils;

public class BaseChecklistItemsAdapter$SectionItemTextViewHolder_ViewBinding extends BaseChecklistItemsAdapter$SectionItemViewHolder_ViewBinding {
  private BaseChecklistItemsAdapter.SectionItemTextViewHolder target;

  @UiThread
  public BaseChecklistItemsAdapter$SectionItemTextViewHolder_ViewBinding(BaseChecklistItemsAdapter.SectionItemTextViewHolder target, View source) {
    // This inherits the description, photo, note, issue and bottom-bar lookups, so a text row's
    // layout must also contain all of those ids.
    super(target, source);

    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.contentContainer = Utils.findRequiredView(source, com.evrinex.bim360.docs.layout.R.id.content_container, "field 'contentContainer'");
    target.contentEdit = Utils.findRequiredView(source, com.evrinex.bim360.docs.layout.R.id.content_edit, "field 'contentEdit'");
  }

  @Override
  public void unbind() {
    BaseChecklistItemsAdapter.SectionItemTextViewHolder target = this.target;
    // Only one unbind is allowed per binding; a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.contentContainer = null;
    target.contentEdit = null;

    // This binding's fields are cleared before the parent section-item binding clears its own.
    super.unbind();
  }
}
