/*
 * Binds ViewerPointListFragment's view fields to views in the layout it inflates, and clears them
 * again. The constructor lets the base toolbar binding run first. It then looks up 35 views by id
 * and stores each one in a field of the required widget class. unbind nulls the same 35 fields and
 * then calls the base unbind. Binding is marked to run on the UI thread, and each binding object
 * can be unbound only once. Adding or removing a bound view means editing both the constructor and
 * unbind.
 */
package com.evrinex.bim.docs.ui.issues.list.viewer;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.issues.list.BaseToolbarIssueListFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class ViewerPointListFragment_ViewBinding extends BaseToolbarIssueListFragment_ViewBinding {
  /**
   * Holds the fragment until unbind sets it to null, which is how a second unbind is detected.
   */
  private ViewerPointListFragment target;

  @UiThread
  public ViewerPointListFragment_ViewBinding(ViewerPointListFragment target, View source) {
    // The base class binds its own views first, from the same source view.
    super(target, source);

    this.target = target;

    // Each lookup throws an exception that names the quoted field when the id is missing from
    // source or the view found is not of the given class. So every id here must be in the
    // fragment's layout, with a matching widget type.
    target.mSetupTitle = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'mSetupTitle'", TextView.class);
    target.mTopText = Utils.findRequiredViewAsType(source, R.id.top_text, "field 'mTopText'", TextView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'mBtnSave'", Button.class);
    target.mBtnSetup = Utils.findRequiredViewAsType(source, R.id.button_setup, "field 'mBtnSetup'", Button.class);
    target.mBtnCollectMode = Utils.findRequiredViewAsType(source, R.id.button_collect_mode, "field 'mBtnCollectMode'", Button.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.button_next, "field 'mBtnNext'", Button.class);
    target.mBtnLineOffsets = Utils.findRequiredViewAsType(source, R.id.button_line_offsets, "field 'mBtnLineOffsets'", Button.class);
    target.mBtnBox = Utils.findRequiredViewAsType(source, R.id.button_box, "field 'mBtnBox'", Button.class);
    target.mBtnMeasureTool = Utils.findRequiredViewAsType(source, R.id.button_measure_tool, "field 'mBtnMeasureTool'", Button.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.button_search, "field 'mBtnSearch'", Button.class);
    target.mBtnSetupHelp = Utils.findRequiredViewAsType(source, R.id.button_setup_help, "field 'mBtnSetupHelp'", Button.class);
    target.mTextRobot = Utils.findRequiredViewAsType(source, R.id.edit_robot, "field 'mTextRobot'", TextView.class);
    target.mTextBS = Utils.findRequiredViewAsType(source, R.id.edit_bs, "field 'mTextBS'", TextView.class);
    // mEditHI and mEditHT must be EditText, while the other edit_ ids here, edit_robot and
    // edit_bs, only need to be TextView.
    target.mEditHI = Utils.findRequiredViewAsType(source, R.id.edit_HI, "field 'mEditHI'", EditText.class);
    target.mLabelHI = Utils.findRequiredViewAsType(source, R.id.label_HI, "field 'mLabelHI'", TextView.class);
    target.mLabelHT = Utils.findRequiredViewAsType(source, R.id.label_HT, "field 'mLabelHT'", TextView.class);
    target.mEditHT = Utils.findRequiredViewAsType(source, R.id.edit_HT, "field 'mEditHT'", EditText.class);
    target.mRobotContainer = Utils.findRequiredViewAsType(source, R.id.robot_container, "field 'mRobotContainer'", FrameLayout.class);
    target.mSetupArt = Utils.findRequiredViewAsType(source, R.id.setup_art, "field 'mSetupArt'", ImageView.class);
    target.mLevelBubble = Utils.findRequiredViewAsType(source, R.id.level_bubble, "field 'mLevelBubble'", ImageView.class);
    target.mBtnRobot = Utils.findRequiredViewAsType(source, R.id.button_robot, "field 'mBtnRobot'", Button.class);
    target.mBtnBacksight = Utils.findRequiredViewAsType(source, R.id.button_bs, "field 'mBtnBacksight'", Button.class);
    target.mBtnReuse = Utils.findRequiredViewAsType(source, R.id.button_reuse, "field 'mBtnReuse'", Button.class);
    target.mBtnNew = Utils.findRequiredViewAsType(source, R.id.button_new, "field 'mBtnNew'", Button.class);
    target.mBottomText = Utils.findRequiredViewAsType(source, R.id.bottom_text, "field 'mBottomText'", TextView.class);
    target.mBtnKnown = Utils.findRequiredViewAsType(source, R.id.button_kp, "field 'mBtnKnown'", Button.class);
    target.mBtnResection = Utils.findRequiredViewAsType(source, R.id.button_resection, "field 'mBtnResection'", Button.class);
    target.mBtnBenchmark = Utils.findRequiredViewAsType(source, R.id.button_bm, "field 'mBtnBenchmark'", Button.class);
    // resectlist must be a ListView, and point_select further down must be a Spinner. A layout
    // that uses another widget class for either fails at its lookup.
    target.mResectList = Utils.findRequiredViewAsType(source, R.id.resectlist, "field 'mResectList'", ListView.class);
    target.mTotalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'mTotalLabel'", TextView.class);
    target.mTotalDeltaH = Utils.findRequiredViewAsType(source, R.id.deltah_total, "field 'mTotalDeltaH'", TextView.class);
    target.mTotalDeltaV = Utils.findRequiredViewAsType(source, R.id.deltav_total, "field 'mTotalDeltaV'", TextView.class);
    target.mAdjustZ = Utils.findRequiredViewAsType(source, R.id.adjust_z, "field 'mAdjustZ'", CheckBox.class);
    target.mBtnMenu = Utils.findRequiredViewAsType(source, R.id.button_menu, "field 'mBtnMenu'", Button.class);
    target.mSpinnerPoints = Utils.findRequiredViewAsType(source, R.id.point_select, "field 'mSpinnerPoints'", Spinner.class);
  }

  @Override
  public void unbind() {
    ViewerPointListFragment target = this.target;
    // target is cleared before any field, so a second unbind throws here instead of running the
    // nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the references means the fragment no longer holds any of these views once unbind
    // returns.
    target.mSetupTitle = null;
    target.mTopText = null;
    target.mBtnSave = null;
    target.mBtnSetup = null;
    target.mBtnCollectMode = null;
    target.mBtnNext = null;
    target.mBtnLineOffsets = null;
    target.mBtnBox = null;
    target.mBtnMeasureTool = null;
    target.mBtnSearch = null;
    target.mBtnSetupHelp = null;
    target.mTextRobot = null;
    target.mTextBS = null;
    target.mEditHI = null;
    target.mLabelHI = null;
    target.mLabelHT = null;
    target.mEditHT = null;
    target.mRobotContainer = null;
    target.mSetupArt = null;
    target.mLevelBubble = null;
    target.mBtnRobot = null;
    target.mBtnBacksight = null;
    target.mBtnReuse = null;
    target.mBtnNew = null;
    target.mBottomText = null;
    target.mBtnKnown = null;
    target.mBtnResection = null;
    target.mBtnBenchmark = null;
    target.mResectList = null;
    target.mTotalLabel = null;
    target.mTotalDeltaH = null;
    target.mTotalDeltaV = null;
    target.mAdjustZ = null;
    target.mBtnMenu = null;
    target.mSpinnerPoints = null;

    // The base bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
