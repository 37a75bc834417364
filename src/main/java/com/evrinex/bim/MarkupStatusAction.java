/*
 * Actions offered on a markup. Each action has a string resource for its label, and only publish
 * and archive carry the status they lead to. findByStatus maps a status back to its action, and
 * getDisplayName resolves the label through resources.
 */
package com.evrinex.bim;

import android.content.res.Resources;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListItem;
import com.evrinex.bim360.docs.layout.R;

import timber.log.Timber;

public enum MarkupStatusAction implements SelectableListItem<MarkupStatusAction> {
    PUBLISH("publish", R.string.status_publish_action, MarkupStatus.PUBLISHED),
    ARCHIVE("archive", R.string.status_archived_action, MarkupStatus.ARCHIVED),
    DELETE("delete", R.string.delete, null),
    DUPLICATE("duplicate", R.string.duplicate, null),
    EDIT("edit", R.string.edit, null);

    @StringRes final int actionResId;
    /**
     * Null for DELETE, DUPLICATE and EDIT, so findByStatus never matches them.
     */
    final MarkupStatus markupStatus;

    MarkupStatusAction(String actionName, @StringRes int actionResId, MarkupStatus markupStatus) {
        this.actionResId = actionResId;
        this.markupStatus = markupStatus;
    }

    /**
     * Scans in declaration order and returns the first action whose status equals the argument;
     * for example, ARCHIVED gives ARCHIVE. A status with no matching action is logged and returns
     * null, and a null argument throws because equals is called on it.
     */
    public static MarkupStatusAction findByStatus(MarkupStatus markupStatus) {
        for (MarkupStatusAction action : MarkupStatusAction.values()) {
            if (markupStatus.equals(action.getMarkupStatus())) {
                return action;
            }
        }
        Timber.e("Couldn't find markup status: %s.", markupStatus);
        return null;
    }

    @StringRes public int getActionResId() {
        return actionResId;
    }

    public MarkupStatus getMarkupStatus() {
        return markupStatus;
    }

    /** The action's label, as a contextual menu on the viewer offers it. */
    @Override
    public String getDisplayName(Resources resources) {
        return resources.getString(actionResId);
    }
}
