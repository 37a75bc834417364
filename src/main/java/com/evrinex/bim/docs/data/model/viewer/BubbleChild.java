/*
 * Declares the nullable fields of a bubble entry, each getter tied to a JSON key, along with a
 * check that all three central directory numbers are present and a factory for the Gson adapter.
 * Storage, equality and the JSON adapter live in the $$AutoValue_BubbleChild and
 * $AutoValue_BubbleChild subclasses.
 */
package com.evrinex.bim.docs.data.model.viewer;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class BubbleChild implements Parcelable {

  @SerializedName("guid")
  @Nullable
  public abstract String getGuid();

  @SerializedName("type")
  @Nullable
  public abstract String getType();

  @SerializedName("name")
  @Nullable
  public abstract String getName();

  @SerializedName("role")
  @Nullable
  public abstract String getRole();

  @SerializedName("status")
  @Nullable
  public abstract String getStatus();

  @SerializedName("mime")
  @Nullable
  public abstract String getMime();

  @SerializedName("urn")
  @Nullable
  public abstract String getUrn();

  @SerializedName("central_dir_offset")
  @Nullable
  public abstract Integer getCentralDirOffset();

  @SerializedName("central_dir_length")
  @Nullable
  public abstract Integer getCentralDirLength();

  @SerializedName("central_dir_entries")
  @Nullable
  public abstract Integer getCentralDirEntries();

  /**
   * Each entry may have its own children, so the list can form a tree of any depth.
   */
  @SerializedName("children")
  @Nullable
  public abstract List<BubbleChild> getChildren();

  /**
   * Returns true if the central directory offset, length and entry count are all present.
   */
  public boolean hasCentralDir() {
    return getCentralDirOffset() != null
            && getCentralDirLength() != null
            && getCentralDirEntries() != null;
  }

  /**
   * Returns a new adapter on each call; Gson needs one for this type because it cannot create an
   * instance of an abstract class by itself.
   */
  public static TypeAdapter<BubbleChild> typeAdapter(Gson gson) {
    return new $AutoValue_BubbleChild.GsonTypeAdapter(gson);
  }
}
