/*
 * RecyclerView adapter that shows one round swatch per MarkupColorItem and hands taps to
 * ColorPalettePresenter. When it is attached to a RecyclerView, the hosting activity's component
 * injects the presenter. The adapter then attaches itself as the ColorPaletteView, and the
 * presenter pushes lists back through setColors. Detaching from the RecyclerView releases the
 * presenter. Each bind paints the item's layered background with the color's resolved value and
 * its border color. mPresenter is therefore only usable between onAttachedToRecyclerView and
 * onDetachedFromRecyclerView.
 */
package com.evrinex.bim.docs.ui.viewer.markup.colorpalette;

import android.content.Context;
import android.content.res.Resources;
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
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.ListDiffer;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ColorPaletteAdapter extends RecyclerView.Adapter<ColorPaletteAdapter.ColorPaletteViewHolder>
    implements ColorPaletteView {

  /**
   * Package-private so that ColorPaletteAdapterMembersInjector.injectPresenter can assign it. It
   * is null until onAttachedToRecyclerView runs the injection.
   */
  ColorPalettePresenter mPresenter;

  /**
   * Backing list for getItemCount and onBindViewHolder. It changes only through setColors.
   */
  private ArrayList<MarkupColorItem> mItems = new ArrayList<>();

  /**
   * Handle color selection
   */
  private void onColorClick(MarkupColor markupColor, View view) {
    // The swatch highlight is not changed here. The presenter writes the color into the markup
    // state, and its state subscription rebuilds the list and calls setColors.
    mPresenter.selectColor(markupColor);
  }

  @Override
  public ColorPaletteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Passing false for attachToRoot leaves it to RecyclerView to add the inflated item to the
    // parent.
    return new ColorPaletteViewHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.viewer_markup_color_palette_item, parent, false));
  }

  /**
   * Set the colors to the view
   */
  @Override
  public void onBindViewHolder (ColorPaletteViewHolder holder, int position) {
    Context context = holder.itemView.getContext();
    Resources resources = context.getResources();

    MarkupColorItem item = mItems.get(position);
    MarkupColor color = item.getColor();

    final View mColorItem = holder.mColorItem;
    // This must run before getCurrent below, so that the StateListDrawable has already switched to
    // the drawable for the new selected state.
    mColorItem.setSelected(item.isSelected());

    // Assumes the background is a StateListDrawable whose current drawable is a LayerDrawable with
    // GradientDrawable layers inner_circle and outer_circle. Any other drawable setup fails here
    // with a cast error or a null layer.
    LayerDrawable root = (LayerDrawable) ((StateListDrawable) mColorItem.getBackground())
        .getCurrent();

    GradientDrawable innerCircle = (GradientDrawable) root.findDrawableByLayerId(R.id.inner_circle);
    GradientDrawable outerCircle = (GradientDrawable) root.findDrawableByLayerId(R.id.outer_circle);

    // resolveColor returns 0, a fully transparent fill, when the color array has no entry at the
    // color's index.
    final int color_value = color.resolveColor(resources);
    innerCircle.setColor(color_value);
    int stroke_width = resources.getDimensionPixelSize(R.dimen.viewer_markup_color_stroke_width);
    outerCircle.setStroke(stroke_width, ContextCompat.getColor(context, color.getBorderColor()));

    // The listener is set on every bind, so a recycled holder always reports the color of its
    // current position.
    holder.itemView.setOnClickListener(view -> onColorClick(color, view));
  }

  /**
   * @param colors the color items to show.
   */
  @Override
  public void setColors(List<MarkupColorItem> colors) {
    ListDiffer.applyDiffToAdapter(mItems, colors, this);
    // notifyDataSetChanged rebinds every row whatever the diff step changed, so selection
    // highlights are refreshed across the whole list.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return mItems.size();
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    // Assumes the RecyclerView's context is a TopFragmentActivity. Injection must come before
    // attach, because attach immediately builds a list and calls setColors on this adapter.
    TopFragmentActivity activity = (TopFragmentActivity) recyclerView.getContext();
    activity.getActivityComponent().inject(this);
    mPresenter.attach(this);
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    // Counterpart of attach in onAttachedToRecyclerView, called before super so the presenter lets
    // go of this adapter first.
    mPresenter.detachView();
    super.onDetachedFromRecyclerView(recyclerView);
  }

  @Override
  public void showError(ErrorInfo messageId) {
    // Errors are only logged; nothing is shown to the user.
    Timber.e(messageId);
  }

  /**
   * An inner, non-static class, so each holder keeps a reference to its adapter.
   */
  class ColorPaletteViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.color_item) View mColorItem;

    public ColorPaletteViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
