/*
 * Binds a flat list of checklist elements (section headers, section assignee rows, a signature
 * section header, question items of several response kinds, and signature slots) into RecyclerView
 * rows, and forwards taps to the ChecklistItemAdapterView presenter. getItemViewType turns each
 * element's type into an id. onCreateViewHolder maps that id back to a layout and holder, and
 * onBindViewHolder casts the element to the matching model before calling one bind method.
 * Per-item issues, photos and "show more" flags arrive through updateData and are read during
 * binding, while section statuses are recorded when a section header is bound and read later by
 * answer-list items. The date formatter and issue text helper are injected only when the adapter
 * is attached to a RecyclerView, and a single photo source popup with its subscription is kept at
 * a time.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAction;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistElement;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemsSummary;
import com.evrinex.bim.docs.data.model.checklist.ChecklistPermission;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemNote;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionStatus;
import com.evrinex.bim.docs.data.model.checklist.ProcessedChecklistSection;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswer;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswerListResponse;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType.ResponseType;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType.ResponseValue;
import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistFormalSignatureAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.SignatureSection;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.sync.ChecklistRequestBuilder;
import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim.docs.ui.photos.PhotoSource;
import com.evrinex.bim.docs.ui.photos.PhotoSourceMenu;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.AssigneeDisplay;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.DocUtils;
import com.evrinex.bim.docs.util.ListDiffer;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

import timber.log.Timber;

/**
 * Adapter for section details view.
 */
public class ChecklistItemsAdapter extends BaseChecklistItemsAdapter<ChecklistElement> {

    /**
     * Receives the clicks forwarded from the bound rows and supplies the read-only flag and
     * per-item answer options. It is also handed to the photo adapter and to template attachment
     * binding.
     */
    private final ChecklistItemAdapterView presenter;

    /**
     * Injected in onAttachedToRecyclerView, so it is null until then. formatSignedDetails
     * dereferences it for every signature row.
     */
    @Inject
    protected DateFormatter dateFormatter;

    /**
     * Item id -> List of attached (FieldIssueEntity).
     */
    private Map<String, Pair<List<FieldIssueEntity>, Integer>> issuesBySectionItem;

    /**
     * Item id -> List of attached (ChecklistItemAttachmentEntity).
     */
    private Map<String, List<ChecklistItemAttachmentEntity>> photosByItemId;

    /**
     * Section id -> {@link ChecklistSectionStatus}
     */
    private Map<String, ChecklistSectionStatus> sectionStatuses;

    /**
     * Item id -> Boolean (determines if "show more" was tapped).
     */
    private Map<String, Boolean> showMoreStates;

    /**
     * The current photo source menu. Only one is kept, and showPhotoPopup opens no second one
     * while this one is showing.
     */
    private PhotoSourceMenu photoPopup;
    /**
     * Subject handed to the popup. The selections it emits are delivered through
     * photoSubscription.
     */
    private PhotoSourceSubject photoPresenter;
    /**
     * Subscription to photoPresenter's selections. It is replaced on each new popup and
     * unsubscribed when a showing popup is dismissed.
     */
    private Subscription photoSubscription;

    /**
     * Injected together with dateFormatter. bindIssue uses it to render each issue's status view.
     */
    @Inject
    protected IssueTextHelper issueTextHelper;

    /**
     * Instantiates a new Checklist items adapter.
     *
     * @param presenter the presenter
     */
    public ChecklistItemsAdapter(@NonNull ChecklistItemAdapterView presenter) {
        // The status, issue and photo maps start empty. updateData later replaces the issue and
        // photo maps with the caller's, while statuses fill in as section headers are bound.
        this.sectionStatuses = new HashMap<>();
        this.issuesBySectionItem = new HashMap<>();
        this.photosByItemId = new HashMap<>();
        this.presenter = presenter;
    }

    /**
     * Binds a three-choice item: the shared header first, then the positive, negative and
     * not-applicable options, each highlighted only when it equals the stored response value.
     */
    private void bindPositiveNegativeItem(@NonNull SectionItemPositiveNegativeViewHolder vh,
            @NonNull final ChecklistSectionItem item) {
        bindSectionItemHeader(vh, item);

        ResponseType responseType = item.getResponseType();
        ResponseValue selected = item.getResponseValue();
        bindResponseOption(item, vh.positive, ResponseValue.POSITIVE, responseType, selected);
        bindResponseOption(item, vh.negative, ResponseValue.NEGATIVE, responseType, selected);
        bindResponseOption(item, vh.na, ResponseValue.NOT_APPLICABLE, responseType, selected);
        // The dividers follow the selection. With nothing selected both show; POSITIVE keeps only
        // the right one, NOT_APPLICABLE only the left one, and NEGATIVE hides both.
        AppUtils.setVisibleOrInvisible(selected == null || selected == ResponseValue.POSITIVE, vh.rightDivider);
        AppUtils.setVisibleOrInvisible(selected == null || selected == ResponseValue.NOT_APPLICABLE, vh.leftDivider);
    }

