package com.evrinex.bim.docs.issue.display;

import timber.log.Timber;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.attributes.item.ListItem;
import com.evrinex.bim.docs.issue.list.view.nested.Category;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.AssigneeDisplay;
import com.evrinex.bim.docs.util.ColorRevealAnimator;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.DateFormatter.DateFormatType;
import com.evrinex.bim.docs.util.DocUtils;
import com.evrinex.bim.docs.util.VersionString;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class for handling common text presentation and formatting between point and rfi.
 */
public class IssueTextHelper {

    private DateFormatter formatter;

    public IssueTextHelper(DateFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * Compare two issue lists for equivalency.
     */
    public static boolean areIssueListsEqual(List<BaseIssueEntity> list1,
            List<BaseIssueEntity> list2) {
        if (list1 == null && list2 == null) {
            return true;
        }
        if (list1 == null || list2 == null) {
            return false;
        }
        if (list1.size() != list2.size()) {
            return false;
        }

        ListIterator<BaseIssueEntity> i1 = list1.listIterator();
        ListIterator<BaseIssueEntity> i2 = list2.listIterator();
        // Sizes were already checked to be equal, so both iterators finish together.
        while (i1.hasNext() && i2.hasNext()) {
            BaseIssueEntity first = i1.next();
            BaseIssueEntity second = i2.next();
            // Entries that are both null count as equal. A null second entry with a non-null first
            // one is left to the comparator.
            if (first == null) {
                if (second != null) {
                    return false;
                }
                continue;
            }
            // Compared only by the identity comparator, so two entries with the same identity but
            // different fields still count as equal.
            int diff = Objects.compare(first, second, BaseIssueEntity.identityComparator());
            if (diff != 0) {
                return false;
            }
        }

        return true;
    }

    public static void showCloseIssueDialog(Context context, final ConfirmListener listener) {
        new AlertDialog.Builder(context).setTitle(R.string.close_the_issue_title)
                .setMessage(R.string.close_the_issue_message)
                .setNegativeButton(R.string.close_the_issue_negative_button, null)
                .setPositiveButton(R.string.close_the_issue_positive_button,
                        (dialog, which) -> listener.onConfirm())
                .create()
                .show();
    }

    public static String getIssueIdentifierText(BaseIssueEntity issue,
            @NonNull Resources resources) {
        if (issue.getKind() == IssueType.Point) {
            String text = issue.getAttributes().getIdentifier();
            // Long point identifiers are shortened to their last 13 characters; a 20-character
            // identifier is shown as "..." plus characters 8 to 19.
            if (text.length() > 13) {
                // Keep only the last 13 characters, prefixed with an ellipsis
                text = "..." + text.substring(text.length() - 13);
            }
            return text;
        }
        // Non-point issues without a number yet are labelled as new.
        if (issue.getAttributes().getNumber() == null) {
            return resources.getString(R.string.new_label);
        }
        return resources.getString(R.string.issue_identifier, issue.getAttributes().getNumber());
    }

    public static String getRfiIdentifierText(RfiEntity issue, @NonNull Resources resources,
            boolean isIdsEnabled) {
        // Falls back to the plain identifier when custom IDs are off or the RFI has no number yet.
        if (!isIdsEnabled || issue.getAttributes().getNumber() == null) {
            return getIssueIdentifierText(issue, resources);
        }
        String text = issue.getAttributes().getCustomIdentifier();
        if (AppUtils.isNullOrEmpty(text)) {
            return resources.getString(R.string.rfi_custom_identifier_unspecified);
        }
        return resources.getString(R.string.issue_identifier, text);
    }

    /**
     * Create a list of {@link Category}s to be displayed. Titles are drawn from the list of
     * {@link IssueTypeEntity} and children are drawn from a list of {@link IssueSubTypeEntity}.
     * <p>
     * The list of issue types is sorted in place by title.
     */
    public static List<Category> buildTypeGroups(List<IssueTypeEntity> issueTypes,
            List<IssueSubTypeEntity> issueSubTypes, String selectedSubtypeIdentifier) {
        // Sort in place.
        Collections.sort(issueTypes,
                (a, b) -> DocUtils.compareVersionStrings(a.getTitle(), b.getTitle()));

        // Groups subtypes by their parent type id; subtypes whose parent type is not in issueTypes
        // are dropped later.
        Map<String, List<ListItem>> typesMap = new HashMap<>(issueTypes.size());
        for (IssueSubTypeEntity type : issueSubTypes) {
            ListItem item = new ListItem(type.getTitle(),
                    type.getIdentifier(),
                    0,
                    type.getIdentifier().equals(selectedSubtypeIdentifier));
            List<ListItem> list = typesMap.get(type.getIssueTypeId());
            if (list == null) {
                list = new ArrayList<>();
                typesMap.put(type.getIssueTypeId(), list);
            }
            list.add(item);
        }

        List<Category> typeGroups = new ArrayList<>();
        for (IssueTypeEntity type : issueTypes) {
            List<ListItem> items = typesMap.get(type.getIdentifier());
            // Types with no subtypes produce no category at all.
            if (AppUtils.isEmptyCollection(items)) {
                continue;
            }
            // Sort in place.
            Collections.sort(items,
                    (a, b) -> new VersionString(a.getLabel()).compareTo(new VersionString(
                            b.getLabel())));
            Category group = new Category(type.getTitle(), items);
            typeGroups.add(group);
        }
        return typeGroups;
    }

    /**
     * Determines whether any of the {@link FieldIssueEntity} in the input list have the input {@link
     * SyncStatus}.
     */
    public static boolean hasStatus(List<FieldIssueEntity> issues, SyncStatus syncStatus) {
        for (FieldIssueEntity issue : issues) {
            if (issue.getDefaultSyncStatus() == syncStatus) {
                return true;
            }
        }
        return false;
    }

    /**
     * Updates the input {@link TextView} based on the input {@link StatusType}.
     */
    public void bindStatusView(@NonNull TextView tv, @NonNull StatusType statusType) {
        tv.setText(statusType.getTitleRes());
        tv.setBackgroundResource(statusType.getLabelDrawableResId());
    }

    /**
     * Formats the input comment body, replacing raw mentions json with "@Name" strings.
     *
     * @param body The comment body.
     * @param mentionRanges Receives the start and end of each "@Name" in the resulting string.
     */
    public String formatMentions(String body, @NonNull List<int[]> mentionRanges) {
        // The group captures one brace-delimited JSON object after "@"; since it stops at the
        // first "}", nested objects in a mention are not matched whole.
        Matcher m = Pattern.compile("@(\\{[^\\}]*\\})").matcher(body);

        StringBuilder sb = new StringBuilder();
        int lastGroupEnd = 0;
        while (m.find()) {
            String json = m.group(1);
            int start = m.start();
            int end = m.end();
            String name = null;
            try {
                name = new JSONObject(json).getString("name");
            } catch (JSONException e) {
                Timber.w(e, "No name key in mention json comment %s", body);
            }

            // Copies the plain text between the previous match and this one before the mention is
            // replaced.
            sb.append(body.substring(lastGroupEnd, start));
            lastGroupEnd = end;
            if (!AppUtils.isNullOrEmpty(name)) {
                String resultString = String.format("@%s", name);
                sb.append(resultString);
                // Ranges refer to positions in the output string, not in body. For example, "hi
                // @{...}" whose name is "Ann" gives "hi @Ann" and adds the range [3, 7].
                mentionRanges.add(new int[]{sb.length() - resultString.length(), sb.length()});
            } else {
                // When no usable name was found, the raw match is kept unchanged, so no range is
                // added for it.
                sb.append(m.group());
            }
        }
        // Appends the text after the last match; with no matches this copies the whole body.
        sb.append(body.substring(lastGroupEnd, body.length()));

        return sb.toString();
    }

    /**
     * Formats a given date using the given format.
     *
     * @param date The given date to format.
     * @param format The corresponding format type for the text.
     * @return The formatted date text.
     */
    public String formatDate(Date date, DateFormatType format) {
        return formatter.formatDate(format, date);
    }

    /**
     * Formats a date in EMD format.
     *
     * @param date The date to format.
     * @return The formatted date.
     */
    public String formatDateEmd(Date date) {
        return formatter.formatDate(DateFormatType.EMD, date);
    }

    /**
     * Formats a date in Y format.
     *
     * @param date The date to format.
     * @return The formatted date.
     */
    public String formatDateYear(Date date) {
        return formatter.formatDate(DateFormatType.Y, date);
    }

    /**
     * Formats an issue's date in the provided format.
     *
     * @param issue The issue entity whose date attribute to format.
     * @param format The corresponding format type for the text.
     * @return The formatted date text.
     */
    public String formatEntityDate(@NonNull BaseIssueEntity issue, DateFormatType format) {
        Date date = formatter.parseServerDate(issue.getAttributes().getDate());
        return formatDate(date, format);
    }

    /**
     * Binds the byline string to the provided text view. The text is updated based on the provided
     * assignee and date string.
     *
     * @param context The associated context.
     * @param assignee This is the assignee responsible for the entity.
     * @param dateStr The date when the entity was created.
     * @param textView The text view to bind.
     * @param assigneeSpecified When true and there is no assignee, "Unspecified" is bound as the
     * assignee name, else an empty string is bound.
     */
    public void bindByline(Context context, AssigneeEntity assignee, String dateStr,
            TextView textView, boolean assigneeSpecified) {
        String name = assignee != null ?
                AssigneeDisplay.getAssigneeFullName(context.getResources(), assignee) :
                (assigneeSpecified ? context.getString(R.string.unspecified) : "");
        // The raw date string is reformatted to MDY before it is inserted into the byline.
        String date = formatter.formatServerDate(DateFormatType.MDY, dateStr);
        textView.setText(context.getString(R.string.issue_by, name, date));
    }

    /**
     * Without a previous status, sets view1's background to the current status color. Otherwise,
     * if the status changed, animates the background from the previous to the current status
     * color.
     *
     * @param curStatus The current status.
     * @param prevStatus The previous status, if any.
     */
    public void bindStatusBackground(@NonNull StatusType curStatus,
            @Nullable StatusType prevStatus, @NonNull View view1, @NonNull View view2) {
        Context context = view1.getContext();
        if (prevStatus == null) {
            // With no previous status, the color is set at once with no animation; an unchanged
            // status leaves the background as it is.
            view1.setBackgroundColor(ContextCompat.getColor(context, curStatus.getColorRes()));
        } else if (!curStatus.equals(prevStatus)) {
            ColorRevealAnimator.revealBackground(view1,
                    view2,
                    prevStatus.getColorRes(),
                    curStatus.getColorRes());
        }
    }

    public interface ConfirmListener {
        public void onConfirm();
    }
}
