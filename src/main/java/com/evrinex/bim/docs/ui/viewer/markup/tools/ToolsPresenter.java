/*
 * Turns the shared MarkupState into the sorted item list a MarkupToolsView shows, and writes the
 * user's toolbar choices back into that state. attach binds the view and subscribes; nine state
 * streams merge into a Tuple, which is debounced and handed to onStateChanged, which calls
 * buildToolbar. In TOOL_LIST mode the bar lists each enabled tool; in SINGLE_TOOL mode it shows
 * the chosen tool plus one entry per style. The select methods only change MarkupState, and the
 * bar follows when the subscription emits again.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSize;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillOpacity;
import com.evrinex.bim.docs.ui.viewer.markup.style.MarkupStyle;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.TextSize;
import com.evrinex.bim.docs.ui.viewer.markup.tools.menu.FillItem;
import com.evrinex.bim.docs.ui.viewer.markup.tools.menu.ItemHolder;
import com.evrinex.bim.docs.ui.viewer.markup.tools.menu.SortableItem;
import com.evrinex.bim.docs.ui.viewer.markup.tools.menu.LineItem;
import com.evrinex.bim.docs.ui.viewer.markup.tools.menu.SingleToolItem;
import com.evrinex.bim.docs.ui.viewer.markup.tools.menu.TextItem;
import com.evrinex.bim.docs.ui.viewer.markup.tools.menu.ToolItem;
import com.evrinex.bim.docs.ui.viewer.markup.tools.menu.ToolOptions;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import timber.log.Timber;

/**
 * Presenter to handle the hierarchy of selectable markup bars with tools and styles.
 */
public class ToolsPresenter extends BasePresenter<MarkupToolsView> {

  /**
   * Read by the subscription and written by the select methods; the bar changes only through this
   * object's streams.
   */
  private final MarkupState mViewerMarkupState;

  public ToolsPresenter(MarkupState viewerMarkupState) {
    this.mViewerMarkupState = viewerMarkupState;
  }

  /**
   * Rebuilds the whole list on each call, so every item reflects the latest values; nothing is
   * built while no view is attached.
   */
  private void buildToolbar(MarkupState.MarkupMode mode,
                            MarkupToolKind selectedTool,
                            MarkupColor selectedColor,
                            MarkupColor fillColor,
                            MarkupColor textColor,
                            BrushSize brushSize,
                            TextSize textSize,
                            FillOpacity fillOpacity,
                            MarkupState.ActiveTool activeTool) {

    Timber.d("handleState: tools state:%s selected tool:%s selected color:%s selected brush size:%s",
        mode, selectedTool, selectedColor, brushSize);

    if (isViewAttached()) {

      List<ItemHolder<SortableItem>> list = new ArrayList<>();
      switch (mode) {
        case TOOL_LIST:
          for (MarkupToolKind tool : MarkupToolKind.values()) {
            if (tool.isToolEnabled()) {
              // A null selectedTool leaves every tool unselected, because equals never matches
              // null.
              final boolean selected = tool.equals(selectedTool);
              if (selected) {
                // Only the selected tool carries a color and brush size; for the text tool the
                // text color is used instead of the stroke color.
                list.add(new ItemHolder(new ToolItem(tool, true, selectedTool == MarkupToolKind.TEXT ?
                        textColor : selectedColor, brushSize)));
              } else {
                list.add(new ItemHolder(new ToolItem(tool, selected)));
              }

            }
          }
          break;
        case SINGLE_TOOL:
          // The chosen tool heads the bar, since its order is 100 plus its rank, below a text
          // entry's 200 while the rank stays under 100.
          final SingleToolItem item = new SingleToolItem(selectedTool);
          list.add(new ItemHolder(item));

          // Adds one entry per style the tool declares, each selected when it matches the active
          // tool; for example, activeTool LINE selects only the LineItem.
          for (MarkupStyle markupStyle : selectedTool.getMarkupStyles()) {
            switch (markupStyle) {
              case TEXT:
                list.add(new ItemHolder(
                    new TextItem(new ToolOptions(textColor, brushSize, textSize), activeTool.equals(MarkupState.ActiveTool.TEXT))));
                break;
              case LINE:
                list.add(new ItemHolder(new LineItem(new ToolOptions(selectedColor, brushSize), activeTool.equals(MarkupState.ActiveTool.LINE))));
                break;
              case FILL:
                list.add(new ItemHolder(new FillItem(new ToolOptions(fillColor, fillOpacity), activeTool.equals(MarkupState.ActiveTool.FILL))));
                break;
              default:
                break;
            }
          }
          break;
        default:
          Timber.e("Unknown viewer markup state for main bar, please handle");
      }

      // Collections.sort is stable, so items with equal order keep the order in which they were
      // added.
      Collections.sort(list);

      getView().setItems(list);
    }
  }

