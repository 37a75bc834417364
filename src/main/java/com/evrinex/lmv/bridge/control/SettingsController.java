package com.evrinex.lmv.bridge.control;

import com.evrinex.lmv.bridge.model.JsCmd;

/**
 * <h1>Settings Controller</h1>
 * <p>
 * Settings controller grants access and takes over the control for viewer's settings.
 * </p>
 */
public class SettingsController {

  // -- Members --

  /** Controls render settings, e.g. shadows, lighting, smooth navigation */
  public RenderSettings renderSettings = new RenderSettings();
  /** Controls appearance settings */
  public Appearance appearance = new Appearance();

  /** Viewer's navigation in 3D model settings */
  public NavigationSettings navigationSettings = new NavigationSettings();

  /** Render settings represent visual tweaks regarding rendering features */
  public class RenderSettings {
    /**
     * Activates the shadow from ambient occlusion.
     * 
     * @param should the ambient shadows to be activated or deactivated
     */
    public void setAmbientShadow(boolean should) {
      // Each setter only forwards its flag or id to the viewer. Nothing is stored here, so current
      // values cannot be read back from this class.
      JsCmd.setAmbientShadow(should);
    }

    /**
     * Changes the model's illumination in the scene.
     * 
     * @param lightId the id of the environment lighting.
     */
    public void setEnvironmentLighting(int lightId) {
      // The light id is passed through without a range check.
      JsCmd.setEnvironmentLighting(lightId);
    }

    /**
     * Shows or hides the ground reflection.
     * 
     * @param should the ground reflection should be shown or hidden.
     */
    public void setGroundReflection(boolean should) {
      JsCmd.setGroundReflection(should);
    }

    /**
     * Shows or hides the ground shadow.
     * 
     * @param should the ground shadow should be shown or hidden.
     */
    public void setGroundShadow(boolean should) {
      JsCmd.setGroundShadow(should);
    }

    /**
     * Enables / disables smooth navigation
     * 
     */
    public void setSmoothNavigation(boolean should) {
      JsCmd.setSmoothNavigation(should);
    }

    /**
     * This setting can be set if there need to show or hide environment background behind the
     * model.
     * 
     * @param should environment background to be drawn or hidden
     */
    public void setEnvMapBackground(boolean should) {
      JsCmd.setEnvMapBackground(should);
    }

  }

  /** Appearance settings represent visual tweaks of the viewer's scene */
  public class Appearance {
    /**
     * Swaps black color to white in the viewer's scene. Turns on or off the feature.
     * 
     * @param swap black to white and vice versa
     */
    public void swapBlackAndWhite(boolean swap) {
      // Only forwards the flag; the colour swap itself is done by the viewer.
      JsCmd.swapBlackAndWhite(swap);
    };
  }

  /** Describes viewer's navigation settings */
  public class NavigationSettings {

    /** Enables or disables the minimap. */
    public void setMinimapEnabled(boolean should) {
      // Forwards the flag to the viewer's minimap command; no state is kept here.
      JsCmd.setMinimap(should);
    }
  }

  /**
   * Needs no setup; the three settings groups are created by the field initialisers.
   */
  public SettingsController() {
  }

}