    /**
     * Builds one row per visible possible answer under the shared header, ordering and collapsing
     * the rows according to the section's recorded status and the item's "show more" flag.
     */
    private void bindAnswerList(@NonNull SectionItemAnswerListViewHolder vh, @NonNull final ChecklistSectionItem item) {
        bindSectionItemHeader(vh, item);
        // Drops rows inflated by an earlier bind, since this holder may be recycled from another
        // item and rows are added again below.
        vh.answerListContainer.removeAllViews();
        final Context context = vh.itemView.getContext();
        LayoutInflater inflater = LayoutInflater.from(vh.itemView.getContext());
        final SectionItemPossibleAnswerListResponse possibleAnswerList = item.getAttributes().getResponse()
                .getPossibleAnswerList();
        // Without a possible-answer list only the header is bound. The container stays empty, and
        // the show-more controls keep whatever state they had before.
        if (possibleAnswerList == null) {
            return;
        }
        List<SectionItemPossibleAnswer> possibleAnswers = new ArrayList<>();
        // The status comes from sectionStatuses, which bindSectionHeader fills, so the section's
        // header must be bound before its list items. Completed sections show selected answers
        // first and then unselected ones. Open sections show all answers in ANSWER_SORT_ORDER. Any
        // other status leaves the list empty and no rows are built.
        switch (sectionStatuses.get(item.getSectionId())) {
            case COMPLETED:
                sortAnswersBySelection(item, possibleAnswerList, possibleAnswers);
                break;
            case NOT_COMPLETED:
                // Sorts the list returned by getPossibleAnswers in place instead of sorting a
                // copy.
                possibleAnswers = possibleAnswerList.getPossibleAnswers();
                Collections.sort(possibleAnswers, ANSWER_SORT_ORDER);
                break;
            default:
                Timber.d("Can't find section id %s status.", item.getSectionId());
                break;
        }

        // Example: five possible answers with two selected give unselectedCount 3. In a completed
        // section this turns the "more" logic on, and with no tap recorded for the item only the
        // two selected rows are built while the button offers the three unselected ones.
        final int unselectedCount = possibleAnswerList.getPossibleAnswers().size()
                - ChecklistRequestBuilder.countSelectedAnswers(item);
        boolean moreLogicNeeded = unselectedCount > 0
                && ChecklistSectionStatus.COMPLETED.equals(sectionStatuses.get(item.getSectionId()));
        // An item missing from showMoreStates counts as not tapped, so isShowAll is true and
        // unselected answers stay hidden.
        boolean isShowAll = !AppUtils.isTrue(showMoreStates.get(item.getId()));
        final boolean showMore = moreLogicNeeded && isShowAll;
        AppUtils.setVisibleOrGone(showMore, vh.answerListMoreNextButton);
        AppUtils.setVisibleOrGone(moreLogicNeeded, vh.answerListMoreContainer);
        // The button text shows the unselected count while collapsed and the show-less text once
        // the item's flag is set.
        vh.answerListMoreButton.setText(isShowAll
                ? context.getString(R.string.checklist_item_list_show_unselected, unselectedCount)
                : context.getString(R.string.show_less));
        // The listener is cleared when the "more" logic is off, so a recycled button does not keep
        // a previous item's action.
        vh.answerListMoreButton.setOnClickListener(
                moreLogicNeeded ? v -> onShowMoreClicked(item, v) : null);

        ResponseType responseType = item.getAttributes().getResponse().getResponseType();
        for (int i = 0; i < possibleAnswers.size(); i++) {
            SectionItemPossibleAnswer possibleAnswer = possibleAnswers.get(i);
            // Unselected answers are skipped only while collapsed. In open sections
            // moreLogicNeeded is false, so every answer gets a row.
            if (moreLogicNeeded && isShowAll && !item.isAnswerSelected(possibleAnswer.getLabel())) {
                continue;
            }
            @LayoutRes int layoutId;
            // Single-choice and multiple-choice lists share the holder but inflate different row
            // layouts, chosen here from the item's response type.
            switch (responseType) {
                case LIST_SINGLE:
                    layoutId = R.layout.checklist_items_section_item_single_list_item_view;
                    break;
                case LIST_MULTIPLE:
                    layoutId = R.layout.checklist_items_section_item_multiple_list_item_view;
                    break;
                default:
                    layoutId = 0; // this should never happen
                    Timber.e("Can't find layout for unknown response type %s", responseType);
                    break;
            }
            View itemView = inflater.inflate(layoutId, vh.answerListContainer, false);
            SectionItemAnswerListViewItemHolder itemVh = new SectionItemAnswerListViewItemHolder(itemView);
            bindAnswerOption(itemVh, possibleAnswer, item);
            vh.answerListContainer.addView(itemVh.itemView);
        }
    }

    /**
     * Binds one answer row. It is checked when the item's selection contains the answer's label,
     * and it is labelled with the answer's description.
     */
    private void bindAnswerOption(@NonNull SectionItemAnswerListViewItemHolder vh,
            @NonNull final SectionItemPossibleAnswer answer, @NonNull final ChecklistSectionItem item) {
        vh.selectedAnswerButton.setChecked(item.isAnswerSelected(answer.getLabel()));
        vh.selectedAnswerButton.setText(answer.getDescription());
        // Every row comes from the same layout, so each button gets a newly generated id to keep
        // ids unique within the container.
        vh.selectedAnswerButton.setId(View.generateViewId());
        vh.selectedAnswerButton.setOnClickListener(v -> onAnswerClicked(item, answer, v));
    }

    /**
     * Binds numeric and textual items, which share one holder. The hint depends on the response
     * type, and the stored answer text fills the content.
     */
    private void bindTextItem(@NonNull SectionItemTextViewHolder vh, @NonNull final ChecklistSectionItem item) {
        bindSectionItemHeader(vh, item);
        boolean numeric = item.getResponseType().equals(ResponseType.NUMERIC);
        vh.content.setHint(numeric
                ? R.string.add_a_numeric_response
                : R.string.add_a_response);
        vh.content.setText(item.getAttributes().getAnswerText());
        vh.contentContainer.setOnClickListener(v -> onContentClicked(item, v));
        // The edit indicator shows only with EDIT permission, which also sets the container's
        // selected state. The activated state marks an empty or missing answer, and tapping the
        // content always reaches the presenter.
        boolean editable = item.hasPermission(ChecklistAction.EDIT);
        AppUtils.setVisibleOrGone(editable, vh.contentEdit);
        vh.contentContainer.setActivated(AppUtils.isNullOrEmpty(item.getAttributes().getAnswerText()));
        vh.contentContainer.setSelected(editable);
    }

