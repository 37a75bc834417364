/*
 * One row of the fill-opacity palette: an opacity, whether it is selected, and the markup color it
 * is drawn in.
 */
package com.evrinex.bim.docs.ui.viewer.markup.fill;

import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.util.SelectableItem;

import java.util.Objects;

public class FillOpacityItem extends SelectableItem<FillOpacity> {
  private final MarkupColor mMarkupColor;

  public FillOpacityItem(FillOpacity item, MarkupColor markupColor, boolean isSelected) {
    super(item, isSelected);
    mMarkupColor = markupColor;
  }

  /**
   * Equality covers opacity, selection and color, so two rows differ when any one of them changes;
   * subclasses of FillOpacityItem also pass the instanceof test.
   */
  @Override public boolean equals(Object obj) {
    if (obj == null || !(obj instanceof FillOpacityItem)) return false;
    return Objects.equals(getItem(), ((FillOpacityItem)obj).getItem())
        && Objects.equals(isSelected(), ((FillOpacityItem)obj).isSelected())
        && Objects.equals(getMarkupColor(), ((FillOpacityItem)obj).getMarkupColor());
  }

  /**
   * XOR of the three hashes, with null counted as 0, over the same fields equals compares.
   */
  @Override public int hashCode() {
    return (getItem() == null ? 0 : getItem().hashCode())
        ^ (mMarkupColor == null ? 0 : mMarkupColor.hashCode())
        ^ Boolean.valueOf(isSelected()).hashCode();
  }

  public MarkupColor getMarkupColor() {
    return mMarkupColor;
  }
}
