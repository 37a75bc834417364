/*
 * Lets PhotoAttachment cross Android Parcel boundaries as four values: id, type, url and source.
 * writeToParcel writes each with writeValue, which tags its type. CREATOR reads them in the same
 * order and casts each one back to the type its constructor parameter declares.
 */
package com.evrinex.bim.docs.data.model.attachments.photos;

import android.os.Parcel;
import android.os.Parcelable;
import com.evrinex.bim.docs.data.model.event.AttachmentEvent.AttachmentSource;

/**
 * Parcelable form of PhotoAttachment. createFromParcel reads values in the order writeToParcel writes them.
 */
final class AutoValue_PhotoAttachment extends $AutoValue_PhotoAttachment {
    public static final Parcelable.Creator<AutoValue_PhotoAttachment> CREATOR = new Parcelable.Creator<AutoValue_PhotoAttachment>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_PhotoAttachment createFromParcel(Parcel in) {
            // The class loader lets readValue rebuild the AttachmentType and AttachmentSource
            // values as well as the strings.
            ClassLoader cl = AutoValue_PhotoAttachment.class.getClassLoader();
            // Each cast assumes the value at that position is the one writeToParcel wrote there:
            // getType second and getSource fourth. Swapping positions would fail at the cast
            // instead of silently.
            return new AutoValue_PhotoAttachment(
                    (String) in.readValue(cl),
                    (AttachmentType) in.readValue(cl),
                    (String) in.readValue(cl),
                    (AttachmentSource) in.readValue(cl));
        }

        @Override
        public AutoValue_PhotoAttachment[] newArray(int size) {
            return new AutoValue_PhotoAttachment[size];
        }
    };

    AutoValue_PhotoAttachment(String id, AttachmentType type, String url, AttachmentSource source) {
        super(id, type, url, source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order id, type, url, source must match the constructor and the four reads in
        // createFromParcel.
        dest.writeValue(getId());
        dest.writeValue(getType());
        dest.writeValue(getUrl());
        dest.writeValue(getSource());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
