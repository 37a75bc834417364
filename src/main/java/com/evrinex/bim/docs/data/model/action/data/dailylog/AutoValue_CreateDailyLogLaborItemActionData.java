/*
 * Makes CreateDailyLogLaborItemActionData parcelable. writeToParcel writes its six string fields
 * with writeValue, which tags each value with its type, so null strings survive the trip. CREATOR
 * reads them back one readValue call per field, casting each result to String.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of CreateDailyLogLaborItemActionData. createFromParcel reads values in the order writeToParcel writes them.
 */
final class AutoValue_CreateDailyLogLaborItemActionData extends $AutoValue_CreateDailyLogLaborItemActionData {
    public static final Parcelable.Creator<AutoValue_CreateDailyLogLaborItemActionData> CREATOR = new Parcelable.Creator<AutoValue_CreateDailyLogLaborItemActionData>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_CreateDailyLogLaborItemActionData createFromParcel(Parcel in) {
            ClassLoader cl = AutoValue_CreateDailyLogLaborItemActionData.class.getClassLoader();
            // The argument order must be containerId, dailyLogId, workerId, laborTypeId,
            // companyName, companyOxygenId, as written below. Because all six are strings,
            // swapping two would silently swap their values rather than fail.
            return new AutoValue_CreateDailyLogLaborItemActionData(
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl));
        }

        @Override
        public AutoValue_CreateDailyLogLaborItemActionData[] newArray(int size) {
            return new AutoValue_CreateDailyLogLaborItemActionData[size];
        }
    };

    AutoValue_CreateDailyLogLaborItemActionData(String containerId, String dailyLogId, String workerId, String laborTypeId, String companyName, String companyOxygenId) {
        super(containerId, dailyLogId, workerId, laborTypeId, companyName, companyOxygenId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getContainerId());
        dest.writeValue(getDailyLogId());
        dest.writeValue(getWorkerId());
        dest.writeValue(getLaborTypeId());
        dest.writeValue(getCompanyName());
        dest.writeValue(getCompanyOxygenId());
    }

    @Override
    public int describeContents() {
        // Returns 0, since the parcel holds only strings and no file descriptors.
        return 0;
    }
}
