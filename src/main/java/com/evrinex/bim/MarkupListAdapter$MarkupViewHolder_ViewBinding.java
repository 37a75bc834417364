/*
 * Connects the view fields of a MarkupListAdapter.MarkupViewHolder to the child views of one
 * inflated list row, and later releases them. The constructor looks up and casts each child by id.
 * unbind nulls every field and may run only once per binding object.
 */
package com.evrinex.bim;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class MarkupListAdapter$MarkupViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; null once unbind has run, which marks the binding as cleared.
   */
  private MarkupListAdapter.MarkupViewHolder target;

  @UiThread
  public MarkupListAdapter$MarkupViewHolder_ViewBinding(MarkupListAdapter.MarkupViewHolder target,
      View source) {
    // The target is stored first so that unbind can later reach the same holder.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error, which points straight to the row layout.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.markup_thumbnail, "field 'thumbnail'", ImageView.class);
    target.markup_status_icon = Utils.findRequiredViewAsType(source, R.id.icon_markup_status, "field 'markup_status_icon'", ImageView.class);
    target.markup_status_text = Utils.findRequiredViewAsType(source, R.id.text_markup_status, "field 'markup_status_text'", TextView.class);
    target.thumbnailDefault = Utils.findRequiredViewAsType(source, R.id.markup_thumbnail_default, "field 'thumbnailDefault'", ImageView.class);
    target.creatorInfo = Utils.findRequiredViewAsType(source, R.id.text_markup_creator_info, "field 'creatorInfo'", TextView.class);
    target.createDateInfo = Utils.findRequiredViewAsType(source, R.id.text_markup_create_date_info, "field 'createDateInfo'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.text_markup_description, "field 'description'", TextView.class);
    // These plain View fields need no cast, so only the id's presence is checked.
    target.markupContentHolder = Utils.findRequiredView(source, R.id.markup_content_holder, "field 'markupContentHolder'");
    // The id comes from butterknife.R rather than the app's R, so the row layout must use that
    // resource id. The view must be a MarkupActionMenu.
    target.actionMenu = Utils.findRequiredViewAsType(source, butterknife.R.id.action_container, "field 'actionMenu'", MarkupActionMenu.class);
    target.markupLayout = Utils.findRequiredView(source, R.id.markup_layout, "field 'markupLayout'");
    target.notSyncedMessage = Utils.findRequiredView(source, R.id.not_synced_message, "field 'notSyncedMessage'");
    target.syncingMessage = Utils.findRequiredView(source, R.id.syncing_message, "field 'syncingMessage'");
    target.syncFailed = Utils.findRequiredView(source, R.id.sync_failed, "field 'syncFailed'");
    target.dropdownMarkupFailed = Utils.findRequiredView(source, R.id.dropdown_markup_failed, "field 'dropdownMarkupFailed'");
    target.synced = Utils.findRequiredView(source, R.id.markup_list_item_synced, "field 'synced'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkupListAdapter.MarkupViewHolder target = this.target;
    // A second unbind fails fast instead of silently nulling a holder it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's fields, so the binding counts as used even if a
    // later step throws.
    this.target = null;

    // Nulling every view reference stops the holder from keeping the row's views alive after
    // unbinding.
    target.cardView = null;
    target.thumbnail = null;
    target.markup_status_icon = null;
    target.markup_status_text = null;
    target.thumbnailDefault = null;
    target.creatorInfo = null;
    target.createDateInfo = null;
    target.description = null;
    target.markupContentHolder = null;
    target.actionMenu = null;
    target.markupLayout = null;
    target.notSyncedMessage = null;
    target.syncingMessage = null;
    target.syncFailed = null;
    target.dropdownMarkupFailed = null;
    target.synced = null;
  }
}
