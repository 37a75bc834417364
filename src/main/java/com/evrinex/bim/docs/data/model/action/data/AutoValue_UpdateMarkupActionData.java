/*
 * Lets UpdateMarkupActionData cross Android Parcel boundaries as eleven strings plus one Integer,
 * closeVersion, all written with writeValue. writeToParcel follows the constructor order, and
 * CREATOR reads back in that same order. This order differs from CreateMarkupActionData's: status
 * comes third here and markupMetadata ninth, so parcel layouts cannot be shared between the two.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of UpdateMarkupActionData; createFromParcel reads values in the order writeToParcel writes them.
 */
final class AutoValue_UpdateMarkupActionData extends $AutoValue_UpdateMarkupActionData {
    public static final Parcelable.Creator<AutoValue_UpdateMarkupActionData> CREATOR = new Parcelable.Creator<AutoValue_UpdateMarkupActionData>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_UpdateMarkupActionData createFromParcel(Parcel in) {
            // This class's loader serves all twelve readValue calls.
            ClassLoader cl = AutoValue_UpdateMarkupActionData.class.getClassLoader();
            // The tenth value is cast to Integer, not String, because writeToParcel writes
            // getCloseVersion at that position. A null closeVersion is tagged as null and comes
            // back as null. The other eleven are Strings in constructor order, so any reorder
            // would swap values silently.
            return new AutoValue_UpdateMarkupActionData(
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (Integer) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl));
        }

        @Override
        public AutoValue_UpdateMarkupActionData[] newArray(int size) {
            return new AutoValue_UpdateMarkupActionData[size];
        }
    };

    AutoValue_UpdateMarkupActionData(String containerId, String id, String status, String svgContent, String screenContent, String targetUrn, String startingVersion, String revisionNumber, String markupMetadata, Integer closeVersion, String description, String requestId) {
        super(containerId, id, status, svgContent, screenContent, targetUrn, startingVersion, revisionNumber, markupMetadata, closeVersion, description, requestId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is containerId, id, status, svgContent, screenContent, targetUrn,
        // startingVersion, revisionNumber, markupMetadata, closeVersion, description, requestId.
        // That must match the constructor.
        dest.writeValue(getContainerId());
        dest.writeValue(getId());
        dest.writeValue(getStatus());
        dest.writeValue(getSvgContent());
        dest.writeValue(getScreenContent());
        dest.writeValue(getTargetUrn());
        dest.writeValue(getStartingVersion());
        dest.writeValue(getRevisionNumber());
        dest.writeValue(getMarkupMetadata());
        // Written with writeValue rather than writeInt, so a null Integer can be recorded instead
        // of failing on unboxing.
        dest.writeValue(getCloseVersion());
        dest.writeValue(getDescription());
        dest.writeValue(getRequestId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
