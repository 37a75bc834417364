/*
 * Concrete item class that the builder and the JSON adapter create, with Android Parcel support
 * added. writeToParcel and createFromParcel must use the same order: index as an int, then a flag
 * int, then displayIndex only when the flag is 0, then requiredBy as a string.
 */
package com.evrinex.bim.docs.data.model.checklistsignaturetemplate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

@SuppressWarnings({"unchecked", "deprecation"})
final class AutoValue_ChecklistSignatureTemplateItem extends $AutoValue_ChecklistSignatureTemplateItem {

  AutoValue_ChecklistSignatureTemplateItem(
      Integer index,
      @Nullable Integer displayIndex,
      String requiredBy) {
    super(index, displayIndex, requiredBy);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getIndex());
    // Flag 1 means null and flag 0 means a value follows; for example, displayIndex 5 writes 0
    // then 5, while null writes just 1.
    if(getDisplayIndex() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getDisplayIndex());
    }
    dest.writeString(getRequiredBy());
  }

  public static final Parcelable.Creator<AutoValue_ChecklistSignatureTemplateItem> CREATOR
      = new Parcelable.Creator<AutoValue_ChecklistSignatureTemplateItem>() {
    @Override
    public AutoValue_ChecklistSignatureTemplateItem createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the reads match the write order; the ternary
      // reads the extra int only when the flag was 0.
      return new AutoValue_ChecklistSignatureTemplateItem(
          (Integer) (in.readInt()),
          in.readInt() == 0 ? in.readInt() : null,
          in.readString()
      );
    }
    public AutoValue_ChecklistSignatureTemplateItem[] newArray(int size) {
      return new AutoValue_ChecklistSignatureTemplateItem[size];
    }
  };

}
