/*
 * Each factory method fills exactly one of file, sheet or link and leaves the other two null. The
 * type is passed in separately and is not checked against which field is set.
 */
package com.evrinex.bim.docs.data.model.callout;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.google.auto.value.AutoValue;

/**
 * Wrapper class for Callouts. We can link to the following objects:
 * - {@link com.evrinex.bim.docs.data.model.viewer.SheetEntity}
 * - {@link com.evrinex.bim.docs.data.model.storage.FileEntity}
 * - {@link String}
 */
@AutoValue
public abstract class CalloutWrapperEntity implements Parcelable {

  public abstract CalloutType getType();

  @Nullable
  public abstract FileEntity getFile();

  @Nullable
  public abstract SheetEntity getSheet();

  @Nullable
  public abstract String getLink();

  public String getStrippedLink() {
    String link = getLink();
    if (link == null) return null;
    return link.replaceAll("http://", "").replaceAll("https://", "");
  }

  public static CalloutWrapperEntity ofFile(CalloutType type, FileEntity file) {
    return new AutoValue_CalloutWrapperEntity(type, file, null, null);
  }

  public static CalloutWrapperEntity ofSheet(CalloutType type, SheetEntity sheet) {
    return new AutoValue_CalloutWrapperEntity(type, null, sheet, null);
  }

  public static CalloutWrapperEntity ofLink(CalloutType type, String linkUrl) {
    return new AutoValue_CalloutWrapperEntity(type, null, null, linkUrl);
  }

}
