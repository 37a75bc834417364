package com.evrinex.bim.docs.ui.checklists.template.list;

/**
 * Sets the presenter on a {@link ChecklistTemplateListFragment}.
 */

public final class ChecklistTemplateListFragmentInjector {
    /**
     * Writes the field directly, with no null check.
     */
    public static void injectPresenter(ChecklistTemplateListFragment fragment,
            ChecklistTemplateListPresenter presenter) {
        fragment.presenter = presenter;
    }
}
