package com.evrinex.lmv.bridge.tools;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

/**
 * Forwards first-person navigation commands to the viewer and relays level and side-by-side events
 * to listeners.
 */
public class FirstPersonTool extends Observer<FirstPersonTool.FirstPersonListener> {

    /** Callback interface for the FirstPerson Tool */
    public interface FirstPersonListener {
        void onLevelChanged(String oldLevel, String newLevel);
        void onSideBySideUpdated(float slideAmount);
    }


    /**
     * Decrease the maximum walk speed
     */
    public void decMaxWalkSpeed() {
        JsCmd.decMaxWalkSpeed();
    }

    /**
     * Enable or disable the 3D minimap
     * @param enabled
     */
    public void enable3DMinimap(boolean enabled) {
        JsCmd.enable3DMinimap(enabled);
    }

    /**
     * Enable or disable gravity
     * @param status
     */
    public void enableGravity(boolean status) {
        JsCmd.enableGravity(status);
    }

    public void enableSheetMap(boolean status) {
        JsCmd.enableSheetMap(status);
    }

    /**
     *  Enable Side By Side view
     * @param enabled
     */
    public void enableSideBySide(boolean enabled) {
        JsCmd.enableSideBySide(enabled);
    }

    /**
     * Increase the maximum walk speed
     */
    public void incMaxWalkSpeed() {
        JsCmd.incMaxWalkSpeed();
    }

    public void onLevelChanged(String oldLevel, String newLevel) {
        for (FirstPersonListener listener : getObservers()) {
            listener.onLevelChanged(oldLevel, newLevel);
        }
    }

    /**
     * Callback when side by sider view updated
     * @param value
     */
    public void onSideBySideUpdated(String value) {
        // An unparseable value is reported to listeners as 0 instead of being dropped.
        float floatVal = 0;
        try {
            // A null value throws NullPointerException, which this catch does not handle.
            floatVal = Float.parseFloat(value);
        }
        catch (NumberFormatException e) {}

        for (FirstPersonListener listener : getObservers()) {
            listener.onSideBySideUpdated(floatVal);
        }
    }

    /**
     * First Person enabled or disabled
     * @param enabled
     */
    public void setActivate(boolean enabled) {
        // A single flag chooses between two distinct viewer commands.
        if (enabled) {
            JsCmd.activateFirstPerson();
        } else {
            JsCmd.deactivateFirstPerson();
        }
    }

    /**
     * Set First Person Joystick position
     * @param x
     * @param y
     */
    public void setJoystickPosition(int x, int y) {
        JsCmd.setJoystickPosition(x, y);
    }

    /**
     * Set First Person Joystick size
     * @param width
     * @param height
     */
    public void setJoystickSize(int width, int height) {
        JsCmd.setJoystickSize(width, height);
    }

    /**
     * Set Side By Side split ratio
     * @param percentage
     */
    public void setSideBySideSplitRatio(float percentage) {
        // The value is forwarded unchecked; the caller is responsible for keeping it in the range
        // the viewer accepts.
        JsCmd.setSideBySideSplitRatio(percentage);
    }
}
