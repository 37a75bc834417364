/*
 * Feeds the markup bottom bar through ItemHolder rows whose SortableItem type picks one of four
 * holders: tool button, fill droplet, text-size preview or line brush preview. On attach it takes
 * its ToolsPresenter from the activity's component and registers itself as the presenter's view;
 * the presenter then pushes whole lists through setItems, which diffs them into mItems. Each bind
 * styles the row from its item and routes taps back to presenter calls.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.brush.BrushSize;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.ui.viewer.markup.fill.FillOpacity;
import com.evrinex.bim.docs.ui.viewer.markup.textsize.TextSize;
import com.evrinex.bim.docs.ui.viewer.markup.tools.menu.FillItem;
import com.evrinex.bim.docs.ui.viewer.markup.tools.menu.ItemHolder;
import com.evrinex.bim.docs.ui.viewer.markup.tools.menu.ItemType;
import com.evrinex.bim.docs.ui.viewer.markup.tools.menu.LineItem;
import com.evrinex.bim.docs.ui.viewer.markup.tools.menu.SortableItem;
import com.evrinex.bim.docs.ui.viewer.markup.tools.menu.TextItem;
import com.evrinex.bim.docs.ui.viewer.markup.tools.menu.ToolItem;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ListDiffer;
import com.evrinex.bim.docs.util.SelectableItem;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.List;

public class MarkupToolsAdapter extends RecyclerView.Adapter<MarkupToolsAdapter.BaseViewHolder>
    implements MarkupToolsView {
  /**
   * Set in onAttachedToRecyclerView and read by bindToolItem for the measured width used to size
   * tool buttons.
   */
  private RecyclerView mRecyclerView;

  /**
   * Holds the rows as last applied by setItems; item count, view types and binding all read from
   * this list.
   */
  private List<ItemHolder<SortableItem>> mItems = new ArrayList<>();
  /**
   * Package-visible so MarkupToolsAdapterInjector can assign it. It is filled by the injection in
   * onAttachedToRecyclerView and is used by every click handler.
   */
  ToolsPresenter mPresenter;

  private void onTextItemClick(View view) {
    mPresenter.selectText();
  }

  /**
   * Sizes the brush preview's inner circle to the brush dimension in both directions and tints its
   * background with the line color, so the dot shows stroke width and color.
   */
  private void bindLineItem(LineViewHolder holder, LineItem lineItem) {
    bindSubMenu(holder, lineItem);

    BrushSize brushSize = lineItem.getBrushSize();
    int sizePx = holder.itemView.getResources().getDimensionPixelSize(brushSize.getDimenRes());
    ViewGroup.LayoutParams params = holder.brushInnerCircle.getLayoutParams();
    params.height = sizePx;
    params.width = sizePx;

    // The params object is changed in place, and handing it back through setLayoutParams is what
    // makes the view lay out again at the new size.
    holder.brushInnerCircle.setLayoutParams(params);

    MarkupColor color = lineItem.getMarkupColor();
    ViewUtils.tintDrawable(
        holder.brushInnerCircle.getBackground(),
        color.resolveColor(holder.itemView.getResources()));
    holder.itemView.setOnClickListener(this::onLineItemClick);
  }

  private void onLineItemClick(View view) {
    mPresenter.selectLine();
  }

  class FillViewHolder extends SubMenuViewHolder {
    @BindView(R.id.markup_tool_color) ImageView fillColor;

    public FillViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  class ToolViewHolder extends BaseViewHolder {
    @BindView(R.id.markup_item_container) View container;
    @BindView(R.id.markup_tool_icon) ImageView icon;
    @BindView(R.id.markup_tool_color) ImageView colorIndicator;
    @BindView(R.id.markup_tool_label) TextView label;
    @BindView(R.id.markup_tool_back_arrow) View backArrow;

    public ToolViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  class TextSizeViewHolder extends SubMenuViewHolder {
    @BindView(R.id.text_size) ImageView textSize;

    public TextSizeViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  class LineViewHolder extends SubMenuViewHolder {
    @BindView(R.id.inner_circle) View brushInnerCircle;

    public LineViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Does not bind views itself, because each subclass's ButterKnife.bind call also fills the
   * indicator through the parent binding.
   */
  abstract class SubMenuViewHolder extends BaseViewHolder {
    @BindView(R.id.submenu_selected_indicator) View subMenuSelectedIndicator;

    public SubMenuViewHolder(View itemView) {
      super(itemView);
    }
  }

  abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
      super(itemView);
    }
  }

  private void bindSubMenu(SubMenuViewHolder holder, SelectableItem item) {
    holder.subMenuSelectedIndicator.setSelected(item.isSelected());
  }

  private void bindToolItem(ToolViewHolder holder, ToolItem toolItem) {
    // The back arrow shows only in SINGLE_TOOL mode, and the color dot shows only outside that
    // mode and only when the item carries a color.
    boolean singleTool = toolItem.getMode().equals(MarkupState.MarkupMode.SINGLE_TOOL);
    MarkupColor markupColor = toolItem.getMarkupColor();
    boolean showMarkupColor = markupColor != null;
    AppUtils.setVisibleOrGone(singleTool, holder.backArrow);

    AppUtils.setVisibleOrGone(!singleTool && showMarkupColor, holder.colorIndicator);

    MarkupToolKind tool = toolItem.getItem();

    ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
    float itemWidth = holder.itemView.getResources().getDimension(R.dimen.markup_tool_button_width);
    // For example, a 1080 px list with 200 px buttons gives 5.4 slots, rounded to 5, so each
    // button gets 216 px and five of them fill the row with no gap.
    int recyclerViewWidth = mRecyclerView.getMeasuredWidth();
    // Spread the tool buttons evenly across the list width
    layoutParams.width = (int) (recyclerViewWidth / AppUtils.roundHalfUp(recyclerViewWidth / itemWidth));
    holder.container.setLayoutParams(layoutParams);
    holder.label.setText(tool.getLabel());
    holder.icon.setImageResource(tool.getIcon());
    holder.itemView.setSelected(toolItem.isSelected());

    // In SINGLE_TOOL mode a tap calls showToolList with this tool, while in TOOL_LIST mode a tap
    // selects it. The color dot is tinted only in list mode, matching when it is visible.
    switch (toolItem.getMode()) {
      case SINGLE_TOOL:
        holder.itemView.setOnClickListener(
            view -> {
              onSingleToolClick(tool, view);
            });
        break;
      case TOOL_LIST:
        if (showMarkupColor) {
          ViewUtils.tintImageDrawable(
              holder.colorIndicator,
              markupColor.resolveColor(holder.itemView.getResources()));
        }
        holder.itemView.setOnClickListener(
            view -> {
              onToolListItemClick(tool, view);
            });
        break;
    }
  }

  private void onFillItemClick(View view) {
    mPresenter.selectFill();
  }

  private void onToolListItemClick(MarkupToolKind tool, View view) {
    mPresenter.selectSingleTool(tool);
  }

  private void onSingleToolClick(MarkupToolKind tool, View view) {
    mPresenter.showToolList(tool);
  }

  /**
   * Shows a text-size glyph chosen by the color, tints it only when the color asks for tinting,
   * and sizes it as a square from the text size's dimension.
   */
  private void bindTextItem(TextSizeViewHolder holder, TextItem textItem) {
    bindSubMenu(holder, textItem);

    MarkupColor markupColor = textItem.getMarkupColor();
    TextSize textSize = textItem.getTextSize();
    holder.textSize.setImageResource(markupColor.getTextSizeRes());
    if (markupColor.isApplyTint()) {
      ViewUtils.tintImageDrawable(
          holder.textSize,
          markupColor.resolveColor(holder.itemView.getResources()));
    }

    ViewUtils.setSquareSize(holder.textSize, textSize.getSizeRes());
    holder.itemView.setOnClickListener(this::onTextItemClick);
  }

  /**
   * The drawable from getDropletRes must be a LayerDrawable with an inner_droplet layer, or the
   * cast fails; only that inner layer gets the color at the chosen opacity.
   */
  private void bindFillItem(FillViewHolder holder, FillItem fillItem) {
    bindSubMenu(holder, fillItem);
    Resources resources = holder.itemView.getContext().getResources();

    MarkupColor markupColor = fillItem.getMarkupColor();
    FillOpacity fillOpacity = fillItem.getFillOpacity();
    holder.fillColor.setImageResource(markupColor.getDropletRes());
    LayerDrawable background = (LayerDrawable) holder.fillColor.getDrawable();
    Drawable drawable = background.findDrawableByLayerId(R.id.inner_droplet);
    // Scales opacity to an 8-bit alpha and truncates, so 0.5 gives 127.
    int alpha = (int) (fillOpacity.getFillOpacity() * 255);
    int color = markupColor.resolveColor(resources);
    int tintColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    // The droplet is tinted when the color requires it or the opacity is not SOLID, so a solid
    // fill in a color that needs no tint keeps the droplet's own colors.
    boolean applyTint = markupColor.isApplyTint() || fillOpacity != FillOpacity.SOLID;
    if (applyTint) {
      ViewUtils.tintDrawable(drawable, tintColor);
    }
    holder.itemView.setOnClickListener(this::onFillItemClick);
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    ItemHolder<SortableItem> itemHolder = mItems.get(position);
    SortableItem sortableItem = itemHolder.getItem();

    // The casts below match because onCreateViewHolder built each holder from the same item type
    // that getItemViewType reported for this position.
    switch (sortableItem.getType()) {
      case MARKUP_TOOL:
        bindToolItem((ToolViewHolder) holder, (ToolItem) sortableItem);
        break;
      case FILL:
        bindFillItem((FillViewHolder) holder, (FillItem) sortableItem);
        break;
      case TEXT:
        bindTextItem((TextSizeViewHolder) holder, (TextItem) sortableItem);
        break;
      case LINE:
        bindLineItem((LineViewHolder) holder, (LineItem) sortableItem);
        break;
    }
  }

  @Override
  public void setItems(List<ItemHolder<SortableItem>> updatedItems) {
    // Passes mItems as the list to bring in line with updatedItems and this adapter as the target
    // of the changes; every other method reads positions from mItems.
    ListDiffer.applyDiffToAdapter(mItems, updatedItems, this);
  }

  @Override
  public int getItemCount() {
    return mItems.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The item type's id serves as the view type, and onCreateViewHolder turns it back with
    // ItemType.fromId.
    return mItems.get(position).getItem().getType().getId();
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    ((TopFragmentActivity) recyclerView.getContext())
        .getActivityComponent()
        .injectMarkupToolsAdapter(this);
    // This runs after injection, since mPresenter is null until the component assigns it; the
    // context cast above throws unless the RecyclerView sits in a TopFragmentActivity.
    mPresenter.attach(this);
    mRecyclerView = recyclerView;
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    // Detaches the presenter when the list lets go of the adapter; mRecyclerView keeps its last
    // value.
    mPresenter.detachView();
    super.onDetachedFromRecyclerView(recyclerView);
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    ItemType itemType = ItemType.fromId(viewType);
    // Each item type inflates its own layout without attaching it to parent, because the
    // RecyclerView adds the view itself. A type not covered by these cases yields null.
    switch (itemType) {
      case MARKUP_TOOL:
        return new ToolViewHolder(
            inflater.inflate(R.layout.create_markup_bottom_bar_tool_item, parent, false));
      case FILL:
        return new FillViewHolder(
            inflater.inflate(R.layout.create_markup_bottom_bar_fill_item, parent, false));
      case TEXT:
        return new TextSizeViewHolder(
            inflater.inflate(R.layout.create_markup_bottom_bar_text_item, parent, false));
      case LINE:
        return new LineViewHolder(
            inflater.inflate(R.layout.create_markup_bottom_bar_line_item, parent, false));
    }
    return null;
  }

  /**
   * Errors reported by the presenter are ignored, and the bar shows nothing for them.
   */
  @Override
  public void showError(ErrorInfo errorInfo) {
  }
}
