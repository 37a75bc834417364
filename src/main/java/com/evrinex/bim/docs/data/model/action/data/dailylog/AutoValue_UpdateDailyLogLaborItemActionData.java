/*
 * Carries the nine values of a daily-log labor item update through a Parcel. writeToParcel writes
 * them one after another with writeValue, and CREATOR rebuilds an instance by reading them back in
 * the same sequence and casting each one to its declared type. writeValue tags every value with
 * its kind, so any of the nine may be null and still round-trip.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of UpdateDailyLogLaborItemActionData. createFromParcel reads values in the order writeToParcel writes them.
 */
final class AutoValue_UpdateDailyLogLaborItemActionData extends $AutoValue_UpdateDailyLogLaborItemActionData {
    public static final Parcelable.Creator<AutoValue_UpdateDailyLogLaborItemActionData> CREATOR = new Parcelable.Creator<AutoValue_UpdateDailyLogLaborItemActionData>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_UpdateDailyLogLaborItemActionData createFromParcel(Parcel in) {
            // The class loader is looked up once and shared by all nine readValue calls below.
            ClassLoader cl = AutoValue_UpdateDailyLogLaborItemActionData.class.getClassLoader();
            // Arguments are matched by position to the constructor and to the write order in
            // writeToParcel. Six of them are Strings, so swapping two reads would compile and
            // silently swap those fields.
            return new AutoValue_UpdateDailyLogLaborItemActionData(
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (Integer) in.readValue(cl),
                    (Integer) in.readValue(cl),
                    (String) in.readValue(cl));
        }

        @Override
        public AutoValue_UpdateDailyLogLaborItemActionData[] newArray(int size) {
            return new AutoValue_UpdateDailyLogLaborItemActionData[size];
        }
    };

    AutoValue_UpdateDailyLogLaborItemActionData(String containerId, String dailyLogId, String workerId, String laborTypeId, String companyName, String companyOxygenId, Integer workersCount, Integer totalHours, String comment) {
        super(containerId, dailyLogId, workerId, laborTypeId, companyName, companyOxygenId, workersCount, totalHours, comment);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeString or writeInt so that null Strings and null
        // Integers both survive. The seventh and eighth values, the two counts, come back as
        // Integer.
        dest.writeValue(getContainerId());
        dest.writeValue(getDailyLogId());
        dest.writeValue(getWorkerId());
        dest.writeValue(getLaborTypeId());
        dest.writeValue(getCompanyName());
        dest.writeValue(getCompanyOxygenId());
        dest.writeValue(getWorkersCount());
        dest.writeValue(getTotalHours());
        dest.writeValue(getComment());
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }
}
