/*
 * Builds the palette's swatch list for the active markup tool and writes tapped colors back into
 * the shared MarkupState. attach builds the list once from the current state, then subscribes to
 * the combined color and active-tool streams. Later emissions rebuild the list through the
 * transformer and push it to the view via setColors. selectColor stores the color for the active
 * tool, and the resulting state change comes back through that subscription as a new list. Callers
 * must use attach rather than attachView alone, otherwise neither the first list nor the
 * subscription is created.
 */
package com.evrinex.bim.docs.ui.viewer.markup.colorpalette;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolKind;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;

import rx.Observable;

public class ColorPalettePresenter extends BasePresenter<ColorPaletteView> {

  /**
   * Shared state: it supplies the active tool, the tool kind and the per-tool colors, and it is
   * the target of selectColor.
   */
  private final MarkupState mViewerMarkupState;

  /**
   * @param viewerMarkupState the viewer markup state
   */
  public ColorPalettePresenter(MarkupState viewerMarkupState) {
    mViewerMarkupState = viewerMarkupState;
  }

  /**
   * Sets data observers
   */
  private void subscribe() {
    // attach has already built the list from the current state, so skip(1) drops the first
    // combined emission.
    addSubscription(Observable.combineLatest(
        mViewerMarkupState.observeTextColor(),
        mViewerMarkupState.observeLineColor(),
        mViewerMarkupState.observeFillColor(),
        mViewerMarkupState.observeTextColor(),
        mViewerMarkupState.observeActiveTool(),
        this::combineState)
        .skip(1)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::buildColorList));
  }

  /**
   * Only the active tool and the state's current tool kind are passed on. The color arguments only
   * make every color change trigger a rebuild, since buildColorList reads the colors from the
   * state itself.
   */
  private Pair combineState(MarkupColor corner,
                            MarkupColor stroke,
                            MarkupColor fill,
                            MarkupColor text,
                            MarkupState.ActiveTool activeTool) {
    return new Pair<>(activeTool, mViewerMarkupState.getToolKind());
  }

  public void attach(ColorPaletteView view) {
    super.attachView(view);
    // The first list is built synchronously, before subscribing, so the view is filled without
    // waiting for a stream emission.
    buildColorList(new Pair<>(mViewerMarkupState.getActiveTool(), mViewerMarkupState.getToolKind()));
    subscribe();
  }

  /**
   * Builds the colors to compose the color and highlights the
   * selected one.
   */
  private void buildColorList(Pair<MarkupState.ActiveTool, MarkupToolKind> data) {
    // A rebuild that arrives while no view is attached is dropped.
    if(!isViewAttached()){
      return;
    }

    MarkupState.ActiveTool activeTool = data.first;
    MarkupToolKind toolKind = data.second;
    // This stays null for tools other than LINE, FILL and TEXT, so no item is marked as selected
    // for them.
    MarkupColor selectedColor = null;

    boolean allowTransparent = true;
    // TEXT falls through into default on purpose. For example, LINE with tool kind TEXT keeps all
    // 11 colors including TRANSPARENT, LINE with any other kind keeps 10, FILL keeps 11, and TEXT
    // keeps 10.
    switch (activeTool) {
      case LINE:
        selectedColor = mViewerMarkupState.getLineColor();
        allowTransparent = toolKind.equals(MarkupToolKind.TEXT);
        break;
      case FILL:
        selectedColor = mViewerMarkupState.getFillColor();
        break;
      case TEXT:
        selectedColor = mViewerMarkupState.getTextColor();
        // text never offers the transparent color
      default:
        allowTransparent = false;
        break;
    }

    ArrayList<MarkupColorItem> colorSelectionList = new ArrayList<>();
    // values() returns the colors in declaration order, which is also color index order 0 to 10,
    // so the palette follows that order.
    MarkupColor[] colors = MarkupColor.values();

    for (MarkupColor color : colors) {
      if (!allowTransparent && color.equals(MarkupColor.TRANSPARENT)) {
        continue;
      }
      // When selectedColor is null, equals returns false for every color, so nothing is
      // highlighted.
      boolean selected = color.equals(selectedColor);
      colorSelectionList.add(new MarkupColorItem(color, selected));
    }
    getView().setColors(colorSelectionList);
  }

  /**
   * Update the color based on what tool is currently active
   */
  public void selectColor(MarkupColor markupColor) {
    final MarkupState.ActiveTool activeTool = mViewerMarkupState.getActiveTool();

    // Any tool other than LINE, FILL or TEXT leaves the state unchanged, so the tap has no effect.
    switch (activeTool) {
      case LINE:
        mViewerMarkupState.setLineColor(markupColor);
        break;
      case FILL:
        mViewerMarkupState.setFillColor(markupColor);
        break;
      case TEXT:
        mViewerMarkupState.setTextColor(markupColor);
        break;
    }
  }
}
