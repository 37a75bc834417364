/*
 * Parcelable form of UpdateDailyLogLaborItemRequestBody. Its only content is the
 * UpdateDailyLogLaborItemData, which is itself parceled as id plus attributes.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UpdateDailyLogLaborItemRequestBody
    extends $AutoValue_UpdateDailyLogLaborItemRequestBody {

  public static final Parcelable.Creator<AutoValue_UpdateDailyLogLaborItemRequestBody> CREATOR =
      new Parcelable.Creator<AutoValue_UpdateDailyLogLaborItemRequestBody>() {
        @Override
        public AutoValue_UpdateDailyLogLaborItemRequestBody createFromParcel(Parcel in) {
          // Unpacks the nested data object; the outer class's loader is used to resolve the
          // parceled class's creator.
          return new AutoValue_UpdateDailyLogLaborItemRequestBody(
              (UpdateDailyLogLaborItemData)
                  in.readParcelable(UpdateDailyLogLaborItemRequestBody.class.getClassLoader()));
        }

        @Override
        public AutoValue_UpdateDailyLogLaborItemRequestBody[] newArray(int size) {
          return new AutoValue_UpdateDailyLogLaborItemRequestBody[size];
        }
      };

  /**
   * Package-private, so outside code builds instances through
   * UpdateDailyLogLaborItemRequestBody.create.
   */
  AutoValue_UpdateDailyLogLaborItemRequestBody(UpdateDailyLogLaborItemData data) {
    super(data);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Delegates all field writing to the nested data object.
    dest.writeParcelable(getData(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
