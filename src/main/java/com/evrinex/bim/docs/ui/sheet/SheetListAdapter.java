/*
 * Shows a file's sheets in a RecyclerView grouped into 3D views and 2D sheets, with headers and a
 * separator, and highlights one selected sheet. setSheets wraps the entities in list items, sorts
 * them by group and passes old and new lists to ListDiffer. setSelectedSheet redraws only the
 * previously selected row and the newly selected row. Each item's getType value picks both the
 * inflated layout and the binding branch.
 */
package com.evrinex.bim.docs.ui.sheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.util.ListDiffer;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SheetListAdapter extends RecyclerView.Adapter<SheetListAdapter.SheetViewHolder> {

    /**
     * Only ever replaced through ListDiffer in setSheets; the adapter never reassigns this list
     * itself.
     */
    private List<SheetListItem> items = new ArrayList<>();
    private OnSheetClickListener listener;
    /**
     * Guid of the highlighted sheet, or null when nothing is selected.
     */
    private String selectedSheetId;

    public SheetListAdapter(OnSheetClickListener listener) {
        this.listener = listener;
    }

    // Sorted order: 3D header, 3D views, separator, 2D header, 2D sheets.
    private List<SheetListItem> buildItems(List<SheetEntity> sheets) {
        List<SheetListItem> list = new ArrayList<>(sheets.size() + 3);
        boolean has2DSheets = false;
        boolean has3DViews = false;
        for (SheetEntity sheet : sheets) {
            if (sheet.isThreeD()) {
                has3DViews = true;
            } else {
                has2DSheets = true;
            }
            list.add(new SheetItem(sheet));
        }

        if (has2DSheets) {
            list.add(new TwoDSheetsHeader());
            if (has3DViews) {
                list.add(new SeparatorItem());
                list.add(new ThreeDViewsHeader());
            }
        } else if (has3DViews) {
            list.add(new ThreeDViewsHeader());
        }

        // Groups come from getSortOrder; sheets within a group keep SheetEntity's own ordering.
        Collections.sort(list);
        return list;
    }

    /**
     * Linear scan that stops at the first match; header and separator keys are null, so they never
     * match. sheetId must not be null, because equals is called on it.
     */
    private void notifyItemForId(String sheetId) {
        for (int i = 0; i < items.size(); i++) {
            if (sheetId.equals(items.get(i).getKey())) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Redraws the old row only after the field is cleared, so the rebind draws it unselected.
     */
    private void clearSelection() {
        String prevSelection = selectedSheetId;
        if (prevSelection != null) {
            selectedSheetId = null;
            notifyItemForId(prevSelection);
        }
    }

    private void onSheetClicked(SheetItem sheetItem, View view) {
        listener.onSheetSelected(sheetItem.sheet);
    }

    @Override
    public void onBindViewHolder(SheetViewHolder holder, int position) {
        SheetListItem item = items.get(position);
        switch (item.getType()) {
            case 0: {
                SheetItem sheet = (SheetItem) item;
                holder.title.setText(sheet.sheet.getTitle());
                // The listener is set on every bind, so a recycled row always reports the sheet it
                // currently shows.
                holder.sheetItem.setOnClickListener(v -> onSheetClicked(sheet, v));
                // guid.equals(null) is false, so no row is highlighted while the selection is
                // null.
                holder.sheetItem.setSelected(sheet.sheet.getGuid().equals(selectedSheetId));
            }
            break;
            case 1: {
                HeaderItem header = (HeaderItem) item;
                // Separators (type 2) have no case here, because their layout shows no data.
                holder.title.setText(header.titleRes);
            }
            break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }
    /**
     * Builds and sorts the complete new list before diffing, so row positions match the sorted
     * order.
     */
    public void setSheets(List<SheetEntity> sheets) {
        List<SheetListItem> list = buildItems(sheets);
        ListDiffer.applyDiffToAdapter(items, list, this);
    }

    /**
     * Clears first so the old row is redrawn unhighlighted; a null sheet fails in notifyItemForId.
     */
    public void setSelectedSheet(String sheet) {
        clearSelection();
        selectedSheetId = sheet;
        notifyItemForId(sheet);
    }

    @Override
    public SheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int res;
        switch (viewType) {
            case 0: res = R.layout.sheet_list_item;
            break;
            case 1: res = R.layout.sheet_list_item_title;
            break;
            default:
            case 2: res= R.layout.sheet_list_item_separator;
            break;
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SheetViewHolder(inflater.inflate(res, parent, false));
    }

    private interface SheetListItem extends Comparable<SheetListItem> {
        @Nullable
        String getKey();
        int getType();
        int getSortOrder();
    }

    private static class SheetItem implements SheetListItem {
        private SheetEntity sheet;

        @Override
        public String getKey() {
            return sheet.getGuid();
        }

        private SheetItem(SheetEntity sheet) {
            this.sheet = sheet;
        }

        @Override
        public int getType() {
            return 0;
        }

        @Override
        public int getSortOrder() {
            // Sheets sort after their group header: 3D views at 1 after header 0, 2D sheets at 4
            // after header 3.
            return sheet.isThreeD() ? 1 : 4;
        }

        @Override
        public int compareTo(@NonNull SheetListItem o) {
            // Different groups, or a non-sheet item, compare by sort-order difference; values stay
            // between 0 and 4, so the subtraction cannot overflow. Only two sheets in the same
            // group fall through to SheetEntity.compareTo.
            if (getSortOrder() != o.getSortOrder() || !(o instanceof SheetItem)) {
                return getSortOrder() - o.getSortOrder();
            }
            return sheet.compareTo(((SheetItem) o).sheet);
        }
    }

    private static abstract class HeaderItem implements SheetListItem {
        @StringRes
        private int titleRes;

        @Override
        public int compareTo(@NonNull SheetListItem o) {
            // Headers compare by group only; at most one of each kind is ever added.
            return getSortOrder() - o.getSortOrder();
        }

        @Override
        public String getKey() {
            return null;
        }

        private HeaderItem(@StringRes int titleRes) {
            this.titleRes = titleRes;
        }

        @Override
        public int getType() {
            return 1;
        }
    }

    private static class TwoDSheetsHeader extends HeaderItem {
        private TwoDSheetsHeader() {
            super(R.string.sheets_list_2d_sheets);
        }

        @Override
        public int getSortOrder() {
            return 3;
        }
    }

    private static class ThreeDViewsHeader extends HeaderItem {
        private ThreeDViewsHeader() {
            super(R.string.sheets_list_3d_views);
        }

        @Override
        public int getSortOrder() {
            return 0;
        }
    }

    /**
     * Sits at order 2, between the 3D views and the 2D header, and is added only when both kinds
     * exist.
     */
    private static class SeparatorItem implements SheetListItem {

        @Override
        public int compareTo(@NonNull SheetListItem o) {
            return getSortOrder() - o.getSortOrder();
        }

        @Override
        public String getKey() {
            return null;
        }

        @Override
        public int getType() {
            return 2;
        }

        @Override
        public int getSortOrder() {
            return 2;
        }

    }

    public interface OnSheetClickListener {
        void onSheetSelected(SheetEntity sheet);
    }

    static class SheetViewHolder extends RecyclerView.ViewHolder {
        /**
         * Nullable because the separator layout need not contain a title view.
         */
        @Nullable @BindView(butterknife.R.id.title)
        TextView title;
        @BindView(R.id.sheet_item)
        View sheetItem;

        public SheetViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
