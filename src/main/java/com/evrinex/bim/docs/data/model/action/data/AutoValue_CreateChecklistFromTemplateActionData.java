/*
 * Lets the checklist-from-template action record pass through Android's Parcel mechanism.
 * writeToParcel writes the container id, the template id and the attributes in that order. The
 * CREATOR reads two strings and then a parcelable in the same order to rebuild the object, so the
 * two sequences must change together.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistAttributes;

final class AutoValue_CreateChecklistFromTemplateActionData extends $AutoValue_CreateChecklistFromTemplateActionData {

  public static final Parcelable.Creator<AutoValue_CreateChecklistFromTemplateActionData> CREATOR
      = new Parcelable.Creator<AutoValue_CreateChecklistFromTemplateActionData>() {
    @Override
    public AutoValue_CreateChecklistFromTemplateActionData createFromParcel(Parcel in) {
      // readParcelable is given the class loader of CreateChecklistFromTemplateActionData so the
      // attributes class can be found while unparcelling, and the result is cast to
      // CreateChecklistAttributes.
      return new AutoValue_CreateChecklistFromTemplateActionData(
          in.readString(),
          in.readString(),
          (CreateChecklistAttributes) in.readParcelable(CreateChecklistFromTemplateActionData.class.getClassLoader()));
    }

    @Override
    public AutoValue_CreateChecklistFromTemplateActionData[] newArray(int size) {
      return new AutoValue_CreateChecklistFromTemplateActionData[size];
    }
  };

  AutoValue_CreateChecklistFromTemplateActionData(
      String containerId,
      String templateId,
      CreateChecklistAttributes attributes) {
    super(containerId, templateId, attributes);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
    dest.writeString(templateId());
    dest.writeParcelable(attributes(), flags);
  }

  /**
   * Returning 0 reports that the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

}
