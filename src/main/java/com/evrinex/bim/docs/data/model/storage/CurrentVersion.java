/*
 * Describes the current version of a stored file: its name, entity type, bubble identifiers,
 * revision number, custom attributes, and the sets it belongs to. Values are created through the
 * Builder, restored from a database Cursor, exported as ContentValues, and converted to and from
 * JSON by the private Gson adapter. The adapter accepts sets as any JSON value and keeps its JSON
 * text, which getSetNames then splits on commas.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@AutoValue
public abstract class CurrentVersion implements Parcelable {

    @SerializedName("storage_urn")
    @Nullable
    public abstract String getStorageUrn();

    @SerializedName("name")
    @NonNull
    public abstract String getName();

    @SerializedName("entity_type")
    @Nullable
    public abstract String getEntityType();

    @SerializedName("sets")
    @Nullable
    public abstract String getSets();

    /**
     * Has no SerializedName, and the Gson adapter below never reads a key into it.
     */
    @Nullable
    public abstract List<String> getSetsList();

    @SerializedName("custom_attributes")
    @Nullable
    public abstract List<CurrentVersionCustomAttribute> getCustomAttributes();

    @SerializedName("bubble_urn")
    @Nullable
    public abstract String getBubbleUrn();

    @SerializedName("bubble_viewable_guid")
    @Nullable
    public abstract String getBubbleViewableGuid();

    @SerializedName("bubble_viewable_order")
    @Nullable
    public abstract String getBubbleViewableOrder();

    @SerializedName("revision_number")
    @Nullable
    public abstract Integer getRevisionNumber();

    /**
     * Splits the sets text on commas without trimming. Null or empty text, as judged by
     * AppUtils.isNullOrEmpty, gives a new empty list. Otherwise the result is a fixed-size list
     * backed by the split array, so add and remove throw. Examples: A,B,C gives [A, B, C]; A,,B
     * keeps the empty middle entry; A,B, gives [A, B] because String.split drops trailing empty
     * strings.
     */
    public List<String> getSetNames() {
        if (AppUtils.isNullOrEmpty(getSets())) {
            return new ArrayList<>();
        }

        return Arrays.asList(getSets().split(","));
    }

    /**
     * Returns the private adapter below, so all JSON handling of this type, including the special
     * treatment of sets, lives in that class.
     */
    public static TypeAdapter<CurrentVersion> typeAdapter(Gson gson) {
        return new GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$$$AutoValue_CurrentVersion.Builder();
    }

    public abstract ContentValues toContentValues();

    public abstract Builder toBuilder();

    public static CurrentVersion fromCursor(Cursor cursor) {
        return $$$AutoValue_CurrentVersion.createFromCursor(cursor);
    }

    /**
     * Offers setters for seven fields only; storageUrn, revisionNumber and customAttributes cannot
     * be set through this builder.
     */
    public abstract static class Builder {
        public abstract Builder setEntityType(String entityType);

        public abstract Builder setSets(String sets);

        public abstract Builder setSetsList(List<String> setsList);

        public abstract Builder setBubbleUrn(String bubbleUrn);

        public abstract Builder setBubbleViewableOrder(String bubbleViewableOrder);

        public abstract Builder setName(String name);

        public abstract Builder setBubbleViewableGuid(String bubbleViewableGuid);

        public abstract CurrentVersion build();
    }

    /**
     * Keeps one delegate adapter per field. sets uses a JsonElement adapter, so an array, object,
     * string or number is accepted without a type error.
     */
    private static final class GsonTypeAdapter extends TypeAdapter<CurrentVersion> {
        private final TypeAdapter<String> mStorageUrnAdapter;
        private final TypeAdapter<String> mNameAdapter;
        private final TypeAdapter<String> mEntityTypeAdapter;
        private final TypeAdapter<String> mBubbleUrnAdapter;
        private final TypeAdapter<String> mBubbleGuidAdapter;
        private final TypeAdapter<String> mBubbleViewableOrderAdapter;
        private final TypeAdapter<Integer> mRevisionNumberAdapter;
        private final TypeAdapter<List<CurrentVersionCustomAttribute>> mCustomAttributesAdapter;
        private final TypeAdapter<com.google.gson.JsonElement> mSetsRawAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.mStorageUrnAdapter = gson.getAdapter(String.class);
            this.mNameAdapter = gson.getAdapter(String.class);
            this.mEntityTypeAdapter = gson.getAdapter(String.class);
            this.mBubbleUrnAdapter = gson.getAdapter(String.class);
            this.mBubbleGuidAdapter = gson.getAdapter(String.class);
            this.mBubbleViewableOrderAdapter = gson.getAdapter(String.class);
            this.mRevisionNumberAdapter = gson.getAdapter(Integer.class);
            this.mCustomAttributesAdapter = gson.getAdapter(new TypeToken<List<CurrentVersionCustomAttribute>>() {});
            this.mSetsRawAdapter = gson.getAdapter(com.google.gson.JsonElement.class);
        }

        /**
         * Every field starts null and keeps that value if its key is absent or holds JSON null.
         * Unknown keys are skipped, and a repeated key keeps its last value.
         */
        @Override
        public CurrentVersion read(JsonReader reader) throws IOException {
            reader.beginObject();
            String storageUrn = null;
            String name = null;
            String entityType = null;
            String bubbleUrn = null;
            String bubbleViewableGuid = null;
            String bubbleViewableOrder = null;
            Integer revisionNumber = null;
            List<CurrentVersionCustomAttribute> customAttributes = null;
            String sets = null;

            while (reader.hasNext()) {
                String _name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "storage_urn": {
                        storageUrn = this.mStorageUrnAdapter.read(reader);
                        break;
                    }
                    case "name": {
                        name = this.mNameAdapter.read(reader);
                        break;
                    }
                    case "entity_type": {
                        entityType = this.mEntityTypeAdapter.read(reader);
                        break;
                    }
                    case "bubble_urn": {
                        bubbleUrn = this.mBubbleUrnAdapter.read(reader);
                        break;
                    }
                    case "bubble_viewable_guid": {
                        bubbleViewableGuid = this.mBubbleGuidAdapter.read(reader);
                        break;
                    }
                    case "bubble_viewable_order": {
                        bubbleViewableOrder = this.mBubbleViewableOrderAdapter.read(reader);
                        break;
                    }
                    case "revision_number": {
                        revisionNumber = this.mRevisionNumberAdapter.read(reader);
                        break;
                    }
                    case "custom_attributes": {
                        customAttributes = this.mCustomAttributesAdapter.read(reader);
                        break;
                    }
                    // The JsonElement is re-serialised as compact JSON text. For example, the
                    // array ["S1","S2"] is kept as the text ["S1","S2"], and the number 3 is kept
                    // as 3.
                    case "sets": {
                        // stored as the raw JSON text of the value
                        sets = mSetsRawAdapter.read(reader).toString();
                        break;
                    }
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();

            return new AutoValue_CurrentVersion(
                    storageUrn,
                    name,
                    entityType,
                    bubbleUrn,
                    bubbleViewableGuid,
                    bubbleViewableOrder,
                    revisionNumber,
                    customAttributes,
                    sets,
                    null);
        }

        /**
         * Leaves out any optional field that is null instead of writing JSON null, but always
         * writes name. The sets field is not written, so reading this output back gives null sets.
         */
        @Override
        public void write(JsonWriter writer, CurrentVersion object) throws IOException {
            writer.beginObject();
            if (object.getStorageUrn() != null) {
                writer.name("storage_urn");
                this.mStorageUrnAdapter.write(writer, object.getStorageUrn());
            }
            writer.name("name");
            this.mNameAdapter.write(writer, object.getName());
            if (object.getEntityType() != null) {
                writer.name("entity_type");
                this.mEntityTypeAdapter.write(writer, object.getEntityType());
            }
            if (object.getBubbleUrn() != null) {
                writer.name("bubble_urn");
                this.mBubbleUrnAdapter.write(writer, object.getBubbleUrn());
            }
            if (object.getBubbleViewableGuid() != null) {
                writer.name("bubble_viewable_guid");
                this.mBubbleGuidAdapter.write(writer, object.getBubbleViewableGuid());
            }
            if (object.getBubbleViewableOrder() != null) {
                writer.name("bubble_viewable_order");
                this.mBubbleViewableOrderAdapter.write(writer, object.getBubbleViewableOrder());
            }
            if (object.getRevisionNumber() != null) {
                writer.name("revision_number");
                this.mRevisionNumberAdapter.write(writer, object.getRevisionNumber());
            }
            if (object.getCustomAttributes() != null) {
                writer.name("custom_attributes");
                this.mCustomAttributesAdapter.write(writer, object.getCustomAttributes());
            }
            writer.endObject();
        }
    }
}
