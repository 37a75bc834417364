/*
 * Hosts a FileViewerFragment for one file: newIntent packs the FileEntity as a parcelable extra,
 * and onCreate reads it back under the same key and passes it to the fragment.
 */
package com.evrinex.bim.docs.ui.web.viewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.session.SessionExpiredActivity;
import com.evrinex.bim360.docs.layout.R;

public class FileViewerActivity extends SessionExpiredActivity {

	/**
	 * Create a new intent
	 */
	public static Intent newIntent(Context context, FileEntity fileEntity) {
		Intent intent = new Intent(context, FileViewerActivity.class);
		intent.putExtra("EXTRA_FILE_ENTITY", fileEntity);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewer_activity);
		// After recreation the fragment manager already holds the restored fragment, so a new one
		// is built from the intent extras only when none is found; otherwise two viewers would
		// stack in the container.
		if (findFragmentByClass(FileViewerFragment.class) == null) {
			FileEntity fileEntity = getIntent().getExtras().getParcelable("EXTRA_FILE_ENTITY");
			showFragment(R.id.viewer_activity_main_container, FileViewerFragment.newInstance(fileEntity));
		}
	}

}
