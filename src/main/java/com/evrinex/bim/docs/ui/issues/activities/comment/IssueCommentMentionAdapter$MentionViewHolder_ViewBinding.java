/*
 * ButterKnife binding for a mention row holder. The constructor fills the holder's five view
 * fields from the row view, and unbind sets them back to null, throwing if it is called a second
 * time.
 */
package com.evrinex.bim.docs.ui.issues.activities.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.bim360.docs.layout.R;

public class IssueCommentMentionAdapter$MentionViewHolder_ViewBinding implements Unbinder {
  private IssueCommentMentionAdapter.MentionViewHolder target;

  @UiThread
  public IssueCommentMentionAdapter$MentionViewHolder_ViewBinding(
      IssueCommentMentionAdapter.MentionViewHolder target, View source) {
    this.target = target;

    // itemContainer and userName are required, and binding fails if either is absent. The two
    // profile images are optional and stay null when the row layout lacks them.
    target.itemContainer = Utils.findRequiredView(source, R.id.item_container, "field \'itemContainer\'");
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field \'userName\'", TextView.class);
    // A plain findViewById yields null for a missing id and performs no type check.
    target.profileImageContainer = source.findViewById(R.id.profile_image_container);
    target.profileImage = Utils.findOptionalViewAsType(source, R.id.profile_image, "field \'profileImage\'", ImageView.class);
    target.profileImageDefault = Utils.findOptionalViewAsType(source, R.id.profile_image_default, "field \'profileImageDefault\'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueCommentMentionAdapter.MentionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContainer = null;
    target.userName = null;
    target.profileImageContainer = null;
    target.profileImage = null;
    target.profileImageDefault = null;
  }
}
