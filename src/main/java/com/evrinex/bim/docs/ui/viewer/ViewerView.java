/*
 * Commands the viewer component accepts as an MvpView: loading a model, then markup creation,
 * editing, filtering and styling, measurement and calibration, section planes, layers and levels,
 * pushpins, callouts, camera and joystick input, and the screen parts around the viewer.
 * Identifiers come in two forms, string ids for markups and pushpins and integer dbIds for model
 * objects.
 */
package com.evrinex.bim.docs.ui.viewer;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.ServiceRegion;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.viewer.calibration.CalibrationUnit;
import com.evrinex.bim.docs.ui.base.MvpView;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementMode;
import com.evrinex.lmv.bridge.tools.MarkupTool;
import com.evrinex.lmv.bridge.tools.SectionTool;
import com.google.gson.JsonObject;

import java.util.List;

public interface ViewerView extends MvpView {

	void applyHomeView();
	void createNewMarkup();
	void editMarkup(String markupId);
	void filterMarkupsByCreators(@NonNull String[] creators);
	void filterPublishedMarkups(boolean filterPublished);
	void filterArchivedMarkups(boolean showArchived);
	void filterPrivateMarkups(boolean filterPrivateMarkups);
	void undoMarkup();
	void redoMarkup();
	void discardMarkup();
	void saveMarkup();
	void exitMarkupView();
	void publishMarkup(String markupId);
	void deleteMarkup(String markupId);
	void archiveMarkup(String markupId);
	/**
	 * The path is the viewable URN online, or the downloaded bubble.json offline; sheetPath names
	 * the downloaded sheet when offline is set.
	 */
	void loadModel(String path,
				   String sheetGuid,
				   String fileId,
				   String projectId,
				   ServiceRegion region,
				   String viewerDirectory,
				   String viewerEnv,
				   boolean offline,
				   String sheetPath,
				   String regionCode,
				   boolean canEdit,
				   JsonObject loadOptions,
				   String userId,
				   boolean isAdmin,
				   int latestVersion,
				   int selectedVersion,
				   int fileVersion);

	/**
	 * Places the section at a point given as x, y, z; activateSection picks a SectionType and
	 * deactivateSection is its separate counterpart.
	 */
	void setSection(double x, double y, double z);
	void activateSection(SectionTool.SectionType type);
	void deactivateSection();
	void requestInstanceTree();
	/**
	 * Takes the integer dbId of one node, while requestInstanceTree takes no argument.
	 */
	void requestSubInstanceTree(int dbId);
	void loadLayers(String layerName, boolean selectLayer);
	void deselectAllLayers();
	void selectLevel(int levelIndex);
	void clearLevelSelection();
	void setAllMarkupsVisible(boolean visible);
	void setMeasurePrecision(int precision);
	void setMeasureUnits(CalibrationUnit unit);
	void activateMeasure(MeasurementMode mode);
	void readMeasureSettings();
	void activateDistanceMeasure();
	void endMeasure();
	void disableMeasure();
	void selectMarkupLayer(String markupLayerName);
	void changeMarkupTool(MarkupTool.MarkupToolType markupToolType);
	void enableCalibration(boolean enabled);

	void setMarkupLineColor(MarkupTool.Color color);
	void setMarkupFillColor(MarkupTool.Color color);
	/**
	 * Opacity is passed as a String, unlike the neighbouring color, size and width setters, which
	 * take typed values.
	 */
	void setMarkupFillOpacity(String opacity);
	void setMarkupTextColor(MarkupTool.Color color);
	void setMarkupFontSize(int size);
	void setMarkupStrokeWidth(int width);
	/**
	 * Unit and length are given separately, with the length as a String; calibrate takes the same
	 * pair.
	 */
	void checkCalibration(CalibrationUnit unit, String length);
	void requestCalibrationFactor();
	void requestLinkableDocuments(String projectId);
	void requestUserLinks(String projectId);
	void calibrate(CalibrationUnit units, String length);
	void setFirstPersonActive(boolean active);
	void showContainer();
	void deleteSelectedMarkups();
	void sendExtensionCommand(String extensionName);
	void deselectAllMarkups();
	/**
	 * Reports a markup request back by its id, a success flag and the request type as a String.
	 */
	void onMarkupRequestCompleted(String id, boolean successful, String requestType);
	void onCalibrationPanelClosed();
	void selectPushpin(String pushpinId);
	void deselectPushpins();
	void setPushpinDraggable(String pushpinId, boolean draggable);
	void setPushpinsVisible(boolean visible);
	/**
	 * Filters by IssueType, whereas setPushpinsVisible covers all pushpins and
	 * setPushpinVisibility a single one by id.
	 */
	void setPushpinsVisibilityByType(boolean visible, IssueType issueType);
	void setPushpinVisibility(String pushpinId, boolean visible);
	void hideProgressBar();
	void updatePushpin(BaseIssueEntity pushpin);
	void deletePushpin(String uuid);
	void requestObjectProperties(int dbId);
	void setJoystickPosition(int x, int y);

	/**
	 * Returns a boolean, the only pushpin call here with a result.
	 */
	boolean startPushpinCreation(IssueType type);
	void returnPushpinLocalPoints();
	void endCreatePushpin();

	/**
	 * Takes a boxed Integer dbId, while requestObjectProperties and requestSubInstanceTree take a
	 * primitive int.
	 */
	void selectObject(Integer dbId);
	void clearSelection();
	void updateMeasureUnits();
	void duplicateMarkup();

	void drawBoundaryLine(double v1, double v2, double v3, double v4, double v5, double v6);
	void drawSolidLines(double v1, double v2, double v3, double v4, double v5, double v6);

	void initializeCallouts();
	void clearCallouts();

	/**
	 * Takes the whole list of pushpins at once, where updatePushpin and deletePushpin act on one.
	 */
	void refreshPushpins(List<BaseIssueEntity> pushpins);
	void toggleCallouts(boolean areUnselectedVisible);
	void togglePickPoint();
	/**
	 * Nine coordinates in three groups, in the order x, y, z, then x2, y2, z2, then x3, y3, z3.
	 */
	void updateMovingPrism(double x, double y, double z, double x2, double y2, double z2, double x3, double y3, double z3);
	void pickPoint();
	void toggle2d();
	void set3DMinimapEnabled(boolean enabled);

	/** Viewer-screen chrome the presenter drives: full screen, overlay, panels and progress. */
	void setFullScreen(Boolean fullScreen);
	void setOverlayVisible(boolean visible);
	void setToolsEnabled(boolean enabled);
	void showSavingProgress();
	void showMarkupToolbar();
	void showMarkupList();
	void hideMarkupList();
	void hideMarkupPanel();
	/** Page number of the model-browser list; cleared when the list has no pages. */
	void setPageNumber(int pageNumber);
	void clearPageNumber();
	/** Touch input to the viewer page is ignored between pauseInput and resumeInput. */
	void pauseInput();
	void resumeInput();
	void refreshViewer();
	void setCameraPosition(double x, double y, double z);
	/**
	 * Camera state arrives as pitch, yaw and fovY first, then the position px, py, pz;
	 * setCameraPosition above takes only a position.
	 */
	void onCameraMoved(double pitch, double yaw, double fovY, double px, double py, double pz);
}