  /**
   * The casts expect MarkupToolStateFactory to put each value in these slots, or a
   * ClassCastException ends the update; tool and color are read from state at call time.
   */
  private void onStateChanged(Tuple result) {
    MarkupState.MarkupMode markupMode = (MarkupState.MarkupMode) result.value1;
    MarkupToolKind selectedTool = mViewerMarkupState.getSelectedTool();
    MarkupColor selectedColor = mViewerMarkupState.getSelectedColor();
    BrushSize brushSize = (BrushSize) result.value4;
    TextSize textSize = (TextSize) result.value5;
    FillOpacity fillOpacity = (FillOpacity) result.value6;
    MarkupState.ActiveTool activeTool = (MarkupState.ActiveTool) result.value7;
    MarkupColor fillColor = (MarkupColor) result.value8;
    MarkupColor textColor = (MarkupColor) result.value9;

    buildToolbar(markupMode, selectedTool, selectedColor, fillColor, textColor, brushSize, textSize, fillOpacity, activeTool);
  }

  private void subscribeState() {
    // combineLatest emits nothing until all nine streams have emitted once. throttleWithTimeout
    // passes a Tuple on only after 50 ms with no newer one, so quick successive writes can yield
    // one rebuild, and distinctUntilChanged drops a Tuple equal to the one before.
    addSubscription(
        Observable.combineLatest(mViewerMarkupState.getMarkupModeSubject().distinctUntilChanged(),
            mViewerMarkupState.observeSelectedTool(),
            mViewerMarkupState.observeSelectedColor(),
            mViewerMarkupState.getBrushSizeSubject().distinctUntilChanged(),
            mViewerMarkupState.getTextSizeSubject().distinctUntilChanged(),
            mViewerMarkupState.getFillOpacitySubject().distinctUntilChanged(),
            mViewerMarkupState.getActiveToolSubject().distinctUntilChanged(),
            mViewerMarkupState.getFillColorSubject().distinctUntilChanged(),
            mViewerMarkupState.getTextColorSubject().distinctUntilChanged(),
            MarkupToolStateFactory.INSTANCE)
            .throttleWithTimeout(50, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::onStateChanged)
    );
  }

  /**
   * The view is attached before subscribing so that the first emission can reach it; buildToolbar
   * ignores any emission that finds no view.
   */
  public void attach(MarkupToolsView view) {
    super.attachView(view);
    subscribeState();
  }

  public void selectFill() {
    mViewerMarkupState.setActiveTool(MarkupState.ActiveTool.FILL);
  }

  public void selectLine() {
    mViewerMarkupState.setActiveTool(MarkupState.ActiveTool.LINE);
  }

  /**
   * This actually changes tool
   *
   * @param markupToolKind the tool to which markup state is changed
   */
  public void selectSingleTool(MarkupToolKind markupToolKind) {
    // The tool is set before the mode, so an emission caused by the mode change finds the new tool
    // in state; in SINGLE_TOOL mode buildToolbar calls getMarkupStyles on that tool.
    mViewerMarkupState.setSelectedTool(markupToolKind);
    mViewerMarkupState.setMarkupMode(MarkupState.MarkupMode.SINGLE_TOOL);
  }

  public void showToolList(MarkupToolKind markupToolKind) {
    mViewerMarkupState.setMarkupMode(MarkupState.MarkupMode.TOOL_LIST);
    mViewerMarkupState.resetToolSelection();
  }

  public void selectText() {
    mViewerMarkupState.setActiveTool(MarkupState.ActiveTool.TEXT);
  }
}
