package com.evrinex.bim.docs.status.draftopen;

/**
 * Injector class for {@link DraftOpenListPresenter} for the Draft or Open Status List Fragment.
 */

public final class DraftOpenFragmentInjector {
    /**
     * Sets the package-private presenter field of the fragment.
     */
    public static void setPresenter(DraftOpenFragment fragment, DraftOpenListPresenter presenter) {
        fragment.presenter = presenter;
    }
}
