/*
 * Adds a separately observable part id to the model-part selection holder; the id starts at null,
 * replays to new subscribers, and clear() empties it along with the secondary selection.
 */
package com.evrinex.bim.docs.appstate;

import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class ModelPartSelectionHolder extends SelectedItemHolder<ModelPartEntity> {

  private BehaviorSubject<String> partIdSubject = BehaviorSubject.create((String) null);

  @Override
  public void clear() {
    super.clear();
    setPartId(null);
  }

  public Observable<String> observePartId() {
    return partIdSubject;
  }

  public void setPartId(String partId) {
    partIdSubject.onNext(partId);
  }
}
