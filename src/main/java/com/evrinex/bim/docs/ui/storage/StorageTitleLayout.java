package com.evrinex.bim.docs.ui.storage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.util.AppUtils;

/**
 * The title row of a document card: the name, then its version, a mark when the document is kept
 * offline and a mark when it is a model with AEC data.
 */
public class StorageTitleLayout extends LinearLayout {

    private final TextView titleView;
    private final TextView versionView;
    private final TextView offlineView;
    private final TextView modelView;

    public StorageTitleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // With weight 1 the title takes whatever width is left after the version and marks. It
        // ends in an ellipsis when it does not fit.
        titleView = addText(context, 1f);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        versionView = addText(context, 0f);
        offlineView = addText(context, 0f);
        offlineView.setText("\u2713");
        modelView = addText(context, 0f);
        modelView.setText("3D");
        // Both marks stay hidden until setOfflineStatus or setAecModelData shows them.
        AppUtils.setGone(offlineView, modelView);
    }

    private TextView addText(Context context, float weight) {
        final TextView view = new TextView(context);
        // setPadding takes pixels, so this gap is 8 px on every screen density.
        view.setPadding(0, 0, 8, 0);
        // A weighted view gets width 0 so LinearLayout sizes it from the weight alone.
        addView(view, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setText(CharSequence text) {
        titleView.setText(text);
    }

    public void setVersion(CharSequence version) {
        versionView.setText(version);
        // A null or empty version hides the view, so no gap is left.
        AppUtils.setVisibleOrGone(!TextUtils.isEmpty(version), versionView);
    }

    /**
     * One line for documents in a version set, where the set name takes the next line.
     */
    public void setSingleLine(boolean singleLine) {
        titleView.setSingleLine(singleLine);
        titleView.setMaxLines(singleLine ? 1 : 2);
    }

    public void setOfflineStatus(SyncStatus status) {
        // Only SYNCED shows the mark. A null or any other status hides it.
        AppUtils.setVisibleOrGone(SyncStatus.SYNCED.equals(status), offlineView);
    }

    public void setAecModelData(boolean hasAecModelData) {
        AppUtils.setVisibleOrGone(hasAecModelData, modelView);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only the title follows the enabled state. The version and marks stay as they are.
        titleView.setEnabled(enabled);
    }
}
