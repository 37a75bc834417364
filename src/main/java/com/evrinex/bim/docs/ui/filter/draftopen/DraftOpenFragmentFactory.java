package com.evrinex.bim.docs.ui.filter.draftopen;

import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.status.StatusHostFragment;

/**
 * Factory for creating {@link DraftOpenFragment} with the help of {@link StatusHostFragment}
 */
public class DraftOpenFragmentFactory extends StatusHostFragment {
    /**
     * Each call builds a new fragment; the host keeps no instance here.
     */
    @Override
    protected Fragment createContentFragment() {
        return new DraftOpenFragment();
    }

    /**
     * Must name the same class that createContentFragment returns, so the two overrides have to
     * change together.
     */
    @Override
    protected Class getContentFragmentClass() {
        return DraftOpenFragment.class;
    }
}
