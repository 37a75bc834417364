/*
 * Sets the presenter straight into the fragment's package-visible mLevelListPresenter field.
 */
package com.evrinex.bim.docs.levels;

final public class PartsListInjector {

    public static void injectPresenter(LevelListFragment fragment, LevelsPresenter presenter) {
        fragment.mLevelListPresenter = presenter;
    }
}
