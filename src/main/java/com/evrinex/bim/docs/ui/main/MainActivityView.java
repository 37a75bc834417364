/*
 * Screen-switch callbacks MainPresenter drives on MainActivity: migration or main.
 */
package com.evrinex.bim.docs.ui.main;

import com.evrinex.bim.docs.ui.base.MvpView;

interface MainActivityView extends MvpView {

    void showMigrationScreen();

    void showMainScreen();

}
