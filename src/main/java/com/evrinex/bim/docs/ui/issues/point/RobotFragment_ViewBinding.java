/*
 * Looks up the views of a RobotFragment layout by resource id and assigns them to that fragment's
 * fields, then clears those fields again on unbind. The constructor takes the fragment and the
 * root view it inflated, and fills every field in one pass. unbind is the only way back: it
 * releases the fragment and sets each bound field to null. The two methods must run in that order,
 * with unbind called at most once per binding.
 */
package com.evrinex.bim.docs.ui.issues.point;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class RobotFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment from construction until unbind; null afterwards, which is how a
     * repeated unbind is detected.
     */
    private RobotFragment target;

    @UiThread
    public RobotFragment_ViewBinding(RobotFragment target, View source) {
        // Stored before any lookup so that unbind can later reach the same fragment whose fields
        // were filled here.
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class; if the id
        // is absent or the type differs, it fails with a message built from the quoted field
        // description.
        target.mPointX = Utils.findRequiredViewAsType(source, R.id.point_x, "field 'mPointX'", TextView.class);
        target.mPointY = Utils.findRequiredViewAsType(source, R.id.point_y, "field 'mPointY'", TextView.class);
        target.mPointZ = Utils.findRequiredViewAsType(source, R.id.point_z, "field 'mPointZ'", TextView.class);
        target.buttonLock = Utils.findRequiredViewAsType(source, R.id.button_lock, "field 'buttonLock'", Button.class);
        target.buttonMeasure = Utils.findRequiredViewAsType(source, R.id.button_measure, "field 'buttonMeasure'", Button.class);
        target.buttonGuide = Utils.findRequiredViewAsType(source, R.id.button_guide, "field 'buttonGuide'", Button.class);
        target.buttonTurn = Utils.findRequiredViewAsType(source, R.id.button_turn, "field 'buttonTurn'", Button.class);
        target.buttonPrism = Utils.findRequiredViewAsType(source, R.id.button_prism, "field 'buttonPrism'", Button.class);
        target.buttonHt = Utils.findRequiredViewAsType(source, R.id.button_ht, "field 'buttonHt'", Button.class);
        target.buttonPlumb = Utils.findRequiredViewAsType(source, R.id.button_plumb, "field 'buttonPlumb'", Button.class);
        target.buttonJoystick = Utils.findRequiredViewAsType(source, R.id.button_joystick, "field 'buttonJoystick'", Button.class);
        // The battery control is cast to ImageButton rather than Button, so the layout must
        // declare that view as an ImageButton.
        target.buttonBattery = Utils.findRequiredViewAsType(source, R.id.button_battery, "field 'buttonBattery'", ImageButton.class);
        target.toRobotImage = Utils.findRequiredViewAsType(source, R.id.toRobotImage, "field 'toRobotImage'", ImageView.class);
        target.toRobot = Utils.findRequiredViewAsType(source, R.id.toRobot, "field 'toRobot'", TextView.class);
        target.pointImage = Utils.findRequiredViewAsType(source, R.id.pointImage, "field 'pointImage'", ImageView.class);
        target.labelMove = Utils.findRequiredViewAsType(source, R.id.moveLabel, "field 'labelMove'", TextView.class);

        // Labels for the away, left, z, offset and along readouts; the value views below use the
        // same five suffixes, one text field per label.
        target.labelAway = Utils.findRequiredViewAsType(source, R.id.awayLabel, "field 'labelAway'", TextView.class);
        target.labelLeft = Utils.findRequiredViewAsType(source, R.id.leftLabel, "field 'labelLeft'", TextView.class);
        target.labelZ = Utils.findRequiredViewAsType(source, R.id.zLabel, "field 'labelZ'", TextView.class);
        target.labelOffset = Utils.findRequiredViewAsType(source, R.id.offsetLabel, "field 'labelOffset'", TextView.class);
        target.labelAlong = Utils.findRequiredViewAsType(source, R.id.alongLabel, "field 'labelAlong'", TextView.class);

        target.textAway = Utils.findRequiredViewAsType(source, R.id.awayValue, "field 'textAway'", TextView.class);
        target.textLeft = Utils.findRequiredViewAsType(source, R.id.leftValue, "field 'textLeft'", TextView.class);
        target.textZ = Utils.findRequiredViewAsType(source, R.id.zValue, "field 'textZ'", TextView.class);
        target.textOffset = Utils.findRequiredViewAsType(source, R.id.offsetValue, "field 'textOffset'", TextView.class);
        target.textAlong = Utils.findRequiredViewAsType(source, R.id.alongValue, "field 'textAlong'", TextView.class);
        // The prism selector is bound as a Spinner, the only non-text, non-button control in this
        // group.
        target.mSpinnerPrism = Utils.findRequiredViewAsType(source, R.id.prism, "field 'mSpinnerPrism'", Spinner.class);

        // The collect button and its two labels are the last bindings.
        target.buttonCollect = Utils.findRequiredViewAsType(source, R.id.button_collect, "field 'buttonCollect'", Button.class);
        target.labelCollect = Utils.findRequiredViewAsType(source, R.id.collectLabel, "field 'labelCollect'", TextView.class);
        target.labelCollect2 = Utils.findRequiredViewAsType(source, R.id.collectLabel2, "field 'labelCollect2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the fragment's fields are nulled.
        RobotFragment target = this.target;
        // A second unbind finds target already null and throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment stops referencing its
        // views; any fragment code reading these fields after unbind sees null.
        target.mPointX = null;
        target.mPointY = null;
        target.mPointZ = null;
        target.buttonLock = null;
        target.buttonMeasure = null;
        target.buttonGuide = null;
        target.buttonTurn = null;
        target.buttonPrism = null;
        target.buttonHt = null;
        target.buttonPlumb = null;
        target.buttonJoystick = null;
        target.buttonBattery = null;
        target.toRobotImage = null;
        target.toRobot = null;
        target.pointImage = null;
        target.labelMove = null;
        target.labelAway = null;
        target.labelLeft = null;
        target.labelZ = null;
        target.labelOffset = null;
        target.labelAlong = null;
        target.textAway = null;
        target.textLeft = null;
        target.textZ = null;
        target.textOffset = null;
        target.textAlong = null;
        target.mSpinnerPrism = null;
        target.buttonCollect = null;
        target.labelCollect = null;
        target.labelCollect2 = null;
    }
}
