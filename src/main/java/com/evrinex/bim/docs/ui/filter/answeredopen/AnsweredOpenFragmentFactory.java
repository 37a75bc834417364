package com.evrinex.bim.docs.ui.filter.answeredopen;

import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.status.StatusHostFragment;

/**
 * Factory for creating {@link AnsweredOpenFragment} with the help of {@link StatusHostFragment}
 */
public class AnsweredOpenFragmentFactory extends StatusHostFragment {
    @Override
    protected Fragment createContentFragment() {
        return new AnsweredOpenFragment();
    }

    /**
     * Has to match the type built by createContentFragment.
     */
    @Override
    protected Class getContentFragmentClass() {
        return AnsweredOpenFragment.class;
    }
}
