/*
 * Supplies Parcelable support for the RFI creation action. writeToParcel emits
 * getIssueTypeString(), containerId() and the RfiEntity from issue(). The CREATOR consumes two
 * strings and a parcelable in that same order and passes them to the constructor by position.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;

final class AutoValue_CreateRfiActionData extends $AutoValue_CreateRfiActionData {

  public static final Parcelable.Creator<AutoValue_CreateRfiActionData> CREATOR
      = new Parcelable.Creator<AutoValue_CreateRfiActionData>() {
    @Override
    public AutoValue_CreateRfiActionData createFromParcel(Parcel in) {
      // The entity is unparcelled with the class loader of CreateRfiActionData and cast to
      // RfiEntity.
      return new AutoValue_CreateRfiActionData(
          in.readString(), 
          in.readString(), 
          (RfiEntity) in.readParcelable(CreateRfiActionData.class.getClassLoader()));
    }

    @Override
    public AutoValue_CreateRfiActionData[] newArray(int size) {
      return new AutoValue_CreateRfiActionData[size];
    }
  };

  AutoValue_CreateRfiActionData(
      String requestId, 
      String containerId, 
      RfiEntity entity) {
    super(requestId, containerId, entity);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getIssueTypeString());
    dest.writeString(containerId());
    dest.writeParcelable(issue(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
