/*
 * Hosts the file viewer. Callers build an intent with createIntent or createIntentWithIssue, which
 * pack the file, storage type and optional issue into one nested bundle. onCreate unpacks that
 * bundle into a ViewerFragment unless one survived a restore. Back presses go to that fragment
 * first, and to the base activity's default handling only when the fragment declines.
 */
package com.evrinex.bim.docs.ui.viewer;

import timber.log.Timber;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.session.SessionExpiredActivity;
import com.evrinex.bim.docs.ui.storage.StorageType;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

/**
 * Activity containing a single fragment that represents the viewer for any given file.
 */
public class ViewerActivity extends SessionExpiredActivity {

    /**
     * Opens the viewer with no issue selected by passing null for both issue values.
     */
    public static Intent createIntent(Context context,
                                             FileEntity fileEntity, StorageType storageType) {
        return createIntentWithIssue(context, fileEntity, storageType, null, null);
    }

    public static Intent createIntentWithIssue(Context context,
                                                FileEntity fileEntity,
                                                StorageType storageType,
                                                String issueId,
                                                IssueType issueType){
        Intent viewerIntent = new Intent(context, ViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(ViewerFragment.EXTRA_FILE_ENTITY, fileEntity);
        bundle.putSerializable(ViewerFragment.EXTRA_STORAGE_TYPE, storageType);
        // The issue type is stored only together with an id, so onCreate reads null for both when
        // no id was given.
        if (issueId != null) {
            bundle.putString(ViewerFragment.EXTRA_SELECTED_ISSUE_ID, issueId);
            bundle.putSerializable(ViewerFragment.EXTRA_SELECTED_ISSUE_TYPE, issueType);
        }
        // All extras travel inside one bundle under EXTRA_BUNDLE, which onCreate reads back with
        // getBundleExtra.
        viewerIntent.putExtra(ViewerFragment.EXTRA_BUNDLE, bundle);
        // Clear-top removes any activities above an existing viewer in the task, and no-animation
        // makes the viewer appear without a transition.
        viewerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        viewerIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return viewerIntent;
    }

    @Override
    public boolean handleBackPress(boolean isNativeBack) {
        // Returning true consumes the press; false lets the caller continue with its own handling.
        Timber.i("onBackPressed: ViewerActivity isNativeBack %s", isNativeBack);
        // If result is not true, ViewerFragment hasn't handled it, so
        // use default handling.
        boolean handled = AppUtils
                .handleActivityFragment(this, ViewerFragment.class, isNativeBack);
        if (!handled) {
            return super.handleBackPress(isNativeBack);
        } else {
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewer_activity);

        // If the activity is being restored from a previous state,
        // the fragments are already restored,
        // so no need to add them again.
        if (findFragmentByClass(ViewerFragment.class) == null) {
            Bundle bundle = getIntent().getBundleExtra(ViewerFragment.EXTRA_BUNDLE);
            // The class loader is set so the file entity parcelable can be unmarshalled when read
            // from the nested bundle.
            bundle.setClassLoader(FileEntity.class.getClassLoader());
            ViewerFragment fragment = ViewerFragment.newInstance(
                    (FileEntity) bundle.getParcelable(ViewerFragment.EXTRA_FILE_ENTITY),
                    (StorageType) bundle.getSerializable(ViewerFragment.EXTRA_STORAGE_TYPE),
                    bundle.getString(ViewerFragment.EXTRA_SELECTED_ISSUE_ID),
                    (IssueType) bundle.getSerializable(ViewerFragment.EXTRA_SELECTED_ISSUE_TYPE));
            // The fragment goes into the activity's main container; on a restore this step is
            // skipped and the restored fragment stays.
            showFragment(R.id.viewer_activity_main_container, fragment);
        }
    }

}
