/*
 * Operations DrawerPresenter needs from its view: querying the drawer and registering listeners,
 * open, closed, busy and idle displays, and showing or hiding the panel.
 */
package com.evrinex.bim.docs.ui.viewer.drawer;

import androidx.drawerlayout.widget.DrawerLayout;

import com.evrinex.bim.docs.ui.base.MvpView;

public interface DrawerView extends MvpView {
    boolean isDrawerOpen();

    void addDrawerListener(DrawerLayout.DrawerListener listener);

    void removeDrawerListener(DrawerLayout.DrawerListener listener);

    void showClosedState();

    void showOpenState();

    void showInProgressState();

    void showIdleState();

    void setPanelVisible(boolean visible);
}
