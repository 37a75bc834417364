/*
 * Binds the holder's mColorItem field to the child with id color_item inside the given source
 * view, and clears that field again in unbind. ButterKnife.bind in ColorPaletteViewHolder reaches
 * this class through the holder's class name plus the _ViewBinding suffix. Each binding can be
 * unbound only once.
 */
package com.evrinex.bim.docs.ui.viewer.markup.colorpalette;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class ColorPaletteAdapter$ColorPaletteViewHolder_ViewBinding implements Unbinder {
  private ColorPaletteAdapter.ColorPaletteViewHolder target;

  @UiThread
  public ColorPaletteAdapter$ColorPaletteViewHolder_ViewBinding(
      ColorPaletteAdapter.ColorPaletteViewHolder target, View source) {
    this.target = target;

    // The description string goes into the error that is raised when source has no view with this
    // id.
    target.mColorItem = Utils.findRequiredView(source, R.id.color_item, "field 'mColorItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorPaletteAdapter.ColorPaletteViewHolder target = this.target;
    // Nulling target before clearing the field makes a second unbind on the same binding fail fast
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColorItem = null;
  }
}
