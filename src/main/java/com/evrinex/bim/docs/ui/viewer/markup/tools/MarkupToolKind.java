/*
 * Lists the markup tools offered in the bottom bar. Each tool is tied to its icon and label
 * resources, a rank used for ordering, the viewer's MarkupToolType it drives, and the style
 * options (line, fill, text) it exposes. A tool can be looked up again from a type name, and each
 * one carries an enabled flag.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.ui.viewer.markup.style.MarkupStyle;
import com.evrinex.bim.docs.util.SelectableItem;
import com.evrinex.bim360.docs.layout.R;
import com.evrinex.lmv.bridge.tools.MarkupTool;

public enum MarkupToolKind implements SelectableItem.Rankable {
  // @formatter:off
  // CHECKSTYLE:OFF
  FREEHAND (R.drawable.ic_markup_tool_freehand,   R.string.markup_tool_freehand,     10, MarkupTool.MarkupToolType.FREEHAND, ToolStyles.lineStyle),
  HIGHLIGHT (R.drawable.ic_markup_tool_highlight, R.string.markup_tool_free_highlight,20, MarkupTool.MarkupToolType.HIGHLIGHT,   ToolStyles.lineStyle),
  ARROW     (R.drawable.ic_markup_tool_arrow,     R.string.markup_tool_free_arrow,    30, MarkupTool.MarkupToolType.ARROW,         ToolStyles.lineStyle),
  /**
   * Ranks rise in steps of ten except LINE at 35, so sorting by rank puts LINE between ARROW (30)
   * and TEXT (40).
   */
  LINE      (R.drawable.ic_markup_tool_line,      R.string.markup_tool_free_line,     35, MarkupTool.MarkupToolType.LINE,          ToolStyles.lineStyle),
  /**
   * The text tool drives the viewer's CALLOUT type and is the only kind whose styles include TEXT,
   * listed ahead of LINE and FILL.
   */
  TEXT      (R.drawable.ic_markup_tool_text,      R.string.markup_tool_free_text,     40, MarkupTool.MarkupToolType.CALLOUT,       ToolStyles.lineAndFillAndTextStyle),
  RECTANGLE (R.drawable.ic_markup_tool_rectangle, R.string.markup_tool_free_rectangle,50, MarkupTool.MarkupToolType.RECTANGLE,     ToolStyles.lineAndFillStyle),
  OVAL      (R.drawable.ic_markup_tool_oval,      R.string.markup_tool_free_oval,     60, MarkupTool.MarkupToolType.ELLIPSE,       ToolStyles.lineAndFillStyle),
  CLOUD     (R.drawable.ic_markup_tool_cloud,     R.string.markup_tool_free_cloud,    70, MarkupTool.MarkupToolType.CLOUD,         ToolStyles.lineAndFillStyle),
  POLYLINE  (R.drawable.ic_markup_tool_polyline,  R.string.markup_tool_free_polyline, 80, MarkupTool.MarkupToolType.POLYLINE,      ToolStyles.lineAndFillStyle),
  POLYCLOUD (R.drawable.ic_markup_tool_polycloud, R.string.markup_tool_free_polycloud,90, MarkupTool.MarkupToolType.POLYCLOUD,     ToolStyles.lineAndFillStyle);


  // CHECKSTYLE:ON
  // @formatter:on

  private final int mIcon;
  private final int mLabel;
  private final int mIndex;
  private final MarkupTool.MarkupToolType mType;
  private final MarkupStyle[] mMarkupStyles;
  private final boolean mIsToolEnabled;

  /**
   * Every constant uses this five-argument form, which sets the enabled flag to true.
   */
  MarkupToolKind(
      @DrawableRes int icon,
      @StringRes int label,
      int index,
      MarkupTool.MarkupToolType markupToolType,
      MarkupStyle[] markupStyles) {
    this(icon,
        label,
        index,
        markupToolType,
        markupStyles,
        true);
  }

  MarkupToolKind(
      @DrawableRes int icon,
      @StringRes int label,
      int index,
      MarkupTool.MarkupToolType markupToolType,
      MarkupStyle[] markupStyles,
      boolean isToolEnabled) {
    mIcon = icon;
    mLabel = label;
    mIndex = index;
    mType = markupToolType;
    mMarkupStyles = markupStyles;
    mIsToolEnabled = isToolEnabled;
  }

  /**
   * These style arrays are shared by several constants, and getMarkupStyles hands out these same
   * array instances, so writing into one returned array changes it for every tool that shares it.
   */
  private static class ToolStyles {
    static final MarkupStyle[] lineStyle = {MarkupStyle.LINE};
    static final MarkupStyle[] lineAndFillStyle = {MarkupStyle.LINE, MarkupStyle.FILL};

    static final MarkupStyle[] lineAndFillAndTextStyle = {
        MarkupStyle.TEXT,
        MarkupStyle.LINE,
        MarkupStyle.FILL
    };
  }

  @Override public int getRank() {
    return mIndex;
  }

  public MarkupStyle[] getMarkupStyles() {
    return mMarkupStyles;
  }

  public int getIcon() {
    return mIcon;
  }

  public boolean isToolEnabled() {
    return mIsToolEnabled;
  }

  public int getLabel() {
    return mLabel;
  }

  public MarkupTool.MarkupToolType getType() {
    return mType;
  }

  /**
   * Returns the first tool whose type's toString() equals the given name. A null or unmatched name
   * falls back to FREEHAND rather than null, so callers always get a tool.
   */
  public static MarkupToolKind fromTypeName(String type) {
    for (MarkupToolKind toolKind : values()) {
      if (toolKind.mType.toString().equals(type)) {
        return toolKind;
      }
    }
    return FREEHAND;
  }
}
