/*
 * View side of the photo viewer: PhotoViewerPresenter hands its visibility subject to
 * bindVisibility and answers each value sent on it by calling setHidden with the opposite value.
 */
package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.ui.base.MvpView;

import rx.subjects.PublishSubject;

public interface PhotoViewerView extends MvpView {

  void setHidden(boolean hidden);

  void bindVisibility(PublishSubject<Boolean> visibilitySubject);
}
