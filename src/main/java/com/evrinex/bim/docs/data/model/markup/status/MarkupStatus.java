/*
 * Maps each markup status string used in requests and storage to a fixed set of Android string and
 * drawable resources and a sort position, so callers can turn a status value into display text,
 * action labels, dialog text and an icon. Lookup goes through fromValueOrDefault, which scans the
 * constants and compares their value strings exactly. fromValue fixes the fallback to PUBLISHED.
 * The enum also serves as a DisplayItem, exposing the status text as its title resource and the
 * raw value as its title.
 */
package com.evrinex.bim.docs.data.model.markup.status;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.base.DisplayItem;
import com.evrinex.bim360.docs.layout.R;

public enum MarkupStatus implements DisplayItem {
    /**
     * The arguments follow the constructor order, not the field order: value, text, details,
     * action, title, action title, action description, dialog text, icon, sort order, analytics.
     * PUBLISHED reuses the same string for text and details.
     */
    PUBLISHED(
            "published",
            R.string.status_published,
            R.string.status_published,
            R.string.status_publish_action,
            R.string.status_published_title,
            R.string.status_publish_action_title,
            R.string.status_publish_action_description,
            R.string.status_publish_dialog_text,
            R.drawable.ic_icon_publish,
            1,
            R.string.analytics_value_status_published
    ),
    /**
     * ARCHIVED passes 0 where the title resource goes, and reuses status_archived for text,
     * details and action description.
     */
    ARCHIVED(
            "archived",
            R.string.status_archived,
            R.string.status_archived,
            R.string.status_archived_action,
            0,
            R.string.status_archive_action_title,
            R.string.status_archived,
            R.string.status_archived_dialog_text,
            R.drawable.ic_icon_archive,
            2,
            R.string.analytics_value_status_archived
    ),
    /**
     * PRIVATE passes 0 for the action title and has sort order 0, placing it before PUBLISHED (1)
     * and ARCHIVED (2).
     */
    PRIVATE(
            "private",
            R.string.status_private,
            R.string.status_private_details,
            R.string.status_private,
            R.string.status_private_title,
            0,
            R.string.status_private_action_description,
            R.string.status_private,
            R.drawable.ic_icon_private,
            0,
            R.string.analytics_value_status_private_details
    ),
    ;

    @StringRes final int textResId;
    final String value;
    @StringRes final int textActionResId;
    @StringRes final int textDetailsResId;
    @StringRes final int textTitleResId;
    @StringRes final int textActionTitleResId;
    @StringRes final int textActionDescriptionResId;
    @DrawableRes final int drawableResId;
    @StringRes final int textDialogNotificationResId;
    final int sortOrder;
    @StringRes final int analyticsResId;

    MarkupStatus(
            String value,
            @StringRes int textResId,
            @StringRes int textDetailsResId,
            @StringRes int textActionResId,
            @StringRes int textTitleResId,
            @StringRes int textActionTitleResId,
            @StringRes int textActionDescriptionResId,
            @StringRes int textDialogNotificationResId,
            @DrawableRes int drawableResId,
            int sortOrder,
            @StringRes int analyticsResId
    ) {
        this.value = value;
        this.textResId = textResId;
        this.textDetailsResId = textDetailsResId;
        this.textActionResId = textActionResId;
        this.textTitleResId = textTitleResId;
        this.textActionTitleResId = textActionTitleResId;
        this.textActionDescriptionResId = textActionDescriptionResId;
        this.textDialogNotificationResId = textDialogNotificationResId;
        this.drawableResId = drawableResId;
        this.sortOrder = sortOrder;
        this.analyticsResId = analyticsResId;
    }

    /**
     * Finds {@link MarkupStatus} based on status value.
     *
     * @param status the name which you need the {@link MarkupStatus}
     * @return {@link MarkupStatus} or {@link MarkupStatus#PUBLISHED} for unknown value
     */
    public static MarkupStatus fromValue(@Nullable String status) {
        // Example: fromValue("private") returns PRIVATE, while null, "Private" or any other
        // unmatched string returns PUBLISHED after the error log.
        return fromValueOrDefault(status, PUBLISHED);
    }

    /**
     * Finds {@link MarkupStatus} based on status value.
     *
     * @param status the name which you need the {@link MarkupStatus}
     * @return {@link MarkupStatus} or {@code defaultMarkupStatus} (can return null)
     */
    @Nullable
    public static MarkupStatus fromValueOrDefault(@Nullable String status, @Nullable MarkupStatus defaultMarkupStatus) {
        for (MarkupStatus markupStatus : MarkupStatus.values()) {
            // Calling equals on the constant's value keeps a null status from throwing, because
            // every constant sets that value to a non-null literal; a null status simply matches
            // nothing. The comparison is case-sensitive.
            if (markupStatus.value.equals(status)) {
                return markupStatus;
            }
        }
        // Reached only when no constant matched. It logs at error level before handing back the
        // default, which may itself be null.
        timber.log.Timber.e("Couldn't find markup status: %s. Returning default markup status: %s", status, defaultMarkupStatus != null ? defaultMarkupStatus.name() : "null");
        return defaultMarkupStatus;
    }

    @Override
    public int getTitleRes() {
        return textResId;
    }

    @Override
    public int getColorRes() {
        return 0;
    }

    @Override
    public String getTitle() {
        // The title is the raw value string, such as "published", not a localized text; localized
        // text comes from getTitleRes.
        return value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int getIconRes() {
        return sortOrder;
    }

    @DrawableRes
    public int getDrawableResId() {
        return drawableResId;
    }

    @StringRes
    public int getActionDescriptionResId() {
        return textActionDescriptionResId;
    }

    @StringRes
    public int getActionResId() {
        return textActionResId;
    }

    @StringRes
    public int getActionTitleResId() {
        return textActionTitleResId;
    }

    @StringRes
    public int getDetailsResId() {
        return textDetailsResId;
    }

    @StringRes
    public int getDialogNotificationResId() {
        return textDialogNotificationResId;
    }

    @StringRes
    public int getTitleResId() {
        return textTitleResId;
    }

}
