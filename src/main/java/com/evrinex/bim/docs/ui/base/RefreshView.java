/*
 * MvpView with a switch for the refresh indicator that RefreshPresenter toggles.
 */
package com.evrinex.bim.docs.ui.base;

public interface RefreshView extends MvpView {

    void setRefreshing(boolean refreshing);

}
