/*
 * Lets UpdateDailyLogWeatherFromProviderActionData cross Android Parcel boundaries as five
 * strings: containerId, dailyLogId, widgetId, date and location. writeToParcel writes them with
 * writeValue in constructor order, and CREATOR reads them in that same order into a new instance.
 * Nulls survive the trip because writeValue tags them.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of UpdateDailyLogWeatherFromProviderActionData. createFromParcel reads values in the order writeToParcel writes them.
 */
final class AutoValue_UpdateDailyLogWeatherFromProviderActionData extends $AutoValue_UpdateDailyLogWeatherFromProviderActionData {
    public static final Parcelable.Creator<AutoValue_UpdateDailyLogWeatherFromProviderActionData> CREATOR = new Parcelable.Creator<AutoValue_UpdateDailyLogWeatherFromProviderActionData>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_UpdateDailyLogWeatherFromProviderActionData createFromParcel(Parcel in) {
            // readValue needs this class's loader to rebuild each tagged value.
            ClassLoader cl = AutoValue_UpdateDailyLogWeatherFromProviderActionData.class.getClassLoader();
            // The five reads are positional and all Strings. If the reads here and the writes in
            // writeToParcel fell out of step, date and location, for example, would trade places
            // without any error.
            return new AutoValue_UpdateDailyLogWeatherFromProviderActionData(
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl));
        }

        @Override
        public AutoValue_UpdateDailyLogWeatherFromProviderActionData[] newArray(int size) {
            return new AutoValue_UpdateDailyLogWeatherFromProviderActionData[size];
        }
    };

    AutoValue_UpdateDailyLogWeatherFromProviderActionData(String containerId, String dailyLogId, String widgetId, String date, String location) {
        super(containerId, dailyLogId, widgetId, date, location);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay containerId, dailyLogId, widgetId, date, location to match the
        // constructor arguments that createFromParcel builds.
        dest.writeValue(getContainerId());
        dest.writeValue(getDailyLogId());
        dest.writeValue(getWidgetId());
        dest.writeValue(getDate());
        dest.writeValue(getLocation());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
