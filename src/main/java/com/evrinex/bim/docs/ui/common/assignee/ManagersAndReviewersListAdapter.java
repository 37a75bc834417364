/*
 * Adapts a list of users for selection in an assignee picker, on top of the base selectable-list
 * adapter. Before the base adapter takes new items, the signed-in user is read from the session,
 * so each item wrapper can flag that user for the "me" badge and keep them out of the selectable
 * set. View type 0 rows are bound here with avatar, company, name and group letter. The unassigned
 * row gets its own styling, and other types fall back to the base adapter.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.user.User;
import com.evrinex.bim.docs.data.model.user.UserType;
import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

import util.ImageLoader;
import util.ViewUtils;

import core.AppSession;

/**
 * Adapter for the list of project members shown in the assignee picker.
 */
public class ManagersAndReviewersListAdapter<S extends User> extends BaseSelectableListAdapter<S> {

    private AppSession session;

    /**
     * Stores the session and the allowed user ids; this constructor does not assign the current
     * assignee id.
     */
    public ManagersAndReviewersListAdapter(final AppSession session, final ItemListener<S> listener, final boolean multiSelection,
                                           final List<String> allowedUsersUuids) {
        super(listener, multiSelection, true);
        this.session = session;
        this.allowedUserIds = allowedUsersUuids;
    }

    /**
     * Same as the shorter constructor, but it also records the id of the user currently assigned.
     */
    public ManagersAndReviewersListAdapter(final AppSession session, final ItemListener<S> listener, final boolean multiSelection,
                                           final List<String> allowedUsersUuids, final String currentAssigneeId) {
        super(listener, multiSelection, true);
        this.session = session;
        this.allowedUserIds = allowedUsersUuids;
        this.currentAssigneeId = currentAssigneeId;
    }

    /**
     * Reports the clicked user to the listener with true as the selection flag, whatever the row's
     * current selected state.
     */
    private void onAssigneeClicked(User item, View view) {
        ((ItemListener<S>) listener).onItemSelected((S) item, true);
    }

    @Override
    protected ListItem<S> createItemWrapper(final Resources resources, final S item, final boolean isGroup) {
        // The letter is suppressed for the current user: when isGroup is true and the item's id
        // matches the current user's id, hasLetter becomes false, and bindItemView then hides the
        // letter view.
        final boolean isCurrentUser = currentUser.id().equals(item.id());
        return new CurrentUserItem<>(resources, item, isGroup && !isCurrentUser, isCurrentUser);
    }

    @Override
    protected ListItem<S> createSelectableItem(final S item) {
        // The current user is not offered as a selectable item.
        if (currentUser.id().equals(item.id())) {
            return null;
        } else {
            return super.createSelectableItem(item);
        }
    }

    @Override
    public void setItems(Resources r, List<S> items) {
        // currentUser is refreshed before delegating because createItemWrapper and
        // createSelectableItem both compare each item's id against it.
        currentUser = session.getUserRepository().getCurrentUser().getValue();
        super.setItems(r, items);
    }

    @Override
    public void onBindViewHolder(final BaseItemListHolder holder, final int position) {
        // Only type 0 rows use this adapter's own binding; separator rows, type 2 rows and any
        // other types go through the base binding.
        ListItem item = listItems.get(position);
        final int itemTypeId = item.getType();
        // Type 0 is a regular user item
        if (itemTypeId != 0) {
            super.onBindViewHolder(holder, position);
        } else {
            bindItemView(holder, item);
        }
    }

    @Override
    public BaseItemListHolder onCreateViewHolder(final ViewGroup parent, final int type) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int res;
        // Types 0 and 2 both inflate the regular assignee row layout and type 1 inflates the
        // separator; any other type gets the base adapter's holder.
        switch (type) {
            case 0:
                res = R.layout.assignee_list_item;
                break;
            case 1:
                res = R.layout.assignee_list_item_separator;
                break;
            case 2:
                res = R.layout.assignee_list_item;
                break;
            default:
                return super.onCreateViewHolder(parent, type);
        }

