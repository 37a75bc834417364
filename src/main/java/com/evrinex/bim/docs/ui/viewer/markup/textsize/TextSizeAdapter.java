/*
 * Lists every TextSize in enum order as a 48dp square TextView holding the letter A. The selection
 * is kept only in the adapter and read through getSelected. onBindViewHolder sets the letter's
 * size from the size's dimension and colours it by whether that size is selected. A tap stores the
 * size and rebinds all items, so the previous choice repaints too.
 */
package com.evrinex.bim.docs.ui.viewer.markup.textsize;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Secondary style list of the text style: one "A" per text size, drawn at that size; a tap
 * selects that size.
 */
public class TextSizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final TextSize[] mSizes = TextSize.values();
  private TextSize mSelected = TextSize.MEDIUM;

  public TextSize getSelected() {
    return mSelected;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    TextView item = new TextView(parent.getContext());
    int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
    item.setLayoutParams(new RecyclerView.LayoutParams(size, size));
    item.setGravity(Gravity.CENTER);
    item.setText("A");
    return new RecyclerView.ViewHolder(item) { };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    TextSize size = mSizes[position];
    TextView item = (TextView) holder.itemView;
    // getDimension already returns pixels, so the unit is PX; a scaled unit such as SP would scale
    // the value a second time.
    item.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.getResources().getDimension(size.getSizeRes()));
    item.setTextColor(size == mSelected ? 0xFF0696D7 : 0xFF3C3C3C);
    item.setSelected(size == mSelected);
    item.setOnClickListener(view -> {
      mSelected = size;
      notifyDataSetChanged();
    });
  }

  @Override
  public int getItemCount() {
    return mSizes.length;
  }
}
