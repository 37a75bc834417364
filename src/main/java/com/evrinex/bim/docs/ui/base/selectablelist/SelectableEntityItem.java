/*
 * Wraps any entity with a fixed display title so it can appear in a selectable list as an
 * Identifiable item.
 */
package com.evrinex.bim.docs.ui.base.selectablelist;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.Identifiable;

public abstract class SelectableEntityItem<T> implements Identifiable {
  private final String mDisplayTitle;
  protected final T mEntity;

  public SelectableEntityItem(T entity, String displayTitle) {
    mEntity = entity;
    mDisplayTitle = displayTitle;
  }

  @Override
  public String getId() {
    return String.valueOf(mEntity.hashCode());
  }

  @Override
  public String getLocalizedName(@Nullable Resources res) {
    return mDisplayTitle;
  }

  public T getEntity() {
    return mEntity;
  }
}
