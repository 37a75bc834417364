/*
 * Packs nine separately tracked markup settings into one Tuple: mode, tool kind, line color, brush
 * size, text size, fill opacity, active tool, fill color and text color. Because it implements
 * RxJava's Func9, the single shared instance can be passed wherever a nine-argument combiner is
 * expected.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSize;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillOpacity;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.TextSize;
import com.evrinex.bim.docs.util.Tuple;

public final class MarkupToolStateFactory implements rx.functions.Func9<
    MarkupState.MarkupMode,
    MarkupToolKind,
    MarkupColor,
    BrushSize,
    TextSize,
    FillOpacity,
    MarkupState.ActiveTool,
    MarkupColor,
    MarkupColor,
    Tuple<MarkupState.MarkupMode,
        MarkupToolKind,
        MarkupColor,
        BrushSize,
        TextSize,
        FillOpacity,
        MarkupState.ActiveTool,
        MarkupColor,
        MarkupColor,
        Object>> {
  /**
   * It holds no state, so one shared instance is enough, and the private constructor keeps it the
   * only one.
   */
  public static final MarkupToolStateFactory INSTANCE = new MarkupToolStateFactory();

  private MarkupToolStateFactory() {

  }

  @Override public Tuple<MarkupState.MarkupMode,
      MarkupToolKind,
      MarkupColor,
      BrushSize,
      TextSize,
      FillOpacity,
      MarkupState.ActiveTool,
      MarkupColor,
      MarkupColor,
      Object> call(MarkupState.MarkupMode markupMode, MarkupToolKind markupToolKind,
      MarkupColor markupColor, BrushSize brushSize, TextSize textSize, FillOpacity fillOpacity,
      MarkupState.ActiveTool activeTool, MarkupColor fillColor, MarkupColor textColor) {
    // Arguments go into the Tuple in the order received, and the Tuple's tenth type slot, Object,
    // gets no value from this call.
    return new Tuple<>(markupMode, markupToolKind, markupColor, brushSize, textSize, fillOpacity,
        activeTool, fillColor, textColor);
  }
}
