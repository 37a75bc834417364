/*
 * Provides a shared base for assignees, meaning users, roles or companies according to getType. It
 * implements the model, Parcelable and Identifiable contracts on top of a few abstract getters
 * supplied by subclasses. getId and getCode both return getEntityId, and getDisplayName,
 * getLocalizedName and getSubtitle all resolve to getName.
 */
package com.evrinex.bim.docs.data.model.user;

import android.content.res.Resources;
import android.os.Parcelable;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.Identifiable;
import com.evrinex.bim.docs.data.model.ModelEntity;

/**
 * Represents an assignee.
 */

public abstract class AssigneeEntity
    implements ModelEntity, Parcelable, Identifiable {

  public abstract String getEntityId();

  /**
   * Every assignee reports the constant label "id", whatever its type.
   */
  @Override
  public String getLabel() {
    return "id";
  }

  public abstract String getProjectId();

  /**
   * Returns null unless a subclass overrides it.
   */
  public String getDescription() {
    return null;
  }

  @Override
  public String getId() {
    return getEntityId();
  }

  public abstract String getName();

  @Override
  public String getCode() {
    return getEntityId();
  }

  /**
   * Resources are ignored and may be null; the stored name is returned unchanged.
   */
  @Override
  public String getLocalizedName(@Nullable Resources res) {
    return getName();
  }

  public String getSubtitle(@Nullable Resources res) {
    return getName();
  }

  public abstract String getOxygenId();

  public abstract AssigneeType getEntitlement();

  @Nullable
  public abstract Boolean isInherited();

  @CheckResult
  public abstract AssigneeEntity withInherited(boolean inherited);

  /** Whether this assignee is a user, a role or a company. */
  public AssigneeType getType() {
    return getEntitlement();
  }

  public String getDisplayName(@Nullable Resources res) {
    return getLocalizedName(res);
  }
}
