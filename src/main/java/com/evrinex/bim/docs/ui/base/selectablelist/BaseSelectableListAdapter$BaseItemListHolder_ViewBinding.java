/*
 * Fills the view fields of a list row holder from its row view and clears them all on unbind. The
 * same holder is built for both the item layout and the separator layout, so every lookup
 * tolerates a missing view and leaves its field null.
 */
package com.evrinex.bim.docs.ui.base.selectablelist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class BaseSelectableListAdapter$BaseItemListHolder_ViewBinding implements Unbinder {
  private BaseSelectableListAdapter.BaseItemListHolder target;

  @UiThread
  public BaseSelectableListAdapter$BaseItemListHolder_ViewBinding(
      BaseSelectableListAdapter.BaseItemListHolder target, View source) {
    this.target = target;

    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Fields filled by plain findViewById are set without a type check, unlike the optional typed
    // lookups.
    target.colorMarker = source.findViewById(R.id.color_marker);
    target.checkbox = Utils.findOptionalViewAsType(source, R.id.check_box, "field 'checkbox'", CheckBox.class);
    target.description = Utils.findOptionalViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.letter = Utils.findOptionalViewAsType(source, R.id.letter, "field 'letter'", TextView.class);
    // The check mark id comes from the appcompat resources, not from the app's own.
    target.checked = source.findViewById(androidx.appcompat.R.id.checked);
    target.separator = source.findViewById(R.id.separator);
    target.company = Utils.findOptionalViewAsType(source, R.id.company, "field 'company'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSelectableListAdapter.BaseItemListHolder target = this.target;
    // Unbinding twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.colorMarker = null;
    target.checkbox = null;
    target.description = null;
    target.letter = null;
    target.checked = null;
    target.separator = null;
    target.company = null;
  }
}
