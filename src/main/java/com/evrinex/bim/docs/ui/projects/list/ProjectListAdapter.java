/*
 * Shows a flat list of ProjectListItemModel rows in a RecyclerView using three row kinds: project
 * entries, group titles and initial letters. Each item's type ordinal is used as its view type.
 * onCreateViewHolder turns the ordinal back into the type to pick a layout and holder, and
 * onBindViewHolder casts both holder and item to the matching classes. setItems replaces the list
 * and the filter text together and redraws everything. Project rows highlight the filter text in
 * their names and report taps to the ProjectSelectionListener passed in at construction.
 */
package com.evrinex.bim.docs.ui.projects.list;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.list.ProjectListInitialCharacter;
import com.evrinex.bim.docs.data.model.project.list.ProjectListItem;
import com.evrinex.bim.docs.data.model.project.list.ProjectListItemModel;
import com.evrinex.bim.docs.data.model.project.list.ProjectListTitle;
import com.evrinex.bim.docs.project.callbacks.ProjectSelectionListener;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.BaseProjectItemViewHolder> {

    /**
     * Search text from the latest setItems call; when it is null or empty, no highlighting is
     * done.
     */
    private String filterText;
    /**
     * Starts empty so getItemCount is zero until the first setItems.
     */
    private List<ProjectListItemModel> items = new ArrayList<>();
    private final ProjectSelectionListener itemClickListener;

    public ProjectListAdapter(final ProjectSelectionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(final List<ProjectListItemModel> items, String text) {
        // The list is kept by reference and is not diffed, so notifyDataSetChanged rebinds every
        // visible row.
        this.items = items;
        this.filterText = text;
        notifyDataSetChanged();
    }

    @Override
    public ProjectListAdapter.BaseProjectItemViewHolder
    onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final ProjectListItemModel.ProjectListItemType type =
                ProjectListItemModel.ProjectListItemType.fromOrdinal(viewType);
        switch (type) {
            case PROJECT_ENTITY:
                return new ProjectItemViewHolder(
                        layoutInflater.inflate(R.layout.project_list_project_item, parent, false));
            case PROJECT_GROUP_TITLE:
                return new GroupTitleViewHolder(
                        layoutInflater.inflate(R.layout.project_list_title_item, parent, false));
            case INITIAL_CHARACTER:
                return new InitialCharacterViewHolder(
                        layoutInflater.inflate(R.layout.project_list_initial_character, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final ProjectListAdapter.BaseProjectItemViewHolder holder, final int position) {
        // The casts below hold because each item type maps to one ordinal, and each ordinal maps
        // to one holder class; for example, a PROJECT_ENTITY item always gets a
        // ProjectItemViewHolder.
        ProjectListItemModel item = items.get(position);
        ProjectListItemModel.ProjectListItemType type = item.type();
        switch (type) {
            case PROJECT_ENTITY:
                bindProjectItem((ProjectItemViewHolder) holder, (ProjectListItem) item, position);
                break;
            case PROJECT_GROUP_TITLE:
                bindGroupTitle((GroupTitleViewHolder) holder, (ProjectListTitle) item);
                break;
            case INITIAL_CHARACTER:
                bindInitialCharacter((InitialCharacterViewHolder) holder, (ProjectListInitialCharacter) item);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return items.get(position).type().ordinal();
    }

    private void bindProjectItem(ProjectItemViewHolder viewHolder, ProjectListItem item, final int position) {
        final ProjectEntity projectEntity = item.getProjectEntity();
        // Captures the position at bind time; the listener is replaced on every bind, so a
        // recycled view reports its current item.
        final View.OnClickListener onProjectClickListener = view -> onItemClicked(projectEntity, position, view);
        viewHolder.itemView.setOnClickListener(onProjectClickListener);

        final SpannableStringBuilder spannableTitle = new SpannableStringBuilder(projectEntity.getName());

        // Highlight the filter text in the project name
        if (!AppUtils.isNullOrEmpty(filterText)) {
            ViewUtils.highlightMatches(spannableTitle, filterText);
        }

        viewHolder.title.setText(spannableTitle);
        viewHolder.description.setText(projectEntity.getAccountDisplayName());
        AppUtils.setVisibleOrInvisible(item.isSelected(), viewHolder.selectedIndicator);

        // The separator is hidden under the last row and above a group title. Example: for [Recent
        // title, P1, P2, All title, A, P3], P2 at index 2 sees a title next and hides its
        // separator, P3 at index 5 is the last row and hides it, and P1 and A keep theirs. A
        // letter row following a project does not hide the separator.
        boolean hideSeparator = false;
        if (position >= getItemCount() - 1) {
            hideSeparator = true;
        } else {
            // Reads the next row's type through the same ordinal round trip used in
            // onCreateViewHolder.
            if (ProjectListItemModel.ProjectListItemType.fromOrdinal(getItemViewType(position + 1)) ==
                    ProjectListItemModel.ProjectListItemType.PROJECT_GROUP_TITLE) {
                hideSeparator = true;
            }
        }
        AppUtils.setVisibleOrGone(!hideSeparator, viewHolder.itemSeparator);
    }

    private void bindGroupTitle(GroupTitleViewHolder holder, ProjectListTitle item) {
        // Group titles come from string resource ids, so they follow the device locale.
        holder.title.setText(item.getGroup().getTitleResId());
    }

    private void bindInitialCharacter(InitialCharacterViewHolder holder, ProjectListInitialCharacter item) {
        // Turns the single character into a one-letter string.
        holder.title.setText(String.valueOf(item.getCharacter()));
    }

    private void onItemClicked(ProjectEntity projectEntity, int position, View view) {
        // The position passed on counts title and letter rows, not just projects.
        itemClickListener.onProjectSelected(projectEntity, position);
    }

    /**
     * Every row layout provides a title TextView; each subclass constructor binds it with
     * ButterKnife.bind, because this base constructor does not.
     */
    public abstract static class BaseProjectItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(butterknife.R.id.title)
        TextView title;

        public BaseProjectItemViewHolder(final View itemView) {
            super(itemView);
        }
    }

    /**
     * Project row: title, account description, selection indicator and separator.
     */
    public static class ProjectItemViewHolder extends BaseProjectItemViewHolder {

        @BindView(R.id.selected_indicator)
        View selectedIndicator;

        @BindView(R.id.description)
        TextView description;

        @BindView(R.id.item_separator)
        View itemSeparator;

        public ProjectItemViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class GroupTitleViewHolder extends BaseProjectItemViewHolder {

        public GroupTitleViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class InitialCharacterViewHolder extends BaseProjectItemViewHolder {

        public InitialCharacterViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
