/*
 * Shows a single row of issue photo thumbnails, limited to as many as fit in the current width.
 * Each call to showAttachments clears the row, inflates one item per shown attachment, loads its
 * image with placeholders, wires taps to emit that attachment on the given subject, and shows a
 * sync-error marker on attachments whose sync failed. The image loader is injected from the app
 * component in the constructor.
 */
package com.evrinex.bim.docs.ui.photos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.GlideImageLoader;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

public class PhotoStripLayout extends LinearLayout {
  @Inject
  GlideImageLoader imageLoader;

  public PhotoStripLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    injectDependencies();
  }

  private void injectDependencies() {
    AppUtils.getAppComponent(getContext()).injectPhotoStripLayout(this);
  }

  public void showAttachments(List<IssueAttachment> photos, boolean photosUnavailable,
      PublishSubject<IssueAttachment> photoClickHandler) {
    removeAllViews();
    int itemSize = getResources().getDimensionPixelSize(R.dimen.issue_details_photo_size)
        + getResources().getDimensionPixelSize(R.dimen.issue_details_photo_margin);
    // Example: width 500 with size 80 and margin 8 gives 500 / 88 = 5 items; before layout the
    // width is 0, so nothing is shown.
    int maxLoadCount = getWidth() / itemSize;
    int loadCount;
    if (photos == null) {
      loadCount = 0;
    } else {
      loadCount = photos.size() > maxLoadCount ? maxLoadCount : photos.size();
    }
    for (int i = 0; i < loadCount; i++) {
      inflate(getContext(), R.layout.issue_details_photo_item, this);
      // Each inflate appends one child to a row that was just cleared, so index i is the item
      // inflated for photo i.
      View v = getChildAt(i);
      ImageView image = v.findViewById(R.id.photo);
      IssueAttachment att = photos.get(i);
      // A null URL is passed when photos are unavailable.
      String url = photosUnavailable ? null : att.getAttributes().getUrl();
      imageLoader.loadUrlWithPlaceholders(url, image, R.color.gray_lighter, R.drawable.ic_gallery_issue_placeholder);
      image.setOnClickListener(ignored -> photoClickHandler.onNext(att));
      // The marker is only ever turned on, never off, because the items are freshly inflated on
      // every call.
      if (att.getSyncStatus() == SyncStatus.SYNC_ERROR) AppUtils.setVisible(v.findViewById(R.id.sync_error));
    }
  }
}