    /**
     * Binds one signature slot: the title with its display index, the signed or empty state, the
     * SVG graphic, the required signer details and the signed-by line.
     */
    private void bindSignatureItem(@NonNull SectionItemSignatureViewHolder vh,
            @NonNull final ChecklistSignatureEntity item) {
        Resources res = vh.itemView.getResources();
        vh.title.setText(res.getString(R.string.signature_counter, item.getAttributes().getDisplayIndex()));
        vh.signatureOverlayContainer.setOnClickListener(v -> onSignatureOverlayClicked(item, v));

        // Locked signatures show the signed container and others the empty placeholder, so exactly
        // one of the two is visible.
        final boolean isLocked = item.isLocked();
        AppUtils.setVisibleOrGone(isLocked, vh.signatureContainer);
        AppUtils.setVisibleOrGone(!isLocked, vh.signatureEmptyContainer);

        final ChecklistFormalSignatureAttributes details = item.getAttributes().getFormalSignature();
        final SignatureGraphic graphic = (details != null) ? details.getSignatureGraphic() : null;
        // The graphic is rendered only for a locked signature with formal signature details.
        // Otherwise the image is cleared, so a recycled holder never shows another slot's
        // signature.
        if (item.isLocked() && graphic != null) {
            DocUtils.renderSvgToImageView(graphic.getContent(), vh.imgSvgContent);
        } else {
            vh.imgSvgContent.setImageDrawable(null);
        }

        boolean readOnly = presenter.isReadOnly();
        vh.signatureOverlay.setEnabled(readOnly);
        vh.signatureOverlayPencil.setEnabled(readOnly);
        // Signature details
        String unspecified = res.getString(R.string.unspecified);

        // In two-panel mode the required-by text is wrapped in the required_by_name HTML template
        // and the separate required-by title is hidden. In single-panel mode the raw text is shown
        // under a visible title.
        CharSequence signedBy = item.getAttributes().getRequiredBy();
        boolean twoPanel = res.getBoolean(R.bool.is_two_panel_mode);
        if (twoPanel) {
            signedBy = Html.fromHtml(res.getString(R.string.required_by_name, signedBy));
        }
        String name = item.getAttributes().getRequiredName();
        // A null or empty required name or company falls back to the unspecified string.
        String displayName = AppUtils.isNullOrEmpty(name) ? unspecified : name;
        String company = item.getAttributes().getRequiredCompany();
        String displayCompany = AppUtils.isNullOrEmpty(company) ? unspecified : company;
        // The signed name, company and date exist only when formal signature details are present.
        // Otherwise all three are null, and formatSignedDetails picks its date-only template.
        String signedName = (details != null) ? details.getSignedName() : null;
        String signedCompany = (details != null) ? details.getSignedCompany() : null;
        String signedDate = (details != null) ? details.getSignedAt() : null;

        vh.requiredBy.setText(signedBy);
        vh.requiredName.setText(displayName);
        vh.requiredCompany.setText(displayCompany);
        vh.signedDetails.setText(formatSignedDetails(signedName, signedCompany, signedDate, res));
        vh.requiredByText.setText(signedBy);

        // Delete, required name and required company each forward the signature entity to a
        // different presenter call.
        vh.deleteBtn.setOnClickListener(v -> onDeleteSignatureClicked(item, v));
        vh.requiredNameContainer.setOnClickListener(v -> onRequiredNameClicked(item, v));
        vh.requiredCompanyContainer.setOnClickListener(v -> onRequiredCompanyClicked(item, v));
        if (twoPanel) {
            vh.requiredByTitle.setVisibility(View.GONE);
        } else {
            vh.requiredByTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses one of four HTML templates by which of the signed name and company are present. Date
     * and time come from the same server timestamp in the MDY and HMA formats. Example: an empty
     * name with a company set selects signed_by_company filled with company, date and time.
     */
    private CharSequence formatSignedDetails(String signedName, String signedCompany, String signedDate,
            Resources res) {
        final String date = dateFormatter.formatServerDate(DateFormatter.DateFormatType.MDY, signedDate);
        final String time = dateFormatter.formatServerDate(DateFormatter.DateFormatType.HMA, signedDate);
        if (AppUtils.isNullOrEmpty(signedName) && AppUtils.isNullOrEmpty(signedCompany)) {
            return Html.fromHtml(res.getString(R.string.signed_on_date, date, time));
        } else if (AppUtils.isNullOrEmpty(signedName)) {
            return Html.fromHtml(res.getString(R.string.signed_by_company, signedCompany, date, time));
        } else if (AppUtils.isNullOrEmpty(signedCompany)) {
            return Html.fromHtml(res.getString(R.string.signed_by_name, signedName, date, time));
        } else {
            return Html.fromHtml(res.getString(R.string.signed_by_name_company, signedName, signedCompany, date, time));
        }
    }

    /**
     * Binds the section assignee row from the section's first assignee only. Any further assignees
     * in the list are not shown.
     */
    private void bindAssigneeSection(@NonNull SectionAssigneeViewHolder vh,
            @NonNull final ChecklistSectionAssignee item) {

        Context context = vh.itemView.getContext();
        ChecklistSectionEntity section = item.getEntity();
        List<ChecklistAssignee> assignees = section.getAttributes().getAssignees();
        // A null or empty assignee list hides the profile block and shows the unassigned text.
        boolean showAssignee = !AppUtils.isEmptyCollection(assignees);
        AppUtils.setVisibleOrGone(showAssignee, vh.profileImageContainer, vh.assigneeName, vh.assigneeSubtitle);
        AppUtils.setVisibleOrGone(!showAssignee, vh.assigneeUnassignedOrRemoved);

        boolean canEdit = section.canEdit(ChecklistPermission.Assignees);
        AppUtils.setVisibleOrGone(canEdit, vh.editAssigneeIndicator);
        // Without assignee edit permission the edit indicator is hidden and the row's click
        // listener is cleared.
        vh.itemView.setOnClickListener(canEdit ? v -> onAssigneeClicked(item, v) : null);

        @StringRes int title = R.string.section_assignee_inherited;
        if (showAssignee) {
            ChecklistAssignee assignee = assignees.get(0);
            // Looks the assignee up in assigneeStore by id. A missing entry is shown as a removed
            // assignee instead.
            AssigneeEntity assigneeEntity = assigneeStore.getAssignee(assignee.getAssigneeId());
            if (assigneeEntity != null) {
                // profile pic
                String subtitle = null;
                int defaultImage = 0;
                // The entitlement picks the subtitle and the placeholder image. Roles and
                // companies use fixed labels, while a user is cast to UserEntity and shows its
                // company's name.
                switch (assigneeEntity.getEntitlement()) {
                    case ROLE:
                        subtitle = context.getString(R.string.role);
                        defaultImage = R.drawable.ic_role_placeholder;
                        break;
                    case COMPANY:
                        subtitle = context.getString(R.string.company);
                        defaultImage = R.drawable.ic_company_placeholder;
                        break;
                    case USER:
                        UserEntity user = (UserEntity) assigneeEntity;
                        subtitle = user.getCompany().getName();
                        defaultImage = R.drawable.ic_avatar_small;
                }
                String name = ViewUtils.resolveAssigneeName(context.getResources(), assigneeEntity, true,
                        R.string.unassigned);
                vh.assigneeName.setText(name);
                vh.assigneeSubtitle.setText(subtitle);
                AssigneeDisplay.loadProfileImage(context, assigneeEntity.getDescription(),
                        vh.profileImage, vh.profileImageDefault, defaultImage, R.color.gray_light);
                // An inactive assignee gets the plain section-assignee title, and an active one
                // keeps the inherited title.
                vh.title.setText(!assignee.getActive() ? R.string.section_assignee : title);
            } else {
                // Overrides the visibility set above: hides the profile block and shows the
                // removed label.
                AppUtils.setGone(vh.profileImageContainer, vh.assigneeName, vh.assigneeSubtitle);
                AppUtils.setVisible(vh.assigneeUnassignedOrRemoved);
                vh.title.setText(R.string.section_assignee);
                vh.assigneeUnassignedOrRemoved.setText(R.string.assignee_removed);
            }
        } else {
            vh.title.setText(R.string.section_assignee_inherited);
            vh.assigneeUnassignedOrRemoved.setText(R.string.unassigned);
        }
    }

    /**
     * Maps the type id from getItemViewType back to a ChecklistItemType and inflates its layout.
     * Section and signature-section headers share a layout but get different holders. Single and
     * multiple lists share one holder, as do numeric and textual items. An unknown id is logged
     * and yields null.
     */
    @Override
    public BaseChecklistItemsAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ChecklistItemType itemType = ChecklistItemType.fromId(viewType);
        if (itemType == null) {
            Timber.e("Couldn't find checklist item type with id %s, "
                    + "missing implementation, "
                    + "returning null view holder", viewType);
            return null;
        }
        View view;
        switch (itemType) {
            case SECTION:
                view = inflater.inflate(R.layout.checklist_items_section, parent, false);
                return new SectionViewHolder(view);
            case SECTION_ASSIGNEE:
                view = inflater.inflate(R.layout.checklist_items_section_assignee, parent, false);
                return new SectionAssigneeViewHolder(view);
            case SECTION_SIGNATURE:
                view = inflater.inflate(R.layout.checklist_items_section, parent, false);
                return new SectionHeaderViewHolder(view);
            case SECTION_ITEM_POSITIVE_NEGATIVE:
                view = inflater.inflate(R.layout.checklist_items_section_item_positive_negative, parent, false);
                return new SectionItemPositiveNegativeViewHolder(view);
            case SECTION_ITEM_SINGLE_LIST:
            case SECTION_ITEM_MULTIPLE_LIST:
                view = inflater.inflate(R.layout.checklist_items_section_item_list_view, parent, false);
                return new SectionItemAnswerListViewHolder(view);
            case SECTION_ITEM_NUMERIC:
            case SECTION_ITEM_TEXTUAL:
                view = inflater.inflate(R.layout.checklist_items_section_item_text_view, parent, false);
                return new SectionItemTextViewHolder(view);
            case SECTION_ITEM_SIGNATURE:
                view = inflater.inflate(R.layout.checklist_items_signature_section_item, parent, false);
                return new SectionItemSignatureViewHolder(view);
        }
        Timber.e("Missing implementation for checklist item of type %s", itemType);
        return null;
    }

    /**
     * The label depends on both the response type and the value, so the same value can read
     * differently across response types. The option is selected only when it equals the stored
     * value, and a null selection matches none.
     */
    private void bindResponseOption(@NonNull final ChecklistSectionItem item, @NonNull TextView option,
            @NonNull ResponseValue val, @NonNull ResponseType type, @Nullable ResponseValue selectedVal) {
        option.setText(type.getStringRes(val));
        option.setSelected(val.equals(selectedVal));
        option.setOnClickListener(v -> onPositiveNegativeClicked(item, val, v));

        setResponseTextStyle(item.getResponseType(), option, val);
    }

    /**
     * Shows the bottom bar only if at least one option reports isPhotoEnabled, and counts those
     * options to choose the action layout. An empty options list hides the bar.
     */
    private void bindActionBar(@NonNull SectionItemViewHolder vh, @NonNull final ChecklistSectionItem item) {
        List<ChecklistItemOptions> answerOptions = presenter.getAnswerOptions(item);
        boolean disabledOptions = true;
        int enabledActions = 0;
        // Example: Photo enabled, Note disabled and Issue enabled give disabledOptions false and
        // enabledActions 2. The bar shows, the issue label is the short form, and the two enabled
        // actions share the width.
        for (ChecklistItemOptions options : answerOptions) {
            disabledOptions &= !options.isPhotoEnabled();
            enabledActions += options.isPhotoEnabled() ? 1 : 0;
        }
        if (disabledOptions) {
            AppUtils.setGone(vh.bottomBar);
        } else {
            AppUtils.setVisible(vh.bottomBar);
            for (ChecklistItemOptions options : answerOptions) {
                View actionView = null;
                switch (options.getKind()) {
                    case Photo:
                        actionView = vh.addPhotoBtn;
                        actionView.setOnClickListener(v -> onAddPhotoClicked(item, v));
                        break;
                    case Note:
                        actionView = vh.noteBtn;
                        actionView.setOnClickListener(v -> onAddNoteClicked(item, v));
                        break;
                    case Issue:
                        // When only one action is enabled, the issue button carries the longer
                        // create-issue label.
                        if (enabledActions == 1) {
                            vh.addIssuetxt.setText(R.string.create_issue);
                        } else {
                            vh.addIssuetxt.setText(R.string.issue); //text at action bar
                        }
                        // The selected state follows isIssueEnabled, separately from whether the
                        // action is laid out or hidden.
                        vh.addIssueBtn.setSelected(options.isIssueEnabled());
                        actionView = vh.addIssueBtn;
                        actionView.setOnClickListener(v -> onAddIssueClicked(item, v));
                        break;
                }

                applyActionLayout(actionView, options, enabledActions);
            }
        }
    }

    /**
     * Lays out one action by the number of enabled actions. A lone action sits at the start with a
     * fixed left margin and no weight; several actions split the bar equally with weight 1.
     * Options that are not enabled are set to gone.
     */
    private void applyActionLayout(@NonNull View actionView, @NonNull ChecklistItemOptions options,
            int actionsCount) {
        Resources res = actionView.getResources();
        if (options.isPhotoEnabled()) {
            // The cast requires the action to sit directly inside a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) actionView.getLayoutParams();
            if (actionsCount == 1) {
                int margin = res.getDimensionPixelSize(R.dimen.checklist_item_single_bottom_bar_action_margin);
                lp.setMargins(margin, 0, 0, 0);
                lp.gravity = Gravity.CENTER_VERTICAL;
                lp.weight = 0f;
            } else {
                lp.setMargins(0, 0, 0, 0);
                lp.gravity = Gravity.CENTER;
                lp.weight = 1f;
            }
            actionView.setLayoutParams(lp);
        } else {
            actionView.setVisibility(View.GONE);
        }
    }

    /**
     * Bind section header.
     **/
    private void bindSectionHeader(@NonNull SectionViewHolder vh, @NonNull ProcessedChecklistSection processedSection) {
        // Binds a section header from the processed section's completed and total counts. It is
        // reached from both onBindViewHolder and bindHeaderView.
        ChecklistSectionEntity section = processedSection.getEntity();
        Resources resources = vh.itemView.getResources();
        vh.sectionProgress.setText(resources.getString(R.string.checklist_section_progress,
                processedSection.getCompletedCount(),
                processedSection.getTotalCount()));
        // Done is enabled by canComplete, but it is only shown for sections that are editable and
        // not yet completed.
        vh.doneButton.setEnabled(processedSection.canComplete());
        final boolean completed = ChecklistSectionStatus.COMPLETED.equals(section.getAttributes().getStatus());
        boolean canEdit = section.hasPermission(ChecklistAction.EDIT);
        boolean showProgressDone = !completed && canEdit;
        // Recording the status here is what lets bindAnswerList order and collapse this section's
        // list items.
        sectionStatuses.put(section.getId(), section.getAttributes().getStatus());
        // Show the progress and done if the section is editable and has not been completed
        AppUtils.setVisibleOrGone(showProgressDone, vh.sectionProgress, vh.doneButton);
        // Show the completed indicator if the section has been completed
        AppUtils.setVisibleOrGone(completed, vh.completedIndicator);
        // Example: section number 3 with title "Safety" gives "3. Safety".
        String text = String.format("%s. %s", String.valueOf(section.getAttributes().getNumber()),
                section.getAttributes().getTitle());
        vh.title.setText(text);
        // Done leads to showSection, while a tap anywhere on the header leads to
        // showSectionDetails.
        vh.doneButton.setOnClickListener(v -> onSectionDoneClicked(processedSection, v));
        vh.itemView.setOnClickListener(v -> onSectionClicked(processedSection, v));
    }

    /**
     * Binds the signature section header on the regular section layout. Progress is always
     * visible, and the done button and completed indicator are always hidden.
     */
    private void bindSignatureSection(@NonNull SectionHeaderViewHolder vh,
            @NonNull final SignatureSection section) {
        Resources res = vh.itemView.getResources();
        AppUtils.setVisible(vh.sectionProgress);
        // The progress text is the section progress string, then a space, then the signatures
        // label.
        final String progress = String.format("%s %s"
                , res.getString(R.string.checklist_section_progress, section.getCompletedCount(),
                        section.getTotalCount())
                , res.getString(R.string.signatures));
        vh.sectionProgress.setText(progress);
        vh.title.setText(R.string.required_signatures);
        vh.itemView.setOnClickListener(v -> onSignatureSectionClicked(section, v));
        AppUtils.setGone(vh.doneButton, vh.completedIndicator);
    }

    /**
     * Shared header for every question item: the title line, instructions, photos, note, up to two
     * issue previews with an all-issues row, the attachments container, the action bar and
     * template attachments.
     */
    private void bindSectionItemHeader(@NonNull SectionItemViewHolder vh, @NonNull ChecklistSectionItem item) {
        Resources resources = vh.itemView.getResources();
        // The bold part holds the item title and the optional marker, followed by a non-breaking
        // space and the question text. Required items get an empty marker.
        String labelFormat = "<b>%s %s</b>&nbsp;%s";
        String text = String.format(labelFormat,
                resources.getString(R.string.checklist_section_item_title,
                        String.valueOf(item.getIdx()),
                        String.valueOf(item.getAttributes().getNumberLabel())),
                item.getAttributes().getRequired() ? "" : vh.itemView.getContext().getString(R.string.optional_parentheses),
                item.getAttributes().getText());
        vh.title.setText(Html.fromHtml(text));
        String description = AppUtils.getSingleInstructionText(item.getAttributes().getInstructions());
        vh.description.setText(description);
        // The description is hidden when the instruction text is empty.
        AppUtils.setVisibleOrGone(!TextUtils.isEmpty(description), vh.description);
        List<ChecklistItemAttachmentEntity> photos = photosByItemId.get(item.getId());
        // An item without photos gets an empty list, so the photo adapter is cleared instead of
        // keeping a recycled item's photos.
        if (photos == null) {
            photos = new ArrayList<>();
        }

        AppUtils.setVisibleOrGone(!AppUtils.isEmptyCollection(photos), vh.photosContainer);
        // The photo list's adapter must already be a ChecklistItemPhotosAdapter, since it is cast
        // without a check.
        ChecklistItemPhotosAdapter photoAdapter = (ChecklistItemPhotosAdapter) vh.photos.getAdapter();
        photoAdapter.setPhotos(photos, presenter);

        ChecklistSectionItemNote note = item.getAttributes().getNote();
        // A non-empty note is shown with a bold note label in front, and tapping it opens the note
        // through the presenter.
        if (ChecklistSectionItemNote.isEmpty(note)) {
            AppUtils.setGone(vh.noteContainer);
        } else {
            AppUtils.setVisible(vh.noteContainer);
            vh.note.setExpandableText(
                    Html.fromHtml(String.format("<b>%s</b>&nbsp;%s", resources.getString(R.string.note_colon),
                    note.getContent())));
            vh.note.setOnClickListener(v -> onNoteClicked(item, v));
        }
        // Issues are looked up by the item key, not the item id, and every bound item needs an
        // entry. The pair holds the issue list and the count that drives the previews.
        Pair<List<FieldIssueEntity>, Integer> issueAttachments =
                issuesBySectionItem.get(item.getAttributes().getItemKey());
        int issuesCount = issueAttachments.second;
        List<FieldIssueEntity> issues = issueAttachments.first;
        // Example: a count of 4 shows both previews and the all-issues row labelled 4. That row's
        // sync badge summarises only the issues from index 2 onward.
        boolean showIssues = issuesCount > 0;
        final boolean showSecondIssue = issuesCount > 1;
        boolean showAllIssues = issuesCount > 2;
        AppUtils.setVisibleOrGone(showIssues, vh.issuesContainer);
        AppUtils.setVisibleOrGone(showSecondIssue, vh.issue2);
        AppUtils.setVisibleOrGone(showAllIssues, vh.issuesCountContainer);

        if (showIssues) {
            bindIssue(vh.issue1, issues.get(0), item);
            // Replaces the listener bindIssue just set on this view; both open the first issue.
            vh.issue1.setOnClickListener(v -> onFirstIssueClicked(item, issues, v));
        }

        if (showSecondIssue) {
            bindIssue(vh.issue2, issues.get(1), item);
            vh.issue2.setOnClickListener(v -> onSecondIssueClicked(item, issues, v));
        }

        if (showAllIssues) {
            vh.allIssuesTxt.setText(resources.getString(R.string.checklist_section_item_view_all_issues,
                    issuesCount));
            bindIssueSyncStatus(issues.subList(2, issues.size()), vh.issuesCountContainer);
            vh.issuesCountContainer.setOnClickListener(v -> onAllIssuesClicked(item, v));
        }
        // The attachments container shows when the issue list, the photos or the note is
        // non-empty.
        AppUtils.setVisibleOrGone(
                !AppUtils.isEmptyCollection(issues)
                        || !AppUtils.isEmptyCollection(photos)
                        || !ChecklistSectionItemNote.isEmpty(note),
                vh.attachmentsContainer
        );
        bindActionBar(vh, item);
        bindTemplateAttachments(vh, item.getAttachmentNames(), presenter);
    }

    /**
     * Binds one issue preview: the sync badge, the identifier (or the new-issue label when there
     * is none yet), the title and the status.
     */
    private void bindIssue(View view, FieldIssueEntity fieldIssue, ChecklistSectionItem item) {
        TextView identifierTxt = view.findViewById(R.id.item_issue_identifier);
        TextView statusTxt = view.findViewById(R.id.status);
        TextView titleTxt = view.findViewById(butterknife.R.id.title);
        bindIssueSyncStatus(Collections.singletonList(fieldIssue), view);
        identifierTxt.setText(fieldIssue.getAttributes().getIdentifier() != null
                ? view.getContext().getString(R.string.issue_identifier, fieldIssue.getAttributes().getIdentifier())
                : view.getContext().getString(R.string.new_issue_label));
        titleTxt.setText(fieldIssue.getAttributes().getTitle());
        issueTextHelper.bindStatusView(statusTxt, fieldIssue.getStatusMetadata());
        view.setOnClickListener(v -> onIssueClicked(item, fieldIssue, v));
    }

    /**
     * This and the click handlers below forward the tapped model to the presenter. Only
     * onAddPhotoClicked uses its View, as the popup anchor.
     */
    private void onSectionClicked(@NonNull ProcessedChecklistSection section, @NonNull View view) {
        presenter.showSectionDetails(section);
    }

    private void onSectionDoneClicked(@NonNull ProcessedChecklistSection section, @NonNull View view) {
        presenter.showSection(section);
    }

    /**
     * Navigates to section signature details.
     */
    private void onSignatureSectionClicked(@NonNull SignatureSection section, @NonNull View view) {
        presenter.showSectionDetails(section);
    }

    private void onAllIssuesClicked(@NonNull ChecklistSectionItem item, @NonNull View view) {
        presenter.showIssue(item, null);
    }

    private void onAddIssueClicked(@NonNull ChecklistSectionItem item, @NonNull View view) {
        presenter.showItemHistory(item);
    }

    /**
     * Photo taps on an item the presenter reports as collapsed are ignored.
     */
    private void onAddPhotoClicked(@NonNull ChecklistSectionItem item, @NonNull View anchorView) {
        if (presenter.isItemCollapsed(item)) {
            return;
        }
        showPhotoPopup(anchorView, item);
    }

    private void onAddNoteClicked(@NonNull ChecklistSectionItem item, @NonNull View anchorView) {
        presenter.showItemNote(item);
    }

    @Override
    public void onBindViewHolder(BaseChecklistItemsAdapter.BaseViewHolder holder, int position) {
        // The casts rely on onCreateViewHolder having built the holder for this position's type
        // id, which getItemViewType supplies.
        ChecklistElement item = items.get(position);
        switch (item.type()) {
            case SECTION:
                bindSectionHeader((SectionViewHolder) holder, (ProcessedChecklistSection) item);
                break;
            case SECTION_ASSIGNEE:
                bindAssigneeSection((SectionAssigneeViewHolder) holder, (ChecklistSectionAssignee) item);
                break;
            case SECTION_SIGNATURE:
                bindSignatureSection((SectionHeaderViewHolder) holder, (SignatureSection) item);
                break;
            case SECTION_ITEM_POSITIVE_NEGATIVE:
                bindPositiveNegativeItem((SectionItemPositiveNegativeViewHolder) holder, (ChecklistSectionItem) item);
                break;
            case SECTION_ITEM_SINGLE_LIST:
            case SECTION_ITEM_MULTIPLE_LIST:
                bindAnswerList((SectionItemAnswerListViewHolder) holder, (ChecklistSectionItem) item);
                break;
            case SECTION_ITEM_NUMERIC:
            case SECTION_ITEM_TEXTUAL:
                bindTextItem((SectionItemTextViewHolder) holder, (ChecklistSectionItem) item);
                break;
            case SECTION_ITEM_SIGNATURE:
                bindSignatureItem((SectionItemSignatureViewHolder) holder, (ChecklistSignatureEntity) item);
                break;
            default:
                Timber.e("Missing implementation for checklist item of type %s", item.type());
        }
    }

    /**
     * Bind view at the header position
     *
     * @param view          the view
     * @param viewInfoModel Model with information about the view
     */
    public void bindHeaderView(final View view, final ChecklistItemsSummary viewInfoModel) {
        // Binds a standalone view outside the recycler's holder cycle, wrapping it in a new holder
        // on each call. Only section and signature-section summaries are handled; other types
        // leave the view untouched. Binding a section here also records its status in
        // sectionStatuses.
        switch (viewInfoModel.type()) {
            case SECTION:
                bindSectionHeader(new BaseChecklistItemsAdapter.SectionViewHolder(view),
                        (ProcessedChecklistSection) viewInfoModel);
                break;
            case SECTION_SIGNATURE:
                bindSignatureSection(new BaseChecklistItemsAdapter.SectionHeaderViewHolder(view),
                        (SignatureSection) viewInfoModel);
                break;
            default:
                // no-op
        }
    }

    /**
     * Sync errors take precedence for the background: any issue with SYNC_ERROR gives the error
     * background, otherwise any NOT_SYNCED issue gives the syncing one, otherwise the plain shape
     * is used. The two icons are toggled independently, so both can show.
     */
    private void bindIssueSyncStatus(List<FieldIssueEntity> issues, View container) {
        ImageView errorSyncIcon = container.findViewById(R.id.icon_sync_status_error);
        ImageView notSyncedIcon = container.findViewById(R.id.icon_sync_status_not_synced);

        boolean isErrorStatus = IssueTextHelper.hasStatus(issues, SyncStatus.SYNC_ERROR);
        boolean isNotSynced = IssueTextHelper.hasStatus(issues, SyncStatus.NOT_SYNCED);
        if (isErrorStatus) {
            container.setBackground(container.getContext().getDrawable(R.drawable.bg_sync_error_darker));
        } else if (isNotSynced) {
            container.setBackground(container.getContext().getDrawable(R.drawable.bg_syncing_darker));
        } else {
            container.setBackground(container.getContext().getDrawable(R.drawable.shape_square_solid_2dp));
        }

        AppUtils.setVisibleOrGone(isErrorStatus, errorSyncIcon);
        AppUtils.setVisibleOrGone(isNotSynced, notSyncedIcon);

    }

    /**
     * Binds data to viewHolder after receive the elements from presenter
     *
     * @param checklistElements             Sections{@link ChecklistSectionItem},
     * @param issuesPerItem                 Issues that can be attached to each
     *                                      {@link ChecklistSectionItem}
     * @param checklistSectionItemPhotosMap Photos that be attached fo each
     *                                      {@link ChecklistSectionItem}
     * @param showMoreStates                Determines if "show more" was previously tapped by item id.
     */

    public void updateData(@NonNull List<ChecklistElement> checklistElements,
            @NonNull Map<String, Pair<List<FieldIssueEntity>, Integer>> issuesPerItem,
            @NonNull Map<String, List<ChecklistItemAttachmentEntity>> checklistSectionItemPhotosMap,
            @NonNull Map<String, Boolean> showMoreStates) {
        // The caller's map objects are stored directly, without copying.
        this.issuesBySectionItem = issuesPerItem;
        this.photosByItemId = checklistSectionItemPhotosMap;
        this.showMoreStates = showMoreStates;
        // Applies the element-list diff, then rebinds every row, because the issue, photo and
        // show-more maps are not part of that diff.
        ListDiffer.applyDiffToAdapter(items, checklistElements, this);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned id must map back through ChecklistItemType.fromId in onCreateViewHolder.
        return items.get(position).type().getId();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Injects dateFormatter and issueTextHelper from the hosting activity's component. The
        // RecyclerView's context must be a TopFragmentActivity, or the cast throws.
        super.onAttachedToRecyclerView(recyclerView);
        ((TopFragmentActivity) recyclerView.getContext())
                .getActivityComponent()
                .injectChecklistItemsAdapter(this);
    }

    /**
     * Releases reference to photo popup.
     */
    public void releasePhotoPopup() {
        // Public entry for the owner to tear down the popup and its subscription.
        dismissPhotoPopup();
    }

    private void dismissPhotoPopup() {
        // Unsubscribes and dismisses only while the popup is showing, but drops the reference
        // either way so the next photo tap builds a new popup.
        if (photoPopup != null) {
            if (photoPopup.isShowing()) {
                AppUtils.unsubscribeQuietly(photoSubscription);
                photoPopup.dismiss();
            }
            photoPopup = null;
        }
    }

    private void onPositiveNegativeClicked(ChecklistSectionItem item, ResponseValue value, View view) {
        presenter.setResponseType(item, value);
    }

    private void onAnswerClicked(ChecklistSectionItem item, SectionItemPossibleAnswer answer,
            View view) {
        presenter.setAnswer(item, answer);
    }

    private void onShowMoreClicked(ChecklistSectionItem item, View view) {
        presenter.showItemComments(item);
    }

    private void onContentClicked(ChecklistSectionItem item, View view) {
        presenter.showItemDetails(item);
    }

    private void onAssigneeClicked(ChecklistSectionAssignee assignee, View view) {
        presenter.showResponse(assignee);
    }

    private void onIssueClicked(ChecklistSectionItem item, FieldIssueEntity issueEntity, View view) {
        presenter.showIssue(item, issueEntity);
    }

    private void onDeleteSignatureClicked(ChecklistSignatureEntity section, View view) {
        presenter.hideSignature(section);
    }

    private void onRequiredNameClicked(ChecklistSignatureEntity section, View view) {
        presenter.showSignatureDetails(section);
    }

    private void onRequiredCompanyClicked(ChecklistSignatureEntity section, View view) {
        presenter.showSignatureEditor(section);
    }

    private void onSignatureOverlayClicked(ChecklistSignatureEntity section, View view) {
        presenter.showSignature(section);
    }

    private void onPhotoSelected(ChecklistSectionItem item, PhotoSource photoSource) {
        presenter.showPhoto(photoSource, item);
    }

    private void onNoteClicked(ChecklistSectionItem item, View view) {
        presenter.showItemNote(item);
    }

    private void showPhotoPopup(@NonNull View anchor, @NonNull ChecklistSectionItem item) {
        // A tap while a popup is showing is ignored. Otherwise the previous subscription is
        // dropped before a new subject and popup are created.
        if (photoPopup != null && photoPopup.isShowing()) {
            // There's an opened popup
            return;
        }
        AppUtils.unsubscribeQuietly(photoSubscription);
        photoPresenter = new PhotoSourceSubject();

        // Selections pass through AppUtils.getIoMainTransformer and reach onPhotoSelected with the
        // item captured here, which forwards the chosen source to the presenter.
        photoSubscription = photoPresenter.asObservable()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(source -> onPhotoSelected(item, source));
        AppUtils.incrementSubscriptions();
        photoPopup = new PhotoSourceMenu(anchor, photoPresenter);
        photoPopup.show();
    }

    private void onFirstIssueClicked(@NonNull ChecklistSectionItem item, List<FieldIssueEntity> issues, View view) {
        // Uses the list captured when the header was bound, so index 0 and index 1 match the
        // previews that were shown.
        presenter.showIssue(item, issues.get(0));
    }

    private void onSecondIssueClicked(@NonNull ChecklistSectionItem item, List<FieldIssueEntity> issues, View view) {
        presenter.showIssue(item, issues.get(1));
    }

    /**
     * Splits answers by whether their label is selected, sorts each group with ANSWER_SORT_ORDER,
     * and appends the selected group first. Every selected answer therefore precedes every
     * unselected one, whatever the sort order.
     */
    private void sortAnswersBySelection(@NonNull ChecklistSectionItem item,
            @NonNull SectionItemPossibleAnswerListResponse response,
            @NonNull List<SectionItemPossibleAnswer> outList) {
        List<SectionItemPossibleAnswer> selected = new ArrayList<>();
        List<SectionItemPossibleAnswer> notSelected = new ArrayList<>();
        for (SectionItemPossibleAnswer answer : response.getPossibleAnswers()) {
            if (item.isAnswerSelected(answer.getLabel())) {
                selected.add(answer);
            } else {
                notSelected.add(answer);
            }
        }
        Collections.sort(selected, ANSWER_SORT_ORDER);
        Collections.sort(notSelected, ANSWER_SORT_ORDER);
        outList.addAll(selected);
        outList.addAll(notSelected);
    }
}
