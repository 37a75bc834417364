package com.evrinex.bim.docs.ui.viewer.markup.colorpalette;

import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;

/**
 * View contract for the palette, fed whole lists of items with their selection flags.
 */
public interface ColorPaletteView extends MvpView {
  /**
   * Shows a list of colors
   */
  void setColors(List<MarkupColorItem> colors);
}
