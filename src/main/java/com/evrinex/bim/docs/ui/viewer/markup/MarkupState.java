/*
 * Holds the markup toolbar's choices as RxJava BehaviorSubjects, each seeded with a default, so
 * the getters have a value from the start and new subscribers get the current one at once. Setters
 * push into a subject. The observe methods add distinctUntilChanged, so setting the same value
 * again is not re-emitted, while the getSubject methods hand out the raw subject, which re-emits
 * every value and lets callers push values too. The colour being edited is derived from the open
 * style option and the three colours, and reset returns every subject to its default.
 */
package com.evrinex.bim.docs.ui.viewer.markup;

import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSize;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillOpacity;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.TextSize;
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolKind;

import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * State of the markup toolbar while a markup is drawn: the bar's mode, the chosen tool, which of
 * its style options is open, and the colour, size and opacity chosen for each.
 */
@Singleton
public class MarkupState {

  /** What the markup bar lists: every tool, or one tool with its style options. */
  public enum MarkupMode {
    TOOL_LIST,
    SINGLE_TOOL
  }

  /** The style option of the selected tool that is open. */
  public enum ActiveTool {
    NONE,
    TEXT,
    LINE,
    FILL
  }

  /**
   * Used both to seed the subjects and by reset, so the start state and the reset state match.
   */
  private static final MarkupToolKind DEFAULT_TOOL = MarkupToolKind.FREEHAND;
  private static final MarkupColor DEFAULT_COLOR = MarkupColor.RED;

  private final BehaviorSubject<MarkupMode> markupMode = BehaviorSubject.create(MarkupMode.TOOL_LIST);
  private final BehaviorSubject<MarkupToolKind> selectedTool = BehaviorSubject.create(DEFAULT_TOOL);
  private final BehaviorSubject<MarkupColor> lineColor = BehaviorSubject.create(DEFAULT_COLOR);
  private final BehaviorSubject<MarkupColor> fillColor = BehaviorSubject.create(DEFAULT_COLOR);
  private final BehaviorSubject<MarkupColor> textColor = BehaviorSubject.create(DEFAULT_COLOR);
  private final BehaviorSubject<BrushSize> brushSize = BehaviorSubject.create(BrushSize.MEDIUM);
  private final BehaviorSubject<TextSize> textSize = BehaviorSubject.create(TextSize.MEDIUM);
  private final BehaviorSubject<FillOpacity> fillOpacity = BehaviorSubject.create(FillOpacity.TRANSLUCENT);
  private final BehaviorSubject<ActiveTool> activeTool = BehaviorSubject.create(ActiveTool.NONE);

  /**
   * Hands out the subject itself, so callers can push a mode as well as observe it, and they see
   * repeated equal values.
   */
  public BehaviorSubject<MarkupMode> getMarkupModeSubject() {
    return markupMode;
  }

  public void setMarkupMode(MarkupMode mode) {
    markupMode.onNext(mode);
  }

  public MarkupToolKind getSelectedTool() {
    return selectedTool.getValue();
  }

  public MarkupToolKind getToolKind() {
    return getSelectedTool();
  }

  public void setSelectedTool(MarkupToolKind tool) {
    selectedTool.onNext(tool);
  }

  public Observable<MarkupToolKind> observeSelectedTool() {
    return selectedTool.distinctUntilChanged();
  }

  /** The stroke colour of the selected tool. */
  public MarkupColor getSelectedColor() {
    // Always the line colour, whatever option is open; getMarkupColor is the one that follows the
    // open option.
    return lineColor.getValue();
  }

  public Observable<MarkupColor> observeSelectedColor() {
    return lineColor.distinctUntilChanged();
  }

  public MarkupColor getLineColor() {
    return lineColor.getValue();
  }

  public void setLineColor(MarkupColor color) {
    lineColor.onNext(color);
  }

  public Observable<MarkupColor> observeLineColor() {
    return lineColor.distinctUntilChanged();
  }

  public MarkupColor getFillColor() {
    return fillColor.getValue();
  }

  public void setFillColor(MarkupColor color) {
    fillColor.onNext(color);
  }

