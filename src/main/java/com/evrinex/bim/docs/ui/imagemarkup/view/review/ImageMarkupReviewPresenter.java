/*
 * Drives the photo review screen from two streams: the shared MarkupStateHolder state and a local
 * save flag. Attaching the view starts an export of the markup file while progress is shown. When
 * the export finishes, the flag becomes true, which reveals the send and add-markup controls.
 * State changes open or close the markup editor. User actions only write new states into the
 * shared holder.
 */
package com.evrinex.bim.docs.ui.imagemarkup.view.review;

import timber.log.Timber;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.imagemarkup.view.bitmap.BitmapPresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.BitmapUtils;

import java.io.File;

import rx.subjects.BehaviorSubject;

public class ImageMarkupReviewPresenter extends BitmapPresenter<ImageMarkupReviewView> implements BackPressHandler {
  /**
   * Starts false, meaning the export is pending, and onSaveFinished pushes true. As a
   * BehaviorSubject it hands its latest value to each new subscriber.
   */
  private BehaviorSubject<Boolean> saveSubject;

  public ImageMarkupReviewPresenter(final ResourceProvider dataProvider,
                                    final MarkupStateHolder modeHolder) {
    super(dataProvider, modeHolder);
    saveSubject = BehaviorSubject.create(false);
  }

  @Override
  public boolean handleBackPress(boolean main) {
    // Marks the markup canceled in the shared holder but returns false, so the caller still treats
    // the press as unhandled.
    markupModel.setState(MarkupStateHolder.State.CANCELED);
    return false;
  }

  public void attachView(ImageMarkupReviewView view) {
    super.bindView(view);
    observeModeChanges();
    handleSaveRequests();
    observeViewState();
  }

  private void handleSaveRequests() {
    // Only a false value leads to an export. Because the subject starts false, subscribing runs
    // one export. After true is pushed, a later subscriber receives true and exports nothing.
    addSubscription(saveSubject.distinctUntilChanged()
        .filter(state -> !state)
        .map(this::exportMarkupFile)
        .compose(AppUtils.applySchedulers())
        .subscribe(this::onSaveFinished));
  }

  private Boolean exportMarkupFile(Boolean saved) {
    // The holder's text is taken as a file path. The file goes through scaleAndCompressDefault,
    // and its path is written back with the note kept as it was.
    final File file = new File(markupModel.getText());
    BitmapUtils.scaleAndCompressDefault(file);
    markupModel.setTextAndNote(file.getPath(), markupModel.getNote());
    return true;
  }

  private void onSaveFinished(Boolean aBoolean) {
    saveSubject.onNext(true);
  }

  private void updateViewState(final Boolean saveState) {

    if (isViewAttached()) {
      // A true flag shows add-markup and send and hides progress, and false gives the reverse, so
      // the controls and the progress bar are never visible together.
      getView().setAddMarkupVisible(saveState);
      getView().setSendButtonVisible(saveState);
      getView().setProgressVisible(!saveState);
    }
  }

  private void onModeChanged(MarkupStateHolder.State state) {
    if (isViewAttached()) {
      switch (state) {
        case REVIEW:
        case SAVED:
          // Review and saved states close the editor and ADD_MARKUP opens it. Any other state,
          // such as CANCELED or FINISHED_SUCCESSFULLY set by this class, is only logged.
          getView().showMarkupFragment(false);
          break;
        case ADD_MARKUP:
          getView().showMarkupFragment(true);
          break;
        default:
          Timber.d("Missing implementation for newly added mode %s", state);
      }
    }
  }

  private void observeViewState() {
    addSubscription(saveSubject.distinctUntilChanged()
        .compose(AppUtils.applySchedulers())
        .subscribe(this::updateViewState));
  }

  private void observeModeChanges() {
    addSubscription(markupModel.stateStream()
        .compose(AppUtils.applySchedulers())
        .subscribe(this::onModeChanged));
  }

  public void onAddMarkupClicked() {
    markupModel.setState(MarkupStateHolder.State.ADD_MARKUP);
  }

  public void sendPhoto() {
    Timber.d("Send photo clicked");
    markupModel.setState(MarkupStateHolder.State.FINISHED_SUCCESSFULLY);
  }
}
