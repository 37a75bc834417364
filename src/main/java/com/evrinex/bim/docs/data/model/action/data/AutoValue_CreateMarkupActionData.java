/*
 * Lets CreateMarkupActionData cross Android Parcel boundaries as nine strings. writeToParcel
 * writes them with writeValue in constructor order, from containerId to targetUrn. CREATOR reads
 * them back in that same order into a new instance. A null property is tagged as null by
 * writeValue and returns as null.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of CreateMarkupActionData; createFromParcel reads values in the order writeToParcel writes them.
 */
final class AutoValue_CreateMarkupActionData extends $AutoValue_CreateMarkupActionData {
    public static final Parcelable.Creator<AutoValue_CreateMarkupActionData> CREATOR = new Parcelable.Creator<AutoValue_CreateMarkupActionData>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_CreateMarkupActionData createFromParcel(Parcel in) {
            // This class's loader is handed to every readValue call so that the tagged values can
            // be rebuilt.
            ClassLoader cl = AutoValue_CreateMarkupActionData.class.getClassLoader();
            // The nine reads map position by position onto the constructor parameters, which
            // writeToParcel writes in the same sequence. All of them are Strings, so a reorder on
            // either side would swap values without any error.
            return new AutoValue_CreateMarkupActionData(
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl));
        }

        @Override
        public AutoValue_CreateMarkupActionData[] newArray(int size) {
            return new AutoValue_CreateMarkupActionData[size];
        }
    };

    AutoValue_CreateMarkupActionData(String containerId, String id, String markupMetadata, String revisionNumber, String screenContent, String startingVersion, String status, String svgContent, String targetUrn) {
        super(containerId, id, markupMetadata, revisionNumber, screenContent, startingVersion, status, svgContent, targetUrn);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is containerId, id, markupMetadata, revisionNumber, screenContent,
        // startingVersion, status, svgContent, targetUrn. That must stay identical to the
        // constructor order used by createFromParcel.
        dest.writeValue(getContainerId());
        dest.writeValue(getId());
        dest.writeValue(getMarkupMetadata());
        dest.writeValue(getRevisionNumber());
        dest.writeValue(getScreenContent());
        dest.writeValue(getStartingVersion());
        dest.writeValue(getStatus());
        dest.writeValue(getSvgContent());
        dest.writeValue(getTargetUrn());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
