/*
 * Bar entry for one markup tool. Only the selected tool in TOOL_LIST mode is built with a color
 * and brush size; the others leave both null.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools.menu;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSize;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolKind;
import com.evrinex.bim.docs.util.SelectableItem;

import java.util.Objects;

public class ToolItem extends SelectableItem<MarkupToolKind> implements SortableItem {
  private final MarkupColor mMarkupColor;
  private final BrushSize mBrushSize;

  public ToolItem(MarkupToolKind item, boolean selected) {
    this(item, selected, null, null);
  }

  public ToolItem(MarkupToolKind item, boolean selected, MarkupColor markupColor, BrushSize brushSize) {
    super(item, selected);
    mMarkupColor = markupColor;
    mBrushSize = brushSize;
  }

  @Override
  public Integer getOrder() {
    // Tools sort among themselves by rank; for example, rank 2 gives 100 + 2 = 102.
    return this.getType().getId() + getItem().getRank();
  }

  @Override
  public ItemType getType() {
    return ItemType.MARKUP_TOOL;
  }


  @Override
  public boolean equals(Object obj) {
    // Color and brush size take part in equality, so a selected tool whose color changes no longer
    // equals its earlier item.
    return obj instanceof ToolItem &&
        Objects.equals(mMarkupColor, ((ToolItem) obj).mMarkupColor) &&
        Objects.equals(mBrushSize, ((ToolItem) obj).mBrushSize) &&
        super.equals(obj);
  }


  @Override
  public int hashCode() {
    // XORs the superclass hash with the color and brush hashes, using 0 for null, which matches
    // the null-tolerant equals.
    return super.hashCode() ^ (mMarkupColor == null ? 0 : mMarkupColor.hashCode()) ^
        (mBrushSize == null ? 0 : mBrushSize.hashCode());
  }

  @Nullable
  public MarkupColor getMarkupColor() {
    return mMarkupColor;
  }

  public MarkupState.MarkupMode getMode() {
    return MarkupState.MarkupMode.TOOL_LIST;
  }
}
