/*
 * Tracks a primary and a secondary selection as BehaviorSubjects that start at null, plus a plain
 * selected field with no notifications; select feeds both the field and the primary stream.
 */
package com.evrinex.bim.docs.appstate;

import com.evrinex.bim.docs.data.model.NamedLeveledItem;

import rx.Observable;
import rx.subjects.BehaviorSubject;

@Deprecated
public abstract class SelectedItemHolder<T extends NamedLeveledItem> {

  private BehaviorSubject<T> secondarySubject = BehaviorSubject.create((T) null);
  private BehaviorSubject<T> primarySubject = BehaviorSubject.create((T) null);

  private T selected;

  public Observable<T> observePrimary() {
    return primarySubject;
  }

  public T getPrimary() {
    return primarySubject.getValue();
  }

  public T getSelected() {
    return selected;
  }

  public Observable<T> observeSecondary() {
    return secondarySubject;
  }

  public T getSecondary() {
    return secondarySubject.getValue();
  }

  public void clear() {
    setSecondary(null);
  }

  public void setPrimaryAndSecondary(T primary, T secondary) {
    primarySubject.onNext(primary);
    secondarySubject.onNext(secondary);
  }

  public void setPrimary(T primary) {
    primarySubject.onNext(primary);
  }

  public void select(T selected) {
    this.selected = selected;
    setPrimary(selected);
  }

  public void setSecondary(T secondary) {
    secondarySubject.onNext(secondary);
  }

  public void update(T primary, T secondary) {
    // A null secondary clears only the secondary and leaves primary as it was. Otherwise primary
    // is emitted before secondary, so a subscriber to secondary already sees the new primary
    // through getPrimary.
    if (secondary == null) {
      setSecondary(null);
    } else {
      setPrimaryAndSecondary(primary, secondary);
    }
  }

}
