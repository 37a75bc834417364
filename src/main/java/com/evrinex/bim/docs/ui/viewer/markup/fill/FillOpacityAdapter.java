/*
 * Shows each fill opacity as a circular swatch in a RecyclerView, drawn in the current markup
 * color at that opacity. The presenter is injected and attached when the adapter is attached to a
 * RecyclerView, and detached again on detach. While attached, it pushes whole row lists through
 * showItems, which hands them to ListDiffer together with mItems. Tapping a swatch passes its
 * FillOpacity to the presenter, which writes it to the shared markup state; that change makes the
 * presenter build and push a fresh list.
 */
package com.evrinex.bim.docs.ui.viewer.markup.fill;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;
import com.evrinex.bim.docs.util.ListDiffer;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FillOpacityAdapter extends RecyclerView.Adapter<FillOpacityAdapter.FillOpacityViewHolder> implements
        FillOpacityView {

  /**
   * Package-visible so the member injector can set it; null until onAttachedToRecyclerView injects
   * it, so it must not be used before attach.
   */
  FillOpacityPresenter mPresenter;

  /**
   * Current rows, the only source read by getItemCount and onBindViewHolder.
   */
  private ArrayList<FillOpacityItem> mItems = new ArrayList<>();

  private void onColorClicked(FillOpacity item, View view) {
    mPresenter.selectFillOpacity(item);
  }

  @Override
  public FillOpacityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewer_markup_fill_opacity_palette_item, parent, false);
    return new FillOpacityViewHolder(view);
  }

  @Override
  public void showItems(List<FillOpacityItem> items) {
    // The old rows, the new rows and this adapter all go to ListDiffer, which has the adapter to
    // notify.
    ListDiffer.applyDiffToAdapter(mItems, items, this);
  }

  @Override
  public void onBindViewHolder(FillOpacityViewHolder holder, int position) {
    Context context = holder.itemView.getContext();
    Resources resources = context.getResources();
    FillOpacityItem item = mItems.get(position);
    FillOpacity fillOpacity = item.getItem();
    MarkupColor markupColor = item.getMarkupColor();
    View colorItem = holder.mColorItem;
    // Selection is set first so that the background state list has switched to this item's
    // selected or unselected state before getCurrent reads it below.
    colorItem.setSelected(item.isSelected());
    // The casts require a state list background whose current state is a layer list with
    // GradientDrawable layers of ids inner_circle and outer_circle; any other drawable type throws
    // ClassCastException.
    final StateListDrawable background = (StateListDrawable) colorItem.getBackground();
    final LayerDrawable activeOuterCircleLayer = (LayerDrawable) background.getCurrent();
    final GradientDrawable innerCircle = (GradientDrawable) activeOuterCircleLayer.findDrawableByLayerId(R.id.inner_circle);
    final GradientDrawable outerCircle = (GradientDrawable) activeOuterCircleLayer.findDrawableByLayerId(R.id.outer_circle);
    int baseColor = markupColor.resolveColor(resources);

    float opacity = fillOpacity.getFillOpacity();

    // Keeps the base RGB and replaces the alpha with opacity times 255, truncated: TRANSLUCENT 0.5
    // gives 127, TRANSPARENT 0.2 gives 51, SOLID gives 255.
    int transparentColor = Color.argb((int)(opacity * 255), Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));

    innerCircle.setColor(baseColor);
    // The outer ring gets a stroke of a fixed dimension in the markup color's border color
    // resource.
    outerCircle.setStroke(resources.getDimensionPixelSize(R.dimen.viewer_markup_color_stroke_width), ContextCompat.getColor(context, markupColor.getBorderColor()));
    ViewUtils.tintDrawable(innerCircle, transparentColor);
    // The listener captures this row's FillOpacity, so a recycled holder gets a new listener on
    // every bind.
    holder.itemView.setOnClickListener(view -> onColorClicked(fillOpacity, view));
  }

  @Override
  public int getItemCount() {
    return mItems.size();
  }

  /**
   * Injection must come before attachView because the presenter field is empty until then; the
   * RecyclerView's context must be a TopFragmentActivity or the cast throws. Attaching makes the
   * presenter build and push the first list at once.
   */
  @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    ((TopFragmentActivity) recyclerView.getContext()).getActivityComponent().inject(this);
    mPresenter.attachView(this);
  }

  @Override public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    mPresenter.detachView();
    super.onDetachedFromRecyclerView(recyclerView);
  }

  @Override
  public void showError(ErrorInfo error) {
    // Errors are only logged here, not shown to the user.
    Timber.e(error);
  }

  /**
   * An inner, non-static class, so each holder holds a reference to its adapter; mColorItem is
   * filled by the ButterKnife bind in the constructor.
   */
  class FillOpacityViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.color_item) View mColorItem;

    public FillOpacityViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
