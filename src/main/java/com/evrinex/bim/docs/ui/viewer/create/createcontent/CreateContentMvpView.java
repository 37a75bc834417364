/*
 * Declares what a presenter uses to drive the create-content widget. It has visibility and
 * selected-state setters for the create, 3D, section, minimap and home controls, and enabled state
 * plus a label for sheet paging. It also has getters for screen size, widths, positions and
 * translations, which let the presenter work out layout offsets. The presenter pushes state
 * through the setters and reads geometry through the getters; nothing here imposes a call order.
 */
package com.evrinex.bim.docs.ui.viewer.create.createcontent;

import androidx.annotation.DrawableRes;

import com.evrinex.bim.docs.ui.base.MvpView;

/**
 * Interface defining the connection from presenter to view for the create content widget
 */
public interface CreateContentMvpView extends MvpView {

  void setMinimapVisible(boolean visible);

  void setSectionBoxSelected(boolean selected);

  void setSheetPreviousEnabled(boolean enabled);

  int getDisplayWidth();

  void setSectionButtonsVisible(boolean visible);

  void setCreateButtonsVisible(boolean visible);

  void setFirstPersonSelected(boolean selected);

  void setTo2dVisible(boolean visible);

  void setCreatePointVisible(boolean visible);

  void setSectionXSelected(boolean selected);

  void setSectionYSelected(boolean selected);

  void showWalkInPlanMessage();

  void setSheetNextEnabled(boolean enabled);

  void setCreateIssueVisible(boolean visible);

  void setSectionSelected(boolean selected);

  int getDisplayHeight();

  void onPlanViewToggled();

  int getDocumentNavigationMargin();

  void setSectionZSelected(boolean selected);

  void setHomeVisible(boolean visible);

  int getHomeButtonLayoutWidth();

  void setMinimapSelected(boolean selected);

  int getSheetNavigationWidth();

  float getSheetNavigationXPosition();

  int getSheetNavigationTranslation();

  void setThreeDimensionVisible(boolean visible);

  /**
   * The implementing view negates this value, so a positive translation moves the home container
   * to the left.
   */
  void setHomeButtonTranslation(int translation);

  void setMinimapResource(@DrawableRes int resId);

  /**
   * Negated by the implementing view like the home translation, whereas the sheet navigation
   * translation setter below applies its value unchanged.
   */
  void setNavigationTranslation(int translation);

  void setSheetNavigationText(String sheetNumberOfTotal);

  void setSheetNavigationTranslation(int translation);

  void setCreateMarkupVisible(boolean visible);

  void setCreateMeasurementVisible(boolean visible);
}
