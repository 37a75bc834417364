/*
 * A RecyclerView that lays out photo thumbnails in a grid sized to its own width. It installs a
 * spacing decoration and a GridLayoutManager that starts with one span. After each layout it
 * checks whether the width has changed. If it has, it works out how many thumbnails of the base
 * size fit with the margins between them, widens them to use the spare space, updates the span
 * count and the adapter's thumbnail size, and requests a new layout pass.
 */
package com.evrinex.bim.docs.ui.photos;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim360.docs.layout.R;

public class PhotoGalleryView extends RecyclerView
{

    private int viewWidth;
    private GridSpacingDecoration itemDecoration;
    private GridLayoutManager gridLayoutManager;

    public PhotoGalleryView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        int spacing = getResources().getDimensionPixelSize(R.dimen.gallery_photo_margin);
        itemDecoration = new GridSpacingDecoration(spacing);
        addItemDecoration(itemDecoration);
        // Starts with one column; updateSpanCount sets the real count after the first layout that
        // has a width.
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(gridLayoutManager);
    }

    private int getColumnCount(int defaultItemWidth)
    {
        return viewWidth / defaultItemWidth;
    }

    private void requestLayoutPass()
    {
        requestLayout();
    }

    private void updateSpanCount()
    {
        int w = getWidth();
        PhotoGalleryAdapter adapter = (PhotoGalleryAdapter) getAdapter();
        // Skips the work when there is no width yet, when no adapter is set, or when the width is
        // unchanged; that last check stops the posted requestLayout from recomputing forever.
        if (w == 0 || adapter == null || viewWidth == w) return;
        viewWidth = w;
        int itemWidth = getPhotoItemWidth();
        int columnCount = getColumnCount(itemWidth);
        GridLayoutManager gridLayoutManager = (GridLayoutManager) getLayoutManager();
        // Columns are recounted from the widened item width. Example: width 1000, item 326 gives
        // 3.
        gridLayoutManager.setSpanCount(columnCount);
        adapter.setThumbnailSize(itemWidth);
        // The relayout is posted, not requested inside onLayout, so the new span count is applied
        // in a separate pass.
        post(this::requestLayoutPass);
    }

    private int getPhotoItemWidth()
    {
        int itemWidth = getResources().getDimensionPixelSize(R.dimen.gallery_photo_size);
        int columnCount = getColumnCount(itemWidth);
        // Example: width 1000, size 300, margin 10 gives 3 columns, free = 1000 - 900 - 20 = 80,
        // so each item grows by 26 to 326.
        int margin = getResources().getDimensionPixelSize(R.dimen.gallery_photo_margin);
        // Drop columns until the items and margins fit, then spread the leftover width over the columns.
        while (true)
        {
            int free = viewWidth - itemWidth * columnCount - margin * (columnCount - 1);
            if (free >= 0)
            {
                if (free > 0)
                {
                    itemWidth += free / columnCount;
                }
                break;
            }
            // Example: width 610, size 300, margin 20 gives 2 columns with free -10, so it drops
            // to 1 column with free 310, and the item becomes 610 wide.
            if (--columnCount <= 0) break;
        }
        // Reached when, starting from at least one column, no count down to one fits the width.
        if (columnCount <= 0)
            throw new RuntimeException("Default gallery thumbnail size is larger then ath available space");
        return itemWidth;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        updateSpanCount();
    }
}
