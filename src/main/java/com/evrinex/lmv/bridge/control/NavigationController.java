package com.evrinex.lmv.bridge.control;

import com.evrinex.lmv.bridge.model.JsCmd;

/**
 * <h1>NavigationController</h1>
 * <p>
 * Navigation through the viewer's 3D / 2D models is done through this controller. It can be used
 * to programmatically change the view.
 * </p>
 */
public class NavigationController {

  /**
   * Applies the default home view
   * <p>
   * Brings the loaded model to default view
   * </p>
   */
  public void applyHomeView() {
    // This class holds no state and has no listeners. Each method sends one viewer command and
    // returns without a result.
    JsCmd.applyHomeView();
  }

  /**
   * Fits the view to the specified object.
   * 
   * @param objectDbId the object to fit the view to.
   */
  public void fitViewToObject(int objectDbId) {
    JsCmd.fitViewToObject(objectDbId);
  }

  /**
   * Choose the axis for camera roll
   * 
   * @param isZ set the Z axis for the camera roll or X and Y for 3D model navigation
   */
  public void rollCamera(Boolean isZ) {
    JsCmd.rollCamera(isZ);
  }

  /**
   * Sets a pivot point for further camera operations.
   * 
   * @param objectDbId the object id to set.
   */
  public void setPivotPoint(int objectDbId) {
    // The pivot is chosen by object id, not by coordinates.
    JsCmd.setPivotPoint(objectDbId);
  }

  /**
   * Switches the camera to an orthographic projection.
   * 
   */
  public void toOrthographic() {
    JsCmd.toOrthographic();
  }

  /**
   * Switches the camera to a perspective projection.
   * 
   */
  public void toPerspective() {
    JsCmd.toPerspective();
  }

}
