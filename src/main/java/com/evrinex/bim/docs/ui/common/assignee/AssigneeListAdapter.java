/*
 * Shows assignees as selectable rows in a RecyclerView, marking the signed-in user and keeping
 * that user from being selected. setItems first loads the current user, and then the base class
 * builds list items through createItem and createSeparator, which both compare entity ids with
 * that user. Binding routes type 0 rows to bindItemHolder and every other type to the base
 * binding, and the unspecified entry is restyled in bindUnspecifiedHolder. A tap on a row reports
 * its entity to the listener.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.AssigneeDisplay;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

/**
 * Base adapter class used to display Assignees. It filters out the current user entity.
 *
 * @param <S> the assignee entity class shown by this adapter
 */

public class AssigneeListAdapter<S extends AssigneeEntity> extends BaseSelectableListAdapter<S> {
    /**
     * Source of the current user, read once on each setItems call.
     */
    private LoginManager dataManager;
    /**
     * Null until the first setItems call, and createItem and createSeparator dereference it, so
     * they need setItems to have run first.
     */
    protected UserEntity currentUser;

    /**
     * Forwards the listener and autoSelection to the base adapter, together with a third flag that
     * is fixed to true.
     */
    public AssigneeListAdapter(LoginManager dataManager, SelectionListener<S> listener, boolean autoSelection) {
        super(listener, autoSelection, true);
        this.dataManager = dataManager;
    }


    /**
     * Styles the unassigned entry: its letter is shown in the non-activated state with the
     * unassigned label, the profile image is hidden, and the row is selected when its wrapped
     * entity is selected.
     */
    @Override
    protected void bindUnspecifiedHolder(BaseItemListHolder holder, UnspecifiedItem<S> item) {
        super.bindUnspecifiedHolder(holder, item);
        Context context = holder.itemView.getContext();

        // Assumes the holder came from this adapter's onCreateViewHolder; a holder of any other
        // class fails this cast.
        AssigneeListHolder viewHolder = (AssigneeListHolder) holder;
        viewHolder.letter.setText(item.getLetter());
        viewHolder.letter.setActivated(false);
        viewHolder.name.setText(context.getString(R.string.unassigned));
        viewHolder.itemView.setSelected(isSelected(item.getItem()));
        AppUtils.setVisible(viewHolder.letter);
        AppUtils.setInvisible(viewHolder.profile_image);
    }

    /**
     * The current user's row is never selectable, whatever isSelectable was passed in. For
     * example, isSelectable true with matching ids gives a non-selectable item flagged as the
     * current user.
     */
    @Override
    protected SelectableItem<S> createItem(Resources resources, S entity, boolean isSelectable) {
        boolean isCurrentUser = this.currentUser.getEntityId().equals(entity.getEntityId());

        isSelectable = isSelectable && !isCurrentUser;
        return new SelectableAssigneeItem<>(resources, entity, isSelectable, isCurrentUser);
    }

    @Override
    public void setItems(Resources resources, List<S> assignees) {
        // Loads the current user synchronously before the base class builds items, because
        // createItem and createSeparator both read it.
        this.currentUser = dataManager.getCurrentUser().toBlocking().first();
        super.setItems(resources, assignees);
    }

