/*
 * Moves a checklist template action value, a container id plus a template id, into and out of an
 * Android Parcel so it can be passed as a Parcelable.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SyncChecklistTemplateActionData
    extends $AutoValue_SyncChecklistTemplateActionData {

  public static final Parcelable.Creator<AutoValue_SyncChecklistTemplateActionData> CREATOR =
      new Parcelable.Creator<AutoValue_SyncChecklistTemplateActionData>() {
        @Override
        public AutoValue_SyncChecklistTemplateActionData createFromParcel(Parcel in) {
          // The first string read becomes containerId and the second templateId, mirroring the
          // write order in writeToParcel, so both sides must change together.
          return new AutoValue_SyncChecklistTemplateActionData(in.readString(),
              in.readString());
        }

        @Override
        public AutoValue_SyncChecklistTemplateActionData[] newArray(int size) {
          return new AutoValue_SyncChecklistTemplateActionData[size];
        }
      };

  AutoValue_SyncChecklistTemplateActionData(String containerId, String templateId) {
    super(containerId, templateId);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
    dest.writeString(templateId());
  }

  @Override public int describeContents() {
    return 0;
  }
}
