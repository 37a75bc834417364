/*
 * Shared base of a checklist details list adapter: it holds the item list that sets the row count,
 * the view holder types for each kind of row, and helpers that subclasses call while binding rows.
 * The holders form a chain from BaseViewHolder through ChecklistItemViewHolder, and each holder's
 * constructor binds its annotated views with ButterKnife. Subclasses fill items and bind the
 * holders, calling bindTemplateAttachments for the attachment row and setResponseTextStyle for
 * answer views; ANSWER_SORT_ORDER is there for ordering possible answers.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswer;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.checklists.template.item.AttachmentActions;
import com.evrinex.bim.docs.ui.common.ExpandableTextView;
import com.evrinex.bim.docs.util.FontUtil;
import com.evrinex.bim.docs.util.DocumentFileUtils;
import com.evrinex.bim.docs.util.ViewUtils;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Abstract because onCreateViewHolder and onBindViewHolder are not implemented here; T, the
 * element type of items, is left to subclasses.
 */
public abstract class BaseChecklistItemsAdapter<T> extends
        RecyclerView.Adapter<BaseChecklistItemsAdapter.BaseViewHolder> {

    /**
     * Orders possible answers by comparing their getSortOrder values with compareTo, so the
     * smaller sort order comes first when a list is sorted with it.
     */
    protected final static Comparator<SectionItemPossibleAnswer> ANSWER_SORT_ORDER =
            (ans1, ans2) -> ans1.getSortOrder().compareTo(ans2.getSortOrder());

    AssigneeManager assigneeStore;

    /**
     * Backing list for getItemCount; it starts empty, so the list shows no rows until a subclass
     * fills it.
     */
    protected List<T> items = new ArrayList<>();

    /**
     * Resolves the color resource against the attachment text's context and applies the same color
     * to the text and the icon tint, so the two match.
     */
    private void setAttachmentColor(BaseChecklistItemsAdapter<T>.SectionItemViewHolder holder, @ColorRes int colorId) {
        final int color = ContextCompat.getColor(holder.templateAttachments.getContext(), colorId);
        holder.templateAttachments.setTextColor(color);
        ViewUtils.tintImageDrawable(holder.templateAttachmentsIcon, color);
    }

    /**
     * Returns true at the first path that getFile resolves and false if none does, including for
     * an empty list. Example: for paths a and b where only b resolves, it returns true after two
     * lookups.
     */
    private boolean anyAttachmentAvailable(@NotNull List<String> attachments,
                                           AttachmentActions attachmentActions) {
        for (String filePath : attachments) {
            if (attachmentActions.getFile(filePath) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets up the template attachment row of a section item holder. Because holders are recycled,
     * every call resets the click listener, color and text instead of relying on earlier state.
     * With several attachments the row shows a count and opens the whole list; with one it shows a
     * name and opens that file when it resolves.
     */
    protected void bindTemplateAttachments(BaseChecklistItemsAdapter<T>.SectionItemViewHolder holder,
                                           List<String> attachments,
                                           AttachmentActions attachmentActions) {
        // The container is shown only when there is at least one attachment; for an empty list it
        // is hidden and the text ends up null.
        AppUtils.setVisibleOrGone(!AppUtils.isEmptyCollection(attachments), holder.templateAttachmentsContainer);
        // Clears a listener left from a previous row, so a row whose single file does not resolve
        // is not clickable.
        holder.templateAttachmentsContainer.setOnClickListener(null);

        // The text starts out null so that a view with no attachments has its previous text cleared
        String textValue = null;

        if (!AppUtils.isEmptyCollection(attachments)) {
            // By default the text will be colored with the default accent color
            setAttachmentColor(holder, R.color.accent);

            // if there is more than one attachment, the text shows the number of attachments
            if (attachments.size() > 1) {
                // Example: three paths give a click that passes all three to viewAttachments, and
                // a text built from template_attachments with the count 3.
                holder.templateAttachmentsContainer.setOnClickListener(
                        v -> attachmentActions.viewAttachments(attachments));

                textValue = holder.itemView.getContext().getString(
                        R.string.template_attachments, attachments.size());

                // if none of the attachments resolves to a file, the colors for text and icon will be changed to gray
                if (!anyAttachmentAvailable(attachments, attachmentActions)) {
                    setAttachmentColor(holder, R.color.gray);
                }
            } else {
                // with a single attachment, its name will be used for displaying its text

                String attachment = attachments.get(0);
                FileEntity fileEntity = attachmentActions.getFile(attachment);
                if (fileEntity == null) {
                    // A path that does not resolve gets an entity built from the path and the
                    // not-available string, and no click listener, so the row still shows a name
                    // but does nothing when tapped.
                    fileEntity = DocumentFileUtils.createDocumentEntity(
                            attachment,
                            holder.templateAttachments.getContext().getString(R.string.attachment_not_available));
                } else {
                    // A separate local is needed because fileEntity is reassigned above, and a
                    // lambda may only capture effectively final variables.
                    FileEntity foundEntity = fileEntity;
                    holder.templateAttachmentsContainer.setOnClickListener(
                            v -> attachmentActions.openFile(foundEntity));
                }

                // This check runs for both the found and the built entity, so either one can end
                // up gray.
                if (!attachmentActions.isAvailableOffline(fileEntity)) {
                    setAttachmentColor(holder, R.color.gray);
                }

                textValue = fileEntity.getName();
            }
        }
        // Runs on every path, so the text from a previous row is always replaced, with null when
        // there are no attachments.
        holder.templateAttachments.setText(textValue);
    }

    @Override
    public int getItemCount() {
        // The row count is the size of items, so a change to the list shows only after the adapter
        // is notified of it.
        return items.size();
    }

    /**
     * Sets the size and font of a positive or negative answer view from whether the response type
     * asks for extra large text. Any other response value is left as is and keeps whatever size
     * and font the view already had.
     */
    protected void setResponseTextStyle(@NonNull final SectionItemResponseType.ResponseType responseType,
                                        @NonNull final TextView responseTextView,
                                        @NonNull final SectionItemResponseType.ResponseValue responseValue) {
        final boolean isExtraLarge = responseType.isExtraLargeText();
        // Holds a dimension resource id, not a size; it is resolved below with getDimension.
        final int textSize =
                isExtraLarge ? R.dimen.checklist_positive_negative_item_text_size_extra_large :
                        R.dimen.checklist_positive_negative_item_text_size_normal;
        // Extra large text uses the book weight and normal text the bold weight, both handed to
        // FontUtil by path.
        final String fontPath =
                isExtraLarge ? "fonts/ArtifaktElementBook.ttf" : "fonts/ArtifaktElementBold.ttf";

        switch (responseValue) {
            case POSITIVE:
            case NEGATIVE:
                // getDimension already returns pixels, so the unit must be COMPLEX_UNIT_PX; a
                // scaled unit would enlarge the size a second time.
                responseTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        responseTextView.getResources().getDimension(textSize));
                FontUtil.applyFont(responseTextView, fontPath);
                break;
            default:
                break;
        }
    }

    /**
     * Holder for one row inside an answer list; it extends RecyclerView.ViewHolder directly rather
     * than BaseViewHolder, so it cannot serve as a holder for this adapter's own rows.
     */
    public class SectionItemAnswerListViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.selected_answer_item)
        public CompoundButton selectedAnswerButton;

        public SectionItemAnswerListViewItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Common type required by the adapter's generic parameter, so one adapter can return the
     * different row holders below. As inner classes, each holder keeps a reference to the
     * enclosing adapter.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ChecklistItemViewHolder extends BaseViewHolder {
        @BindView(butterknife.R.id.title)
        public TextView title;

        public ChecklistItemViewHolder(View itemView) {
            super(itemView);
            // Subclass constructors call bind again after super; since ButterKnife.bind uses the
            // runtime class, both calls bind the full subclass field set.
            ButterKnife.bind(this, itemView);
        }
    }

    public class SectionViewHolder extends ChecklistItemViewHolder {
        @BindView(R.id.progress_counter)
        public TextView sectionProgress;
        @BindView(R.id.completed)
        public View completedIndicator;
        @BindView(R.id.done)
        public View doneButton;

        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Section item row with a description, issues, photos, a note, template attachments and a
     * bottom bar of actions; the answer-type holders below extend it.
     */
    public class SectionItemViewHolder extends ChecklistItemViewHolder {
        @BindView(R.id.description)
        public TextView description;
        @BindView(R.id.issues_container)
        public View issuesContainer;
        @BindView(R.id.all_issues_txt)
        public TextView allIssuesTxt;
        @BindView(R.id.issues_count_container)
        public View issuesCountContainer;
        @BindView(R.id.issue1)
        public View issue1;
        @BindView(R.id.issue2)
        public View issue2;
        @BindView(R.id.checklist_item_photos_container)
        public View photosContainer;
        @BindView(R.id.checklist_item_note_container)
        public View noteContainer;
        @BindView(R.id.checklist_item_photo_strip)
        public RecyclerView photos;
        @BindView(R.id.checklist_item_note)
        public ExpandableTextView note;

        @BindView(R.id.template_attachments_container)
        public View templateAttachmentsContainer;
        @BindView(R.id.template_attachments)
        public TextView templateAttachments;
        @BindView(R.id.template_attachments_ic)
        public ImageView templateAttachmentsIcon;

        @BindView(R.id.checklist_item_attachments_container)
        public View attachmentsContainer;
        @BindView(R.id.checklist_item_bottom_bar)
        public View bottomBar;
        @BindView(R.id.checklist_item_bottom_bar_item_photo)
        public View addPhotoBtn;
        @BindView(R.id.checklist_item_bottom_bar_item_note)
        public View noteBtn;

        @BindView(R.id.checklist_item_bottom_bar_item_issue)
        public View addIssueBtn;
        @BindView(R.id.checklist_item_bottom_bar_item_issue_ic)
        public ImageView addIssueIcon;
        @BindView(R.id.checklist_item_bottom_bar_item_issue_txt)
        public TextView addIssuetxt;

        public SectionItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set after binding because photos is null until bind runs; each holder gets its own
            // photo adapter and a horizontal, non-reversed layout.
            photos.setAdapter(new ChecklistItemPhotosAdapter());
            photos.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    public class SectionItemTextViewHolder extends SectionItemViewHolder {
        @BindView(androidx.preference.R.id.content)
        public TextView content;
        @BindView(R.id.content_container)
        public View contentContainer;
        @BindView(R.id.content_edit)
        public View contentEdit;

        public SectionItemTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class SectionItemAnswerListViewHolder extends SectionItemViewHolder {
        @BindView(R.id.item_answer_list_container)
        public ViewGroup answerListContainer;
        @BindView(R.id.item_list_more_container)
        public View answerListMoreContainer;
        @BindView(R.id.item_list_more)
        public TextView answerListMoreButton;
        @BindView(R.id.item_list_more_next)
        public View answerListMoreNextButton;

        public SectionItemAnswerListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class SectionItemPositiveNegativeViewHolder extends SectionItemViewHolder {
        @BindView(R.id.positive_button)
        public TextView positive;
        @BindView(R.id.negative_button)
        public TextView negative;
        @BindView(R.id.na_button)
        public TextView na;
        @BindView(R.id.left_divider)
        public View leftDivider;
        @BindView(R.id.right_divider)
        public View rightDivider;

        public SectionItemPositiveNegativeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Extends ChecklistItemViewHolder rather than SectionItemViewHolder, so it has a title but
     * none of the photo, note, issue or attachment views and no photo adapter.
     */
    public class SectionItemSignatureViewHolder extends ChecklistItemViewHolder {
        @BindView(R.id.checklist_signature_container)
        public View signatureContainer;
        @BindView(R.id.checklist_signature_empty_container)
        public View signatureEmptyContainer;
        @BindView(R.id.checklist_signature_required_by_container)
        public View requiredByContainer;
        @BindView(R.id.checklist_signature_svg_view)
        public ImageView imgSvgContent;

        @BindView(R.id.edit_checklist_signature_required_name)
        public View requiredNameEditArrow;
        @BindView(R.id.edit_checklist_signature_required_company)
        public View requiredCompanyEditArrow;
        @BindView(R.id.checklist_signature_tap_to_sign)
        public View tapToSign;
        @BindView(R.id.checklist_signature_signed_details)
        public TextView signedDetails;
        @BindView(R.id.checklist_signature_required_name_container)
        public View requiredNameContainer;
        @BindView(R.id.checklist_signature_required_name)
        public TextView requiredName;

        @BindView(R.id.checklist_signature_required_company_container)
        public View requiredCompanyContainer;
        @BindView(R.id.checklist_signature_company)
        public TextView requiredCompany;

        @BindView(R.id.checklist_signature_required_by_title)
        public TextView requiredByTitle;
        @BindView(R.id.checklist_signature_required_by_text)
        public TextView requiredByText;
        @BindView(R.id.checklist_signature_required_by)
        public TextView requiredBy;

        @BindView(R.id.checklist_signature_signature_overlay_container)
        public View signatureOverlayContainer;
        @BindView(R.id.checklist_signature_overlay)
        public View signatureOverlay;
        @BindView(R.id.checklist_signature_overlay_pencil)
        public View signatureOverlayPencil;

        @BindView(R.id.checklist_signature_delete_btn)
        public View deleteBtn;

        public SectionItemSignatureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adds no views; it reuses the section holder's views and exists so a header row can be told
     * apart by its type.
     */
    public class SectionHeaderViewHolder extends SectionViewHolder {
        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fields are package-private rather than public, which is enough for the binding class in this
     * package to assign them.
     */
    public class SectionAssigneeViewHolder extends ChecklistItemViewHolder {
        @BindView(R.id.profile_image_container)
        View profileImageContainer;
        @BindView(R.id.profile_image)
        ImageView profileImage;
        @BindView(R.id.profile_image_default)
        ImageView profileImageDefault;
        @BindView(R.id.section_assignee_edit)
        View editAssigneeIndicator;
        @BindView(R.id.section_assignee_name)
        TextView assigneeName;
        @BindView(R.id.section_assignee_subtitle)
        TextView assigneeSubtitle;
        @BindView(R.id.section_assignee_unassigned)
        TextView assigneeUnassignedOrRemoved;

        public SectionAssigneeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