  public BehaviorSubject<MarkupColor> getFillColorSubject() {
    return fillColor;
  }

  public Observable<MarkupColor> observeFillColor() {
    return fillColor.distinctUntilChanged();
  }

  public MarkupColor getTextColor() {
    return textColor.getValue();
  }

  public void setTextColor(MarkupColor color) {
    textColor.onNext(color);
  }

  public BehaviorSubject<MarkupColor> getTextColorSubject() {
    return textColor;
  }

  public Observable<MarkupColor> observeTextColor() {
    return textColor.distinctUntilChanged();
  }

  /** The colour that the open style option edits: text, fill, or else the stroke. */
  public MarkupColor getMarkupColor() {
    // Reads the current values without subscribing and maps them through colorFor, the same
    // mapping observeMarkupColor uses, so the two agree.
    return colorFor(activeTool.getValue(), lineColor.getValue(), fillColor.getValue(),
        textColor.getValue());
  }

  public Observable<MarkupColor> observeMarkupColor() {
    // Emits as soon as it is subscribed, since all four subjects are seeded. Example: switching
    // from LINE to NONE maps to the same line colour, so distinctUntilChanged drops that emission.
    return Observable.combineLatest(activeTool, lineColor, fillColor, textColor,
        MarkupState::colorFor).distinctUntilChanged();
  }

  private static MarkupColor colorFor(ActiveTool tool, MarkupColor line, MarkupColor fill,
                                      MarkupColor text) {
    // LINE and NONE both fall through to the default, the line colour. A null tool throws here, as
    // switching on a null enum does.
    switch (tool) {
      case TEXT:
        return text;
      case FILL:
        return fill;
      default:
        return line;
    }
  }

  public BehaviorSubject<BrushSize> getBrushSizeSubject() {
    return brushSize;
  }

  public BrushSize getBrushSize() {
    return brushSize.getValue();
  }

  public void setBrushSize(BrushSize size) {
    brushSize.onNext(size);
  }

  public BehaviorSubject<TextSize> getTextSizeSubject() {
    return textSize;
  }

  public TextSize getTextSize() {
    return textSize.getValue();
  }

  public void setTextSize(TextSize size) {
    textSize.onNext(size);
  }

  public BehaviorSubject<FillOpacity> getFillOpacitySubject() {
    return fillOpacity;
  }

  public FillOpacity getFillOpacity() {
    return fillOpacity.getValue();
  }

  public void setFillOpacity(FillOpacity opacity) {
    fillOpacity.onNext(opacity);
  }

  public Observable<FillOpacity> observeFillOpacity() {
    return fillOpacity.distinctUntilChanged();
  }

  public BehaviorSubject<ActiveTool> getActiveToolSubject() {
    return activeTool;
  }

  public ActiveTool getActiveTool() {
    return activeTool.getValue();
  }

  /** Opening the option that is already open closes it. */
  public void setActiveTool(ActiveTool tool) {
    // Example: LINE and then LINE again gives NONE; LINE and then FILL gives FILL; NONE always
    // gives NONE.
    activeTool.onNext(tool != ActiveTool.NONE && tool == activeTool.getValue() ? ActiveTool.NONE : tool);
  }

  public Observable<ActiveTool> observeActiveTool() {
    return activeTool.distinctUntilChanged();
  }

  /** Closes the open style option; the chosen tool stays. */
  public void resetToolSelection() {
    activeTool.onNext(ActiveTool.NONE);
  }

  /** Back to the tool list with the default tool, colours and sizes. */
  public void reset() {
    // The mode and the open option are reset first, so subscribers that react to TOOL_LIST still
    // see the old tool, colours and sizes at that moment.
    markupMode.onNext(MarkupMode.TOOL_LIST);
    resetToolSelection();
    selectedTool.onNext(DEFAULT_TOOL);
    lineColor.onNext(DEFAULT_COLOR);
    fillColor.onNext(DEFAULT_COLOR);
    textColor.onNext(DEFAULT_COLOR);
    brushSize.onNext(BrushSize.MEDIUM);
    textSize.onNext(TextSize.MEDIUM);
    fillOpacity.onNext(FillOpacity.TRANSLUCENT);
  }
}