    /**
     * Fills a regular assignee row. The company line is shown only for user entitlements and holds
     * the user name from AssigneeDisplay, or is hidden when that name is null. The profile image
     * is loaded and shown only for users.
     */
    @Override
    protected void bindItemHolder(RecyclerView.ViewHolder holder, SelectableItem<S> listItem) {
        Context context = holder.itemView.getContext();
        AssigneeListHolder viewHolder = (AssigneeListHolder) holder;
        // Assumes every regular item was built by createItem, which always returns a
        // SelectableAssigneeItem.
        SelectableAssigneeItem<S> selectableItem = (SelectableAssigneeItem<S>) listItem;
        S item = listItem.getItem();


        // getEntitlement must not return null, because both the isUser call and the switch
        // dereference it.
        AssigneeType assigneeType = item.getEntitlement();
        AppUtils.setVisibleOrGone(assigneeType.isUser(), viewHolder.company);
        // Only USER has extra binding; any other type matches no case and skips this block.
        switch (assigneeType) {
            case USER:
                AssigneeDisplay.loadImage(context, item.getDescription(), viewHolder.profile_image, R.drawable.circular_white_avatar_with_grey_background);
                // The me marker is shown only on the current user's row.
                AppUtils.setVisibleOrInvisible(selectableItem.isCurrentUser(), viewHolder.me);

                String userName = AssigneeDisplay.getUserName(context.getResources(), item);
                if (userName != null) {
                    viewHolder.company.setText(userName);
                } else {
                    AppUtils.setGone(viewHolder.company);
                }
                break;
        }


        boolean selected = isSelected(item);
        viewHolder.itemView.setSelected(selected);
        // The click listener is set again on every bind, so a recycled row reports the item it now
        // shows.
        viewHolder.itemView.setOnClickListener(v -> onItemClicked(item, v));

        String name = item.getLocalizedName(context.getResources());
        // For an inherited assignee, the localized name becomes the format argument of the
        // inherit-checklist string.
        if (AppUtils.isTrue(item.isInherited())) {
            name = context.getString(R.string.section_assignee_inherit_checklist_assignee, name);
        }

        viewHolder.name.setText(name);

        // Non-selectable rows, such as the current user's row, hide the letter and clear its text,
        // so a recycled row shows no stale letter.
        AppUtils.setVisibleOrInvisible(selectableItem.isSelectable(), viewHolder.letter);
        viewHolder.letter.setActivated(true);
        viewHolder.letter.setText(selectableItem.isSelectable() ? selectableItem.getLetter() : "");
        AppUtils.setVisibleOrGone(item.getEntitlement() == AssigneeType.USER, viewHolder.profile_image);
    }

    /**
     * Always reports the tapped entity with true as the second argument; the adapter's own
     * selection state is not changed here.
     */
    private void onItemClicked(S item, View v) {
        // This should be the item tapped
        this.listener.onItemSelected(item, true);
    }

    /**
     * Type 0 rows are bound by bindItemHolder; all other types go to the base binding.
     */
    @Override
    public void onBindViewHolder(BaseItemListHolder holder, int position) {
        SelectableItem<S> listItem = items.get(position);
        if (listItem.getType() != 0) {
            super.onBindViewHolder(holder, position);
        } else {
            bindItemHolder(holder, listItem);
        }
    }

    /**
     * Types 0 and 2 share the assignee row layout and type 1 uses the separator layout, and all
     * three are wrapped in AssigneeListHolder. Any other type falls back to the base holder.
     */
    @Override
    public BaseItemListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater vi = LayoutInflater.from(viewGroup.getContext());
        int layout;
        switch (i) {
            case 0:
                layout = R.layout.assignee_list_item;
                break;
            case 1:
                layout = R.layout.assignee_list_item_separator;
                break;

            case 2:
                layout = R.layout.assignee_list_item;
                break;

            default:
                return super.onCreateViewHolder(viewGroup, i);
        }
        return new AssigneeListHolder(vi.inflate(layout, viewGroup, false));
    }

    /**
     * Filters the current user from the list
     */
    @Override
    protected SelectableItem<S> createSeparator(S e) {
        // Returns null when e has the current user's id and the base separator otherwise, so it
        // needs currentUser to be loaded first.
        return currentUser.getEntityId().equals(e.getEntityId()) ? null : super.createSeparator(e);
    }

    /**
     * Row holder whose me and profile_image views are optional, so a layout without them still
     * binds and leaves those fields null.
     */
    static class AssigneeListHolder extends BaseItemListHolder {
        @BindView(R.id.me)
        @Nullable
        View me;
        @BindView(R.id.profile_image)
        @Nullable
        ImageView profile_image;

        public AssigneeListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * List item that also records whether it wraps the current user. The flag is set once by
     * createItem and read when binding the me marker.
     */
    private static class SelectableAssigneeItem<S extends AssigneeEntity> extends ListItem<S> {
        private boolean currentUserFlag;

        public SelectableAssigneeItem(Resources resources, S entity, boolean selectable, boolean isMe) {
            super(resources, entity, selectable);
            this.currentUserFlag = isMe;
        }

        public boolean isCurrentUser() {
            return currentUserFlag;
        }
    }

}