        final View v = inflater.inflate(res, parent, false);
        return new AssigneeListAdapter.AssigneeListHolder(v);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder viewHolder, ListItem<S> item) {
        final Context context = viewHolder.itemView.getContext();
        final AssigneeListAdapter.AssigneeListHolder holder = (AssigneeListAdapter.AssigneeListHolder) viewHolder;
        // The cast holds only for items produced by createItemWrapper; any other ListItem subclass
        // at view type 0 would throw ClassCastException here.
        final CurrentUserItem<S> currentUserItem = (CurrentUserItem<S>) item;
        final User user = item.getItem();

        final UserType userType = user.getUserType();

        // Company visibility is set first from the user type; for USER rows it may then be hidden
        // again when no company name is found.
        ViewUtils.setVisible(userType.showsCompany(), holder.company);

        switch (userType) {
            case USER:
                ImageLoader.loadAvatar(context, user.getImageUrl(), holder.profile_image, R.drawable.circular_white_avatar_with_grey_background);
                // The me badge appears only on the current user's row.
                ViewUtils.setVisibleOrInvisible(currentUserItem.isCurrentUser(), holder.me);

                final String company = ImageLoader.getCompanyName(context.getResources(), user);
                if (company != null) {
                    holder.company.setText(company);
                } else {
                    ViewUtils.setGone(holder.company);
                }
                break;
        }

        final boolean isItemSelected = isSelected((S) user);
        holder.itemView.setSelected(isItemSelected);
        // The listener is replaced on every bind because holders are recycled across different
        // users.
        holder.itemView.setOnClickListener((View v) -> onAssigneeClicked(user, v));

        final String name = user.getDisplayName(context.getResources());
        // Users with a non-empty inheritedFrom value get their name wrapped in the
        // inherited-assignee string instead of the bare name.
        final String nameText = ViewUtils.isNotEmpty(user.getInheritedFrom())
                ? context.getString(R.string.section_assignee_inherit_checklist_assignee, name)
                : name;
        holder.name.setText(nameText);

        ViewUtils.setVisibleOrInvisible(currentUserItem.hasLetter(), holder.letter);
        // User rows set the letter activated, while bindUnassignedItem sets it not activated, so
        // the two row kinds can be styled apart.
        holder.letter.setActivated(true);

        // The text is cleared when there is no letter, so a recycled holder does not keep a
        // previous row's letter.
        holder.letter.setText(currentUserItem.hasLetter() ? currentUserItem.getLetter() : "");
        ViewUtils.setVisible(user.getUserType() == UserType.USER, holder.profile_image);
    }

    @Override
    protected void bindUnassignedItem(final BaseItemListHolder holder, final UnassignedItem<S> item) {
        // The base binding runs first, and this row's text, activation and selection are then set
        // on top of it.
        super.bindUnassignedItem(holder, item);

        final Context context = holder.itemView.getContext();
        final AssigneeListAdapter.AssigneeListHolder unassignedHolder = (AssigneeListAdapter.AssigneeListHolder) holder;
        unassignedHolder.letter.setText(item.getLetter());
        unassignedHolder.letter.setActivated(false);

        unassignedHolder.name.setText(context.getString(R.string.unassigned));

        final boolean isItemSelected = isSelected(item.getItem());
        unassignedHolder.itemView.setSelected(isItemSelected);

        ViewUtils.show(holder.letter);
        ViewUtils.hide(unassignedHolder.profile_image);
    }

    /**
     * Selectable wrapper that also records whether the item is the signed-in user; bindItemView
     * reads this for the me badge.
     */
    private static class CurrentUserItem<S extends User> extends SelectableItem<S> {
        private boolean isCurrentUser;

        public CurrentUserItem(final Resources resources, final S item, final boolean hasLetter, final boolean isCurrentUser) {
            super(resources, item, hasLetter);
            this.isCurrentUser = isCurrentUser;
        }

        public boolean isCurrentUser() {
            return isCurrentUser;
        }
    }

    static class AssigneeListHolder extends BaseItemListHolder {

        protected AssigneeListHolder() {
            super(null);
        }

    }
}
