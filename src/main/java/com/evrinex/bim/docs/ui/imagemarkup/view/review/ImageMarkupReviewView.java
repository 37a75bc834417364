/*
 * Defines the calls the review presenter uses to toggle the send button, the add-markup item, the
 * progress bar and the markup editor, in addition to what BitmapView declares.
 */
package com.evrinex.bim.docs.ui.imagemarkup.view.review;

import com.evrinex.bim.docs.ui.imagemarkup.view.bitmap.BitmapView;

/**
 * View for displaying a photo attachment markup.
 */
public interface ImageMarkupReviewView extends BitmapView {

  void setSendButtonVisible(boolean visible);

  void setAddMarkupVisible(boolean visible);

  void setProgressVisible(boolean visible);

  void showMarkupFragment(boolean show);

}
