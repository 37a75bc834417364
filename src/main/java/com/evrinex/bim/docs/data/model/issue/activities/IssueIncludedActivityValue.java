/*
 * Immutable value for an included activity. id and type are required, and the constructor throws
 * NullPointerException when either is null, while the attributes JsonObject is optional. The
 * getters expose these as key, type and extra data, and equals and hashCode cover exactly these
 * three fields.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

abstract class IssueIncludedActivityValue extends IssueIncludedActivity {
  IssueIncludedActivityValue(String id,
                             String typeRaw,
                             @Nullable JsonObject attributes) {
    // Rejecting null here lets equals and hashCode call id and typeRaw directly without null
    // checks.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (typeRaw == null) {
      throw new NullPointerException("Null typeRaw");
    }
    this.typeRaw = typeRaw;
    this.attributes = attributes;
  }

  private final String id;
  private final String typeRaw;
  private final JsonObject attributes;

  @Override
  public String getKey() {
    return id;
  }

  @SerializedName("type")
  @Override
  public String getType() {
    return typeRaw;
  }

  @Nullable
  @Override
  public JsonObject getExtraData() {
    return attributes;
  }

  @Override
  public String toString() {
    return "IssueIncludedActivity{"
        + "id=" + id + ", "
        + "typeRaw=" + typeRaw + ", "
        + "attributes=" + attributes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IssueIncludedActivity) {
      IssueIncludedActivity that = (IssueIncludedActivity) o;
      // Compares against any IssueIncludedActivity through its getters. Gson's JsonObject equality
      // compares members, so two separately parsed but identical attribute objects count as equal.
      return id.equals(that.getKey())
          && typeRaw.equals(that.getType())
          && (attributes == null ? that.getExtraData() == null
              : attributes.equals(that.getExtraData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= typeRaw.hashCode();
    h *= 1000003;
    h ^= (attributes == null) ? 0 : attributes.hashCode();
    return h;
  }
}
