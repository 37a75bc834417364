/*
 * RecyclerView adapter for the mention popup. Assignees with a null entitlement become title rows
 * (type 1), and all others become selectable person rows (type 0). Binding sets each row's
 * localized name and shows an avatar with a fallback image only for USER entitlements. On
 * selectable rows it also attaches a click handler that passes the chosen assignee to the
 * MentionListener.
 */
package com.evrinex.bim.docs.ui.issues.activities.comment;

import timber.log.Timber;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.AssigneeDisplay;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.List;

public class IssueCommentMentionAdapter extends RecyclerView.Adapter<IssueCommentMentionAdapter.MentionViewHolder> {

    /**
     * One holder class serves both row layouts. Its profile views are nullable, so a layout may
     * leave them out.
     */
    static class MentionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_name) TextView userName;
        @BindView(R.id.item_container) View itemContainer;
        @BindView(R.id.profile_image_container) @Nullable View profileImageContainer;
        @BindView(R.id.profile_image) @Nullable ImageView profileImage;
        @BindView(R.id.profile_image_default) @Nullable ImageView profileImageDefault;

        public MentionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void onItemClicked(AssigneeEntity assignee, View v) {
        listener.onMentionSelected(assignee);
    }

    public interface MentionListener {
        void onMentionSelected(AssigneeEntity assignee);
    }

    /**
     * The constructor replaces this empty list with the caller's list itself, not a copy. Later
     * changes to that list are not announced to the RecyclerView.
     */
    private List<AssigneeEntity> assignees = new ArrayList<>();
    private MentionListener listener;

    public IssueCommentMentionAdapter(List<AssigneeEntity> assignees, MentionListener listener) {
        this.assignees = assignees;
        this.listener = listener;
    }

    @Override
    public MentionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final View rowView;
        // getItemViewType only returns 0 or 1, so this adapter never reaches the default branch.
        switch(viewType) {
            case 0:
                rowView = layoutInflater.inflate(R.layout.issue_comment_mention_popup_item,
                                                 parent,
                                                 false);
                return new MentionViewHolder(rowView);
            case 1:
                rowView = layoutInflater.inflate(R.layout.issue_comment_mention_popup_title_item,
                                                 parent,
                                                 false);
                return new MentionViewHolder(rowView);
            default:
                Timber.e("Unsupported item type");
                return null;
        }
    }

    @Override
    public void onBindViewHolder(MentionViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        AssigneeEntity assignee = assignees.get(position);
        // Title rows get no click listener and cannot be chosen. RecyclerView recycles holders
        // only within one view type, so a title row never inherits a person row's listener.
        if (getItemViewType(position) == 0) {
            holder.itemContainer.setOnClickListener(view -> this.onItemClicked(assignee, view));
        }
        holder.userName.setText(assignee.getLocalizedName(context.getResources()));
        // Rows that are not USER, titles included, make the avatar area invisible but keep its
        // space.
        if (assignee.getEntitlement() == AssigneeType.USER) {
            AppUtils.setVisible(holder.profileImageContainer);
            AssigneeDisplay.loadAvatarWithFallback(
                    context,
                    assignee.getDescription(),
                    holder.profileImage,
                    holder.profileImageDefault,
                    R.drawable.ic_avatar_small);
        } else {
            AppUtils.setInvisible(holder.profileImageContainer);
        }
    }

    @Override
    public int getItemCount() {
        return assignees.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list of a header with null entitlement followed by a user gives types 1
        // and then 0.
        return assignees.get(position).getEntitlement() == null
                ? 1
                : 0;
    }
}
