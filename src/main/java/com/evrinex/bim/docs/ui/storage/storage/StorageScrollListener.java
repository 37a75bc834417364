/*
 * Reports scroll progress to a storage list presenter on every scroll event, so it can decide
 * whether to load another page.
 */
package com.evrinex.bim.docs.ui.storage.storage;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.ui.storage.base.BaseStorageListPresenter;

public class StorageScrollListener extends RecyclerView.OnScrollListener {
    private final BaseStorageListPresenter callback;


    public StorageScrollListener(BaseStorageListPresenter callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // The check skips empty or not yet laid out lists, where getChildAt would have no child to
        // return.
        if (visibleItemCount > 0 && callback != null) {
            // The last attached child gives the adapter position nearest the end, so 20 items with
            // the last child at position 19 reports onScrolled(20, 19, dy).
            int lastVisibleItem = layoutManager.getPosition(layoutManager.getChildAt(visibleItemCount - 1));
            callback.onScrolled(totalItemCount, lastVisibleItem, dy);
        }
    }
}
