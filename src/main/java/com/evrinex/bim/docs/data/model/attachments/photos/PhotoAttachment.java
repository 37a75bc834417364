/*
 * Defines an immutable, Parcelable photo attachment whose implementation AutoValue supplies. The
 * static factories are the way to build one, and AttachmentType gives each attachment kind a fixed
 * int code.
 */
package com.evrinex.bim.docs.data.model.attachments.photos;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.event.AttachmentEvent.AttachmentSource;
import com.google.auto.value.AutoValue;

/**
 * A photo type attachment with an id, a type, an optional url and an optional source.
 */
@AutoValue
public abstract class PhotoAttachment implements Parcelable {

  /**
   * Passes a null url through create, so getUrl on the result returns null.
   */
  public static PhotoAttachment createWithoutUrl(String id, AttachmentType type, AttachmentSource source) {
    return create(id, type, null, source);
  }

  public static PhotoAttachment create(String id,
                                       AttachmentType type,
                                       String url,
                                       AttachmentSource source) {
    // A null id or type makes this constructor throw NullPointerException.
    return new AutoValue_PhotoAttachment(id, type, url, source);
  }

  public abstract String getId();

  @Nullable
  public abstract AttachmentSource getSource();

  public abstract AttachmentType getType();

  @Nullable
  public abstract String getUrl();

  public enum AttachmentType {
    Issue(1),

    ChecklistItem(2),

    Photo(3);

    /**
     * Codes are 1 for Issue, 2 for ChecklistItem and 3 for Photo.
     */
    private int mValue;

    AttachmentType(int value) {
      mValue = value;
    }
  }
}
