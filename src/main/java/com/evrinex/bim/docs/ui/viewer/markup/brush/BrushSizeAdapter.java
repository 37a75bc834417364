/*
 * Shows one item per BrushSize, in enum order, and keeps the chosen size only in the adapter,
 * which exposes it through getSelected and notifies no listener. onCreateViewHolder builds a 48dp
 * square with an empty centred child. onBindViewHolder sizes that child to the size's dimension
 * and paints it as a circle, in one colour for the selected size and another for the rest. A tap
 * stores the size and rebinds every item, so the old and the new selection both repaint.
 */
package com.evrinex.bim.docs.ui.viewer.markup.brush;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Secondary style list of the line style: one dot per brush size, sized by the size's dimension;
 * a tap selects that size.
 */
public class BrushSizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final BrushSize[] mSizes = BrushSize.values();
  private BrushSize mSelected = BrushSize.MEDIUM;

  public BrushSize getSelected() {
    return mSelected;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    FrameLayout item = new FrameLayout(parent.getContext());
    // 48dp converted to pixels by hand; for example, a density of 2.0 gives 96 px.
    int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
    item.setLayoutParams(new RecyclerView.LayoutParams(size, size));
    View dot = new View(parent.getContext());
    // Zero-sized until bound; onBindViewHolder replaces these layout params.
    item.addView(dot, new FrameLayout.LayoutParams(0, 0, Gravity.CENTER));
    return new RecyclerView.ViewHolder(item) { };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    BrushSize size = mSizes[position];
    View dot = ((FrameLayout) holder.itemView).getChildAt(0);
    int diameter = holder.itemView.getResources().getDimensionPixelSize(size.getDimenRes());
    dot.setLayoutParams(new FrameLayout.LayoutParams(diameter, diameter, Gravity.CENTER));
    GradientDrawable circle = new GradientDrawable();
    circle.setShape(GradientDrawable.OVAL);
    circle.setColor(size == mSelected ? 0xFF0696D7 : 0xFF3C3C3C);
    dot.setBackground(circle);
    holder.itemView.setSelected(size == mSelected);
    holder.itemView.setOnClickListener(view -> {
      mSelected = size;
      notifyDataSetChanged();
    });
  }

  @Override
  public int getItemCount() {
    return mSizes.length;
  }
}
