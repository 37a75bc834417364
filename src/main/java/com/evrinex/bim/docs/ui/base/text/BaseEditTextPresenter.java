/*
 * Holds the edit state behind the text editor and talks to both the view and an
 * EditTextInteractor. On attach it loads the request model once from the interactor, or reuses the
 * stored one, shows it, and replays a pending delete request. Edits arrive through onTextChanged,
 * and the subclass validates them only after they first differ from the stored content. Saves,
 * back presses and confirmed deletes all end in interactor.sendResult with the model's request
 * code, so a model must be loaded before any of them runs.
 */
package com.evrinex.bim.docs.ui.base.text;

import com.evrinex.bim.docs.data.model.base.subject.RequestResult;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

import rx.Observable;

public abstract class BaseEditTextPresenter<T extends EditTextView> extends BasePresenter<T> {

  /**
   * Request loaded on the first attach; its value carries the title, content, hint, limit and
   * required flag.
   */
  protected RequestResult<EditTextData> model;
  /**
   * Latches true once the text first differs from the loaded content, and is reset on each attach.
   */
  protected boolean changed = false;

  /**
   * Outlives detach, so attachEditView can show the delete dialog again.
   */
  private boolean deleteRequested = false;

  private final EditTextInteractor interactor;

  public BaseEditTextPresenter(EditTextInteractor interactor) {
    super();
    this.interactor = interactor;
  }

  private Observable<RequestResult<EditTextData>> loadModelOrDefault(RequestResult<EditTextData> model) {
    return model != null ? Observable.just(model) : interactor.requestObservable();
  }

  private RequestResult assignModel(RequestResult<EditTextData> model) {
    return this.model = model;
  }

  private void onModelLoaded(RequestResult model) {
    if (isViewAttached()) {
      getView().showModel(this.model.getValue());
    }
  }


  public void attachEditView(T view) {
    super.attachView(view);
    changed = false;

    if (model == null) {
      // Starting from the null model makes switchMap take the interactor's request, and
      // SaveModelFunction stores the result before onModelLoaded reads it back.
      addSubscription(Observable.just(model)
          .switchMap(this::loadModelOrDefault)
          .map(new SaveModelFunction(this))
          .compose(AppUtils.getIoMainTransformer())
          .subscribe(this::onModelLoaded, throwable -> {
            // The model stays null, so the next attach requests it again.
          }));
    } else if (isViewAttached()) {
      getView().showModel(this.model.getValue());
    }

    if (deleteRequested && isViewAttached()) {
      getView().showDeleteDialog();
    }
  }

  public void cancelDeleteRequest() {
    deleteRequested = false;
  }

  public void confirmDelete() {
    // A delete sends empty content with no title, hint or limit, keeping only the required flag.
    deleteRequested = false;
    interactor.sendResult(model.getRequestCode(),
        new EditTextData(null, "", null,
            0, model.getValue().isRequired()));
  }

  /**
   * Equal length counts as within the limit: with a limit of 10, 10 characters pass and 11 fail.
   */
  protected boolean isWithinLimit(String content) {
    return content.length() <= model.getValue().getMaxChars();
  }

  protected abstract boolean canDelete();

  protected abstract void validateText(String text);


  public void saveOnBack() {
    EditTextData data = model.getValue();
    String content = data.getContent();
    // A required field with null or empty content is sent as an empty string; an optional field
    // keeps null content as it is.
    if (AppUtils.isNullOrEmpty(data.getContent()) && data.isRequired()) {
      content = "";
    }
    EditTextData updatedData = new EditTextData(
        data.getTitle(), content, data.getHint(),
        data.getMaxChars(), data.isRequired());
    interactor.sendResult(model.getRequestCode(), updatedData);
  }

  public void requestDelete() {
    deleteRequested = true;
    if (isViewAttached()) {
      getView().showDeleteDialog();
    }
  }

  public void saveText(String text) {
    if (model != null && isWithinLimit(text)) {
      EditTextData data = model.getValue();
      EditTextData updatedData = new EditTextData(
          data.getTitle(), text, data.getHint(),
          data.getMaxChars(), data.isRequired());
      interactor.sendResult(model.getRequestCode(), updatedData);
    }
  }

  /**
   * Example: with "abc" loaded, typing "abcd" sets changed; deleting back to "abc" leaves it set,
   * so validation continues.
   */
  public void onTextChanged(String content) {
    if (!changed) {
      changed = !AppUtils.isEqualOrBothEmpty(model.getValue().getContent(), content);
    }
    if (changed && isViewAttached()) {
      validateText(content);
    }
  }

  public RequestResult storeModel(RequestResult model) {
    assignModel(model);
    return model;
  }
}
