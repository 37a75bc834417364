/*
 * Renders a read-only preview of a checklist template in a RecyclerView, with an editable header
 * at the top. onCreateViewHolder maps each item's type id to a layout and holder class, and
 * onBindViewHolder casts the item by the same type and calls the matching bind method, which
 * mostly disables or hides the interactive parts. The header's title, date, assignee and location
 * come from the injected presenter. That presenter is injected and attached when the adapter joins
 * a RecyclerView and detached when it leaves, and every bind depends on it. Title edits flow
 * through one shared watcher to the presenter, and presenter callbacks such as updateSaveState
 * rebind the last header holder.
 */
package com.evrinex.bim.docs.ui.checklists.template.item;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswer;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswerListResponse;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateItem;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateSection;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateHeaderItem;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateItem;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateItemType;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateSectionEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateType2;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.BaseChecklistItemsAdapter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ChangeEvents;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ListDiffer;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import app.logging.Logger;

/**
 * Our adapter for checklist template item view. We mostly use the implementation provided from
 * {@link BaseChecklistItemsAdapter}, extending it to add the behavior and add modifications to
 * adapt it to the template nature of the fragment.
 */
public class ChecklistTemplateItemsAdapter
        extends BaseChecklistItemsAdapter<ChecklistTemplateItem> implements ChecklistTemplateItemDetailView {

    /**
     * The most recently bound header holder, kept so updateSaveState can refresh it outside the
     * normal bind cycle; it stays null until a header row is bound.
     */
    private TemplateHeaderViewHolder headerHolder;

    /**
     * Used only to build the dialog in showUnavailable.
     */
    private Context context;

    /**
     * Injected in onAttachedToRecyclerView rather than in the constructor, so it is null until the
     * adapter is attached to a list.
     */
    @Inject
    ChecklistTemplateItemDetailPresenter presenter;

    /**
     * Read by the header holder's constructor to decide whether the location-based row is shown.
     */
    @Inject
    AppSettingsStore settings;

    /**
     * One watcher shared by all header binds; bindHeader removes it before adding it again, so a
     * view never carries it twice.
     */
    private TitleTextWatcher titleWatcher = new TitleTextWatcher();

    public ChecklistTemplateItemsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Detaches the presenter first, so it stops calling back into this adapter as its view
        // once the list is gone.
        presenter.detachView();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((TopFragmentActivity)recyclerView.getContext()).getActivityComponent().injectChecklistTemplateItemsAdapter(this);
        presenter.attachDetailView(this);
    }

    public void setItems(List<ChecklistTemplateItem> checklistTemplateItems, Map<String, FileEntity> filesMap) {
        // The files map goes to the presenter before the new item list is diffed in, so later
        // binds resolve attachment names against the new map.
        presenter.setAttachments(filesMap);
        ListDiffer.applyDiffToAdapter(items, checklistTemplateItems, this);
    }

    @Override
    public void onBindViewHolder(BaseChecklistItemsAdapter.BaseViewHolder holder, int position) {
        // The item's type picks both the holder cast and the item cast below; they match the
        // holders that onCreateViewHolder builds for the same type id.
        ChecklistTemplateItem itemView = items.get(position);
        Logger.debug("onBindViewHolder: %s", itemView);

        switch (itemView.type()) {
            case CUSTOM_HEADER:
                bindHeader((TemplateHeaderViewHolder) holder, (ChecklistTemplateHeaderItem) itemView);
                break;
            case SECTION:
                bindSection((SectionViewHolder) holder, (ChecklistTemplateSectionEntity) itemView);
                break;
            case SECTION_SIGNATURE:
                bindSignatureSection((SectionHeaderViewHolder) holder, (ChecklistSignatureTemplateSection) itemView);
                break;
            // Textual and numeric items share one holder and one binder; bindTextItem only picks a
            // different hint for numeric ones.
            case SECTION_ITEM_TEXTUAL:
            case SECTION_ITEM_NUMERIC:
                bindTextItem((SectionItemTextViewHolder) holder, (ChecklistTemplateSectionItemEntity) itemView);
                break;
            case SECTION_ITEM_POSITIVE_NEGATIVE:
                bindPositiveNegativeItem((SectionItemPositiveNegativeViewHolder) holder,
                        (ChecklistTemplateSectionItemEntity) itemView);
                break;
            case SECTION_ITEM_SINGLE_LIST:
            case SECTION_ITEM_MULTIPLE_LIST:
                bindAnswerList((SectionItemAnswerListViewHolder) holder,
                        (ChecklistTemplateSectionItemEntity) itemView);
                break;
            case SECTION_ITEM_SIGNATURE:
                bindSignatureItem((SectionItemSignatureViewHolder) holder, (ChecklistSignatureTemplateItem) itemView);
                break;
            // Unhandled types are only logged, and the holder is left as it was.
            default:
                Logger.error("Missing implementation for checklist template item of type %s", itemView.type());
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeInt) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The ids come from getItemViewType, which returns the item type's id; an id with no
        // matching type gives null here.
        ChecklistTemplateItemType viewType = ChecklistTemplateItemType.fromId(viewTypeInt);

        if (viewType == null) {
            Logger.error("Couldn't find checklist template item type with id %s, missing implementation, returning null view holder", viewTypeInt);
            return null;
        }

        switch (viewType) {
            case CUSTOM_HEADER:
                return new TemplateHeaderViewHolder(inflater.inflate(R.layout.checklist_template_header, parent, false));
            case SECTION:
                return new SectionViewHolder(inflater.inflate(R.layout.checklist_items_section, parent, false));
            case SECTION_SIGNATURE:
                // Signature sections reuse the plain section layout but get a different holder
                // class.
                return new SectionHeaderViewHolder(inflater.inflate(R.layout.checklist_items_section, parent, false));
            case SECTION_ITEM_SIGNATURE:
                return new SectionItemSignatureViewHolder(
                        inflater.inflate(R.layout.checklist_items_signature_section_item, parent, false));
            case SECTION_ITEM_TEXTUAL:
            case SECTION_ITEM_NUMERIC:
                return new SectionItemTextViewHolder(
                        inflater.inflate(R.layout.checklist_items_section_item_text_view, parent, false));
            case SECTION_ITEM_POSITIVE_NEGATIVE:
                return new SectionItemPositiveNegativeViewHolder(
                        inflater.inflate(R.layout.checklist_items_section_item_positive_negative, parent, false));
            case SECTION_ITEM_SINGLE_LIST:
            case SECTION_ITEM_MULTIPLE_LIST:
                return new SectionItemAnswerListViewHolder(
                        inflater.inflate(R.layout.checklist_items_section_item_list_view, parent, false));
            default:
                Logger.error("Missing implementation for checklist template item of type %s", viewType);
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type().getId();
    }

    //region Generic binding utils
    private void bindItemBase(SectionItemViewHolder holder, ChecklistTemplateSectionItemEntity item) {
        // Builds the numbered label from the section index and item number; for example, section 2
        // item 3 fills the format resource with the strings "2" and "3".
        final String itemTitle = holder.itemView
                .getResources()
                .getString(R.string.checklist_section_item_title,
                        String.valueOf(item.getSectionIndex()), String.valueOf(item.getNumber()));

        // The label and the optional marker are bolded through HTML, then the item title follows.
        // For a required item the marker is an empty string, so the bold part ends with a space,
        // as in "<b>label </b> title".
        String title = String.format(
                "<b>%s %s</b> %s",
                itemTitle,
                item.getIsRequired()
                        ? ""
                        : holder.itemView.getContext().getString(R.string.optional_parentheses),
                item.getTitle());

        holder.title.setText(Html.fromHtml(title));

        // Instructions are reduced to one text; the description view is hidden when that text is
        // empty or null.
        String instructions = AppUtils.getSingleInstructionText(item.getInstructions());
        holder.description.setText(instructions);
        AppUtils.setVisibleOrGone(!TextUtils.isEmpty(instructions), holder.description);

        // Issues, bottom bar and attachments container are hidden first; bindTemplateAttachments
        // then receives the item's attachment names and the presenter that holds the files map.
        AppUtils.setGone(holder.issuesContainer,
                holder.bottomBar,
                holder.attachmentsContainer);

        bindTemplateAttachments(holder, item.getAttachmentNames(), presenter);
    }

    private void bindAnswer(SectionItemAnswerListViewItemHolder holder, SectionItemPossibleAnswer answer) {
        // List answers appear as disabled buttons that carry only their description.
        holder.selectedAnswerButton.setText(answer.getDescription());
        holder.selectedAnswerButton.setEnabled(false);
    }

    private void bindAnswerButton(@NonNull ChecklistTemplateSectionItemEntity item,
                                  @NonNull TextView answerButton,
                                  @NonNull SectionItemResponseType.ResponseValue positiveYesValue,
                                  @NonNull SectionItemResponseType.ResponseType responseType) {
        // The label depends on both the response type and the value this button stands for; the
        // text style is taken from the item's own response type.
        answerButton.setText(responseType.getStringRes(positiveYesValue));
        answerButton.setEnabled(false);
        setResponseTextStyle(item.getResponseType().getResponseType(), answerButton, positiveYesValue);
    }
    //endregion

    //region Type-specific binding
    private void bindSection(SectionViewHolder viewHolder, ChecklistTemplateSectionEntity sectionEntity) {
        // Progress, done button and completion indicator are hidden and the row is disabled,
        // leaving only the numbered title.
        AppUtils.setGone(viewHolder.sectionProgress, viewHolder.doneButton,
                viewHolder.sectionProgress, viewHolder.completedIndicator);

        viewHolder.itemView.setEnabled(false);

        // The title reads as position, then title; for example, position 2 and title "Safety" give
        // "2. Safety".
        final String sectionTitle = String.format(
                "%s. %s",
                String.valueOf(sectionEntity.getPosition()),
                sectionEntity.getTitle());

        viewHolder.title.setText(sectionTitle);
    }

    private void bindSignatureSection(SectionHeaderViewHolder viewHolder, ChecklistSignatureTemplateSection section) {
        Resources res = viewHolder.itemView.getResources();

        AppUtils.setVisible(viewHolder.sectionProgress);

        // The signed count is always passed as 0. For example, 3 total signatures fill the
        // resource with 0 and 3, and then a space and the signatures word are appended.
        String progress = res.getString(R.string.checklist_section_progress, 0, section.getTotalSignatures());
        progress += " " + res.getString(R.string.signatures);
        viewHolder.sectionProgress.setText(progress);

        viewHolder.title.setText(R.string.required_signatures);

        AppUtils.setGone(viewHolder.doneButton, viewHolder.completedIndicator);
    }

    private void bindSignatureItem(SectionItemSignatureViewHolder holder, ChecklistSignatureTemplateItem item) {
        final Resources res = holder.itemView.getResources();

        // Shows the numbered title and the required-by value. Name and company always read as
        // unspecified, and every tappable part below is disabled, hidden or made invisible.
        holder.title.setText(res.getString(R.string.signature_counter, item.getDisplayIndex()));

        holder.requiredBy.setText(item.getRequiredBy());
        holder.requiredName.setText(R.string.unspecified);
        holder.requiredCompany.setText(R.string.unspecified);

        AppUtils.setGone(
                holder.signatureContainer,
                holder.signedDetails,
                holder.deleteBtn,
                holder.tapToSign);
        AppUtils.setVisible(holder.signatureEmptyContainer);

        holder.requiredByContainer.setEnabled(false);
        holder.requiredNameContainer.setEnabled(false);
        holder.requiredCompanyContainer.setEnabled(false);

        holder.signatureEmptyContainer.setEnabled(false);

        AppUtils.setInvisible(holder.requiredNameEditArrow, holder.requiredCompanyEditArrow);
        holder.signatureOverlay.setEnabled(false);
        holder.signatureOverlayPencil.setEnabled(false);
    }

    private void bindTextItem(SectionItemTextViewHolder viewHolder, ChecklistTemplateSectionItemEntity item) {
        bindItemBase(viewHolder, item);

        // The edit field is hidden, and the container is marked selected and activated for its
        // state-based appearance.
        AppUtils.setGone(viewHolder.contentEdit);
        viewHolder.contentContainer.setSelected(true);
        viewHolder.contentContainer.setActivated(true);

        // Numeric items get the numeric hint; every other type routed here gets the plain response
        // hint.
        boolean isNumerical = item.getResponseType().getResponseType().equals(SectionItemResponseType.ResponseType.NUMERIC);
        int hintResId = isNumerical ? R.string.add_a_numeric_response : R.string.add_a_response;
        viewHolder.content.setHint(hintResId);
    }

    private void bindPositiveNegativeItem(SectionItemPositiveNegativeViewHolder viewHolder,
                                          ChecklistTemplateSectionItemEntity item) {
        bindItemBase(viewHolder, item);

        // The three answer buttons are bound the same way and disabled, and differ only in the
        // value each stands for.
        SectionItemResponseType.ResponseType type = item.getResponseType().getResponseType();

        bindAnswerButton(item, viewHolder.positive, SectionItemResponseType.ResponseValue.POSITIVE, type);
        bindAnswerButton(item, viewHolder.negative, SectionItemResponseType.ResponseValue.NEGATIVE, type);
        bindAnswerButton(item, viewHolder.na, SectionItemResponseType.ResponseValue.NOT_APPLICABLE, type);
    }

    private void bindAnswerList(SectionItemAnswerListViewHolder viewHolder, ChecklistTemplateSectionItemEntity item) {
        bindItemBase(viewHolder, item);
        // Clears answer rows from an earlier bind, because the holder may be recycled from another
        // item.
        viewHolder.answerListContainer.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(viewHolder.itemView.getContext());

        final SectionItemPossibleAnswerListResponse answerList = item.getResponseType().getPossibleAnswerList();

        // The answer list may be null.
        if (answerList == null) {
            // With no list, the container stays empty and the more-container keeps the visibility
            // it had before.
            return;
        }

        final List<SectionItemPossibleAnswer> answers = answerList.getPossibleAnswers();
        // Sorts the returned list in place with ANSWER_SORT_ORDER, so the rows are inflated in
        // that order.
        Collections.sort(answers, ANSWER_SORT_ORDER);

        final SectionItemResponseType.ResponseType responseType = item.getResponseType().getResponseType();

        for (int i = 0; i < answers.size(); i++) {
            final SectionItemPossibleAnswer answer = answers.get(i);

            // The layout is chosen for each answer from the item's response type; for any other
            // type the id stays 0 and an error is logged.
            int layoutResId = 0;
            switch(responseType) {
                case LIST_MULTIPLE:
                    layoutResId = R.layout.checklist_items_section_item_multiple_list_item_view;
                    break;
                case LIST_SINGLE:
                    layoutResId = R.layout.checklist_items_section_item_single_list_item_view;
                    break;
                default:
                    Logger.error("Can't find layout for unknown response type %s", responseType);
            }
            SectionItemAnswerListViewItemHolder holder = new SectionItemAnswerListViewItemHolder(
                    inflater.inflate(layoutResId, viewHolder.answerListContainer, false));

            bindAnswer(holder, answer);
            viewHolder.answerListContainer.addView(holder.itemView);
        }

        // The more-container is hidden once the answer rows are added, since this loop inflates
        // every answer.
        AppUtils.setGone(viewHolder.answerListMoreContainer);
    }

    @Override
    public void updateSaveState() {
        // If no header has been bound yet, there is nothing to refresh.
        if (headerHolder != null) {
            bindHeader(headerHolder);
        }
    }

    /**
     * Refreshes the header fields that come from the presenter; it is called from the item bind
     * below and from updateSaveState.
     */
    private void bindHeader(TemplateHeaderViewHolder holder) {
        final Resources res = holder.itemView.getResources();
        final String title = presenter.getDescription(holder);

        // Text is set only when it differs, because setText on a view that already has the watcher
        // would send the same description back to the presenter.
        if (!Objects.equals(title, holder.mTitle.getText().toString())) {
            holder.mTitle.setText(title);
        }

        // Removing before adding keeps rebinds from stacking listeners on the same view; the
        // watcher then reports to whichever header was bound last.
        holder.mTitle.removeTextChangedListener(titleWatcher);
        holder.mTitle.addTextChangedListener(titleWatcher);
        titleWatcher.setHeader(holder);

        String formattedDate = presenter.getFormattedDate();
        // A date, assignee or location that is empty or missing falls back to a placeholder
        // string.
        if (!AppUtils.isNullOrEmpty(formattedDate)) {
            holder.mScheduleDateText.setText(formattedDate);
        } else {
            holder.mScheduleDateText.setText(R.string.unspecified);
        }

        AssigneeEntity assigneeEntity = presenter.getAssignee();
        String assignee = null;

        if (assigneeEntity != null) {
            // The assignee text is derived from the entity and the resources; a null entity leaves
            // it null, so the unassigned text is shown.
            assignee = assigneeEntity.getSubtitle(res);
        }

        if (!AppUtils.isNullOrEmpty(assignee)) {
            holder.mAssignedToText.setText(assignee);
        } else {
            holder.mAssignedToText.setText(R.string.unassigned);
        }

        final String lbsLoc = presenter.getLocation();

        if (!AppUtils.isNullOrEmpty(lbsLoc)) {
            holder.mLbsLocationText.setText(lbsLoc);
        } else {
            holder.mLbsLocationText.setText(R.string.unspecified);
        }

        // Listeners are set again on every bind, and each click forwards to the presenter's
        // matching edit action.
        holder.mAssignedToContainer.setOnClickListener(this::onAssignedToClick);
        holder.mScheduleDateContainer.setOnClickListener(this::onScheduleDateClick);
        holder.mLbsLocationContainer.setOnClickListener(this::onLbsLocationClick);
    }

    private void onScheduleDateClick(View view) {
        presenter.editScheduleDate();
    }

    private void onAssignedToClick(View view) {
        presenter.editAssignee();
    }

    private void onLbsLocationClick(View view) {
        presenter.editLocation();
    }
    //endregion

    //region View holders

    /**
     * View holder class for the items containing the title of the checklist items.
     */
    public class TemplateHeaderViewHolder extends BaseViewHolder implements ValueCallback {

        @BindView(R.id.title_wrapper)
        TextInputLayout mTitleWrapper;

        @BindView(butterknife.R.id.title)
        TextView mTitle;

        @BindView(R.id.assigned_to_container)
        View mAssignedToContainer;

        @BindView(R.id.assigned_to_text)
        TextView mAssignedToText;

        @BindView(R.id.location_container)
        View mLocationContainer;

        @BindView(R.id.lbs_location_container)
        View mLbsLocationContainer;

        @BindView(R.id.lbs_location_text)
        TextView mLbsLocationText;

        @BindView(R.id.due_date_container)
        View mScheduleDateContainer;

        @BindView(R.id.due_date_text)
        TextView mScheduleDateText;

        @BindView(R.id.checklist_details_overview_description_title)
        View mDescriptionTitle;

        @BindView(R.id.checklist_details_overview_description)
        TextView mDescription;

        @BindView(R.id.checklist_details_overview_type_title)
        TextView mTypeTitle;

        @BindView(R.id.checklist_details_overview_type)
        TextView mType;

        /**
         * Reads the injected settings, so holders can be created only after the adapter has been
         * attached and injected.
         */
        public TemplateHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The plain location row is always hidden; the location-based row shows only when the
            // setting is enabled.
            AppUtils.setGone(mLocationContainer);
            AppUtils.setVisibleOrGone(settings.isLbsEnabled(), mLbsLocationContainer);

            // A placeholder space is set while hint animation is off, so the hint moves straight
            // to its collapsed position without animating; animation is then turned back on for
            // user edits.
            mTitleWrapper.setHintAnimationEnabled(false);
            mTitle.setText(" ");
            mTitleWrapper.setHintAnimationEnabled(true);
        }

        /**
         * Receives whether the title is empty; an empty title shows the error message, and
         * otherwise the error is cleared.
         */
        @Override
        public void onResult(boolean isEmpty) {
            mTitleWrapper.setError(isEmpty ? itemView.getContext().getString(R.string.edit_issue_title_error_message) : null);
        }
    }
    //endregion

    @Override
    public void showError(ErrorInfo errorInfo) {
        // Errors are only logged here, while the fragment shows its own errors to the user.
        Logger.logError(errorInfo);
    }

    @Override
    public void updateEditability() {
        // Rebinds every row, so all bound views reflect the presenter's current state.
        notifyDataSetChanged();
    }

    /**
     * Entry point for the header row: it remembers the holder for updateSaveState, fills the
     * fields that come only from the template, then fills the presenter-backed fields.
     */
    private void bindHeader(TemplateHeaderViewHolder viewHolder, ChecklistTemplateHeaderItem headerItem) {
        headerHolder = viewHolder;
        ChecklistTemplateEntity template = headerItem.getItem();

        // The description title and text are shown together, and only when the template has
        // instructions.
        String description = template.getAttributes().getInstructions();
        AppUtils.setVisibleOrGone(!AppUtils.isNullOrEmpty(description), viewHolder.mDescriptionTitle,
                viewHolder.mDescription);
        viewHolder.mDescription.setText(description);

        ChecklistTemplateType2 templateType = template.getAttributes().getType();
        // The type title and value are shown only when a type is present; a missing type is also
        // logged as an error.
        boolean hasType = templateType != null;
        AppUtils.setVisibleOrGone(hasType, viewHolder.mTypeTitle, viewHolder.mType);
        if (hasType) {
            viewHolder.mType.setText(templateType.getName());
        } else {
            Logger.error("Reached unreachable code, binding unsupported template type, missing handling, item shouldn't even be queried from the DB");
        }

        // headerHolder was just set to viewHolder, so this refreshes the same holder.
        bindHeader(headerHolder);
    }

    @Override
    public void showUnavailable(@StringRes int title, @StringRes int subtitle) {
        // Shows a dialog built from the two string resources, with the got-it text as its button
        // label.
        DialogUtils.createTitledDialog(context, context.getString(title), context.getString(subtitle),
                context.getString(R.string.got_it), null, true).show();
    }

    /**
     * Forwards each title change to the presenter together with the header callback, so the
     * presenter can report emptiness back through onResult.
     */
    private class TitleTextWatcher implements TextWatcher{

        private ValueCallback header;

        void setHeader(ValueCallback header) {
            this.header = header;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //Do nothing
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs for user typing and also for setText calls in bindHeader when the text differs.
            presenter.setDescription(editable.toString(), header);
        }
    }
}
