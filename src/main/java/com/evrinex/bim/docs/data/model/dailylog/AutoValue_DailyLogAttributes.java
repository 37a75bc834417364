/*
 * Makes daily log attributes Parcelable by writing the date, a status presence flag with the
 * optional status, and the type id, then reading them back in that order.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.DataTypeId;

final class AutoValue_DailyLogAttributes extends $AutoValue_DailyLogAttributes {

    public static final Parcelable.Creator<AutoValue_DailyLogAttributes> CREATOR = new Parcelable.Creator<AutoValue_DailyLogAttributes>() {
        public AutoValue_DailyLogAttributes createFromParcel(Parcel in) {
            // Reads must follow writeToParcel's order exactly: date, then the flag, then the
            // status only when the flag is 0, then the type id loaded with the DailyLogAttributes
            // class loader.
            return new AutoValue_DailyLogAttributes(in.readString(), in.readInt() == 0 ? in.readString() : null, (DataTypeId) in.readParcelable(DailyLogAttributes.class.getClassLoader()));
        }

        public AutoValue_DailyLogAttributes[] newArray(int size) {
            return new AutoValue_DailyLogAttributes[size];
        }
    };

    AutoValue_DailyLogAttributes(String date, @Nullable String statusRaw, @Nullable DataTypeId createdFrom) {
        super(date, statusRaw, createdFrom);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getTitle());
        // 1 marks a null status, 0 is followed by the status value
        if(this.getStatusValue() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.getStatusValue());
        }

        // With status "done" the parcel holds date, 0, "done" and the type id, and with no status
        // it holds date, 1 and the type id.
        dest.writeParcelable(this.getTypeId(), flags);
    }

    public int describeContents() {
        return 0;
    }
}
