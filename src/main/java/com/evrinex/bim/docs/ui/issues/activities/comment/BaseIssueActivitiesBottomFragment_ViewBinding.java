/*
 * ButterKnife binding for the bottom comment fragment. The constructor lets the parent binding run
 * first, then looks up each of the eight views in the inflated source and assigns it to the
 * matching fragment field. unbind sets the same fields to null and then calls the parent's unbind.
 */
package com.evrinex.bim.docs.ui.issues.activities.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment_ViewBinding;
import com.evrinex.bim360.docs.layout.R;

public class BaseIssueActivitiesBottomFragment_ViewBinding extends BaseRefreshableFragment_ViewBinding {
  private BaseIssueActivitiesBottomFragment target;

  @UiThread
  public BaseIssueActivitiesBottomFragment_ViewBinding(BaseIssueActivitiesBottomFragment target,
                                                       View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if an id is missing from the layout, and the AsType variants also
    // check the view class. A layout without any one of these views therefore fails when binding.
    target.mCommentContainer = Utils.findRequiredView(source, R.id.comment_container, "field 'mCommentContainer'");
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.comment_edit_text, "field 'mCommentText'", EditText.class);
    target.mCommentButtonsContainer = Utils.findRequiredView(source, R.id.comment_buttons_container, "field 'mCommentButtonsContainer'");
    target.mAddMentionButton = Utils.findRequiredView(source, R.id.add_mention_button, "field 'mAddMentionButton'");
    target.mSendCommentButton = Utils.findRequiredViewAsType(source, R.id.send_comment_button, "field 'mSendCommentButton'", ImageView.class);
    target.mKeyboardStub = Utils.findRequiredView(source, R.id.keyboard_stub, "field 'mKeyboardStub'");
    target.mTakePhoto = Utils.findRequiredView(source, R.id.take_photo, "field 'mTakePhoto'");
    target.mAddPhotoFromGallery = Utils.findRequiredView(source, R.id.add_photo_from_gallery, "field 'mAddPhotoFromGallery'");
  }

  @Override
  public void unbind() {
    BaseIssueActivitiesBottomFragment target = this.target;
    // A second unbind throws instead of doing nothing. This class's fields are cleared before
    // super.unbind, the reverse of the constructor's order.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentContainer = null;
    target.mCommentText = null;
    target.mCommentButtonsContainer = null;
    target.mAddMentionButton = null;
    target.mSendCommentButton = null;
    target.mKeyboardStub = null;
    target.mTakePhoto = null;
    target.mAddPhotoFromGallery = null;

    super.unbind();
  }
}
