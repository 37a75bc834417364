package com.evrinex.bim.docs.status.draftopen;

import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.status.StatusHostFragment;

/**
 * The fragment for Draft or Open Status item list screen.
 */
public class DraftOpenHostFragment extends StatusHostFragment {
	@Override
	protected Fragment createContentFragment() {
		// Each call creates a new fragment, and the class returned below must match it.
		return new DraftOpenFragment();
	}

	@Override
	protected Class getContentFragmentClass() {
		return DraftOpenFragment.class;
	}
}
