/*
 * Shows one row per labor entry, each with a company name, a worker count and hours, and turns
 * focus and keyboard events on the row editors into ItemActionListener calls. bindItem fills the
 * display views and edit fields from the entity. setupEditors then swaps in the edit fields and
 * wires listeners, with editable deciding focusability and the delete menu. When a field loses
 * focus, a changed value is parked in pendingEdit and sent on the next focus gain of either
 * editor. The hours keyboard action sends its text at once. notEditing tells the fragment whether
 * it may hide the keyboard.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor;

import android.app.Activity;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ListDiffer;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.List;

public class LaborWidgetItemListAdapter extends RecyclerView.Adapter<LaborWidgetItemListAdapter.LaborItemViewHolder> {

    private final ItemActionListener listener;
    private List<LaborWidgetItemEntity> items;
    /**
     * Filled by LaborWidgetItemListAdapterInjector from onAttachedToRecyclerView and read only
     * when resolveAssignee is true.
     */
    AssigneeManager assigneeRepository;
    protected boolean resolveAssignee = false;
    private boolean editable;
    /**
     * Starts true. It is cleared when either editor loses focus or the workers keyboard action
     * fires, and set again only by the hours keyboard action.
     */
    private boolean notEditing = true;
    /**
     * Holds at most one unsent edit; a newer focus loss replaces an older edit that was not yet
     * flushed.
     */
    private PendingEdit pendingEdit;

    public LaborWidgetItemListAdapter(ItemActionListener listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    /**
     * Static, so it fills a holder without using adapter state. Null counts show as 0: crewAmount
     * null and hoursWorked 8 give "0" and "8" in both the display view and the edit field. It ends
     * by hiding the editors and the menu button, which setupEditors reverses in onBindViewHolder.
     */
    public static void bindItem(LaborItemViewHolder holder, LaborWidgetItemEntity item, boolean resolveAssignee, AssigneeManager assigneeRepository) {
        Resources resources = holder.itemView.getResources();

        holder.companyName.setText(resolveCompanyName(resources, item, resolveAssignee, assigneeRepository));

        Integer workersCountInt = item.getAttributes().getCrewAmount();
        String workersCount = String.valueOf(workersCountInt != null ? workersCountInt : 0);
        holder.workersCount.setText(workersCount);
        holder.workersCountEdit.setText(workersCount);

        Integer hoursCountInt = item.getAttributes().getHoursWorked();
        String hoursCount = String.valueOf(hoursCountInt != null ? hoursCountInt : 0);
        holder.hoursCount.setText(hoursCount);
        holder.hoursCountEdit.setText(hoursCount);

        AppUtils.setVisibleOrGone(false, holder.workersCountEdit, holder.hoursCountEdit, holder.overflowMenuButton);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The RecyclerView's context must be a TopFragmentActivity or the cast throws. This
        // injection fills assigneeRepository, which resolveCompanyName dereferences when
        // resolveAssignee is true.
        super.onAttachedToRecyclerView(recyclerView);
        ((TopFragmentActivity) recyclerView.getContext()).getActivityComponent().injectLaborWidgetItemListAdapter(this);
    }

    @Override
    public LaborItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new LaborItemViewHolder(inflater.inflate(R.layout.daily_logs_labor_widget_item_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LaborItemViewHolder holder, int position) {
        LaborWidgetItemEntity item = items.get(position);
        // bindItem hides the editors and setupEditors then shows them and hides the display views,
        // so every bound row ends up showing edit fields. editable only changes focusability and
        // the menu.
        bindItem(holder, item, resolveAssignee, assigneeRepository);
        setupEditors(holder, item, editable);
    }

    /**
     * Listeners are set on every bind because a recycled holder still carries lambdas that capture
     * its previous item.
     */
    private void setupEditors(LaborItemViewHolder holder, LaborWidgetItemEntity item, boolean editable) {
        AppUtils.setVisibleOrGone(true, holder.workersCountEdit, holder.hoursCountEdit, holder.overflowMenuButton);
        AppUtils.setVisibleOrGone(false, holder.hoursCount, holder.workersCount);

        holder.workersCountEdit.setFocusable(editable);
        holder.hoursCountEdit.setFocusable(editable);

        bindOverflowMenu(holder, item, editable);

        holder.workersCountEdit.setOnEditorActionListener((v, actionId, event) -> onWorkersEditorAction(holder, v, actionId, event));

        // The hours action needs only the item, while the workers action needs the holder to reach
        // the hours field.
        holder.hoursCountEdit.setOnEditorActionListener((v, actionId, event) -> onHoursEditorAction(item, v, actionId, event));

        holder.workersCountEdit.setOnFocusChangeListener((v, hasFocus) -> onWorkersFocusChanged(holder, item, v, hasFocus));
        holder.hoursCountEdit.setOnFocusChangeListener((v, hasFocus) -> onHoursFocusChanged(holder, item, v, hasFocus));
    }

    /**
     * On focus gain, it commits any edit parked by another field, stores the current value in the
     * holder as the baseline, and moves the cursor to the end. On focus loss, it parks the text as
     * a type-1 edit only if it differs from the baseline. Example: baseline 5, the user types 7
     * and focus leaves; 7 != 5, so PendingEdit("7", item, 1) is stored, and a later focus gain on
     * either editor sends it to onWorkersEdited.
     */
    private void onWorkersFocusChanged(LaborItemViewHolder holder, LaborWidgetItemEntity item, View v, boolean hasFocus) {
        ViewUtils.setMaxIntegerFilterIf(holder.workersCountEdit, hasFocus, 999);
        if (holder.workersCountEdit.getText().toString().length() > 0) {
            int n = Integer.parseInt(holder.workersCountEdit.getText().toString());
            if (!hasFocus) {
                if (n != holder.getWorkers()) {
                    pendingEdit = new PendingEdit(holder.workersCountEdit.getText().toString(), item, 1);
                }
                // Set even when nothing changed, so after any focus loss hideKeyboardIfNotEditing
                // does nothing until the hours keyboard action resets the flag.
                notEditing = false;
            } else {
                flushPendingEdit();
                holder.setWorkers(n);
                holder.workersCountEdit.setSelection(holder.workersCountEdit.getText().length());
            }
        } else {
            // Empty text skips parsing and refills the field with the baseline, which is -1 for a
            // holder whose editor has never gained focus.
            holder.workersCountEdit.setText(String.valueOf(holder.getWorkers()));
        }
    }

    /**
     * Same flow as the workers field, with a limit of 99999 instead of 999 and edit type 2.
     */
    private void onHoursFocusChanged(LaborItemViewHolder holder, LaborWidgetItemEntity item, View v, boolean hasFocus) {
        ViewUtils.setMaxIntegerFilterIf(holder.hoursCountEdit, hasFocus, 99999);
        if (holder.hoursCountEdit.getText().toString().length() > 0) {
            int n = Integer.parseInt(holder.hoursCountEdit.getText().toString());
            if (!hasFocus) {
                if (n != holder.getHours()) {
                    pendingEdit = new PendingEdit(holder.hoursCountEdit.getText().toString(), item, 2);
                }
                notEditing = false;
            } else {
                flushPendingEdit();
                holder.setHours(n);
                holder.hoursCountEdit.setSelection(holder.hoursCountEdit.getText().length());
            }
        } else {
            holder.hoursCountEdit.setText(String.valueOf(holder.getHours()));
        }
    }

    /**
     * Does not send the workers text to the listener; that text reaches the listener only through
     * pendingEdit. It moves on to the hours field, and returning true consumes the action.
     */
    private boolean onWorkersEditorAction(LaborItemViewHolder holder, TextView textView, int actionId, KeyEvent event) {
        notEditing = false;
        ViewUtils.tapEditText(holder.hoursCountEdit, true);
        return true;
    }

    /**
     * Sends the hours text straight to the listener, bypassing pendingEdit, and allows keyboard
     * hiding again. The listener's result decides whether the action counts as consumed.
     */
    private boolean onHoursEditorAction(LaborWidgetItemEntity item, TextView textView, int actionId, KeyEvent event) {
        notEditing = true;
        return listener.onHoursEdited(item, textView.getText().toString());
    }

    private void bindOverflowMenu(LaborItemViewHolder holder, LaborWidgetItemEntity item, boolean editable) {
        if (editable) {
            showOverflowMenu(holder, item);
        } else {
            clearOverflowMenu(holder);
        }
    }

    private void clearOverflowMenu(LaborItemViewHolder holder) {
        // A do-nothing click listener replaces any popup handler left on this recycled holder from
        // an earlier editable bind.
        holder.overflowMenuButton.setOnClickListener((View v) -> {});
    }

    private void showOverflowMenu(LaborItemViewHolder holder, LaborWidgetItemEntity item) {
        ViewUtils.showPopupMenuOnClick(holder.overflowMenuButton, R.menu.daily_log_labor_widget_item_menu,
                (MenuItem menuItem) -> onOverflowItemSelected(item, menuItem));
    }

    /**
     * Returns true for every menu item, so each click counts as handled; only delete_item reaches
     * the listener.
     */
    private boolean onOverflowItemSelected(LaborWidgetItemEntity item, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.delete_item) {
            listener.onDeleteItem(item);
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The flags are stored before the diff so rows rebound during applyDiffToAdapter read the new
     * values.
     */
    public void setItems(List<LaborWidgetItemEntity> newItems, boolean editable, boolean resolveAssignee) {
        this.editable = editable;
        this.resolveAssignee = resolveAssignee;
        ListDiffer.applyDiffToAdapter(items, newItems, this);
    }

    public void hideKeyboardIfNotEditing(Activity activity) {
        if (notEditing) ViewUtils.hideKeyboard(activity);
    }

    // Edit type 1 is the workers count, 2 the hours count.
    private void flushPendingEdit() {
        // pendingEdit is cleared even when its type matches neither case, so a parked edit is sent
        // at most once.
        if (pendingEdit != null) {
            switch (pendingEdit.getType()) {
                case 1:
                    listener.onWorkersEdited(pendingEdit.getEntity(), pendingEdit.getText());
                    break;
                case 2:
                    listener.onHoursEdited(pendingEdit.getEntity(), pendingEdit.getText());
                    break;
            }
        }
        pendingEdit = null;
    }

    /**
     * Without resolveAssignee, it returns the stored company name, with null or empty becoming an
     * empty string. With it, the crewType attribute is looked up in assigneeRepository: a found
     * assignee's subtitle is used first, then the stored name, then an empty string.
     */
    private static String resolveCompanyName(Resources resources, LaborWidgetItemEntity item, boolean resolveAssignee, AssigneeManager assigneeRepository) {
        if (!resolveAssignee) {
            String companyName = item.getAttributes().getCompanyName();
            return AppUtils.isNullOrEmpty(companyName) ? "" : companyName;
        }
        AssigneeEntity assignee = assigneeRepository.getById(item.getAttributes().getCrewType());
        String companyName = item.getAttributes().getCompanyName();
        String itemName = "";

        if (assignee != null) {
            itemName = assignee.getSubtitle(resources);
        } else if (!AppUtils.isNullOrEmpty(companyName)) {
            itemName = companyName;
        }
        return itemName;
    }

    /**
     * One unsent edit: the field text, the row's entity, and the type code that flushPendingEdit
     * switches on.
     */
    public class PendingEdit {
        private String text;
        private LaborWidgetItemEntity entity;
        /**
         * -1 matches neither case in flushPendingEdit, and the constructor always overwrites it.
         */
        private int type = -1;

        public PendingEdit(String text, LaborWidgetItemEntity entity, int type) {
            this.text = text;
            this.entity = entity;
            this.type = type;
        }

        public LaborWidgetItemEntity getEntity() {
            return entity;
        }

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }
    }
    /**
     * Implemented by LaborWidgetFragment. The boolean results of the edit callbacks are used only
     * as the return value of onHoursEditorAction.
     */
    interface ItemActionListener {
        boolean onWorkersEdited(LaborWidgetItemEntity item, String workers);
        boolean onHoursEdited(LaborWidgetItemEntity item, String hours);
        void onDeleteItem(LaborWidgetItemEntity item);
    }

    /**
     * workers and hours keep the baseline stored when each editor gains focus, starting at -1.
     * They are compared on focus loss to decide whether to park an edit.
     */
    public static class LaborItemViewHolder extends RecyclerView.ViewHolder {
        private int workers = -1;
        private int hours = -1;
        @BindView(R.id.company_name)
        TextView companyName;
        @BindView(R.id.workers_count)
        TextView workersCount;
        @BindView(R.id.hours_count)
        TextView hoursCount;
        @BindView(R.id.workers_count_edit)
        EditText workersCountEdit;
        @BindView(R.id.hours_count_edit)
        EditText hoursCountEdit;
        @BindView(R.id.overflow_menu_button)
        View overflowMenuButton;

        public LaborItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public int getHours() {
            return hours;
        }

        public int getWorkers() {
            return workers;
        }

        public void setHours(int hours) {
            this.hours = hours;
        }

        public void setWorkers(int workers) {
            this.workers = workers;
        }
    }

}
