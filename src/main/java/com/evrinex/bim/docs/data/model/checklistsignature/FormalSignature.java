package com.evrinex.bim.docs.data.model.checklistsignature;

import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Formal signature of a checklist signature, kept as a JSON object.
 */
@SuppressWarnings("unused")
public class FormalSignature {

    /**
     * Serialized name of the formal signature JSON object.
     */
    public final static String FORMAL_SIGNATURE_SERIALIZED_NAME = "formalSignature";

    private final static String GRAPHIC_TYPE = "type";
    private final static String GRAPHIC_CONTENT = "content";
    private final static String GRAPHIC_TYPE_SVG = "SVG";

    /**
     * Wrapper object, in the formalSignature JSON object, its container.
     */
    @com.google.gson.annotations.SerializedName(FORMAL_SIGNATURE_SERIALIZED_NAME)
    protected JsonObject mFormalSignature;

    public FormalSignature() {
        mFormalSignature = new JsonObject();
    }

    /**
     * Returns graphic signature from the formal signature object.
     */
    public SignatureGraphic getGraphic() {
        // The graphic is read as an object. If the key is missing or JSON null the result is null,
        // but a value that is not an object throws from getAsJsonObject.
        JsonElement element = mFormalSignature.get(FormalSignatureField.GRAPHIC.getKey());
        if (element != null && !element.isJsonNull()) {
            String type = null;
            final JsonElement typeElement = element.getAsJsonObject().get(GRAPHIC_TYPE);
            if (typeElement != null && !typeElement.isJsonNull()) {
                type = typeElement.getAsString();
            }
            String content = null;
            final JsonElement contentElement = element.getAsJsonObject().get(GRAPHIC_CONTENT);
            if (contentElement != null && !contentElement.isJsonNull()) {
                content = contentElement.getAsString();
            }
            // The type or the content may each be null when its key is absent.
            return SignatureGraphic.of(type, content);
        }
        return null;
    }

    /**
     * Returns signed at value from the formal signature object, or null if it is not set.
     */
    public String getSignedAt() {
        JsonElement element = mFormalSignature.get(FormalSignatureField.SIGNED_AT.getKey());
        if (element != null && !element.isJsonNull()) {
            // getAsString throws if the value is an object or an array rather than a primitive.
            return element.getAsString();
        }
        return null;
    }

    /**
     * Returns signed company value from the formal signature object, or null if it is not set.
     */
    public String getSignedCompany() {
        JsonElement element = mFormalSignature.get(FormalSignatureField.SIGNED_COMPANY.getKey());
        if (element != null && !element.isJsonNull()) {
            return element.getAsString();
        }
        return null;
    }

    /**
     * Returns signed name value from the formal signature object, or null if it is not set.
     */
    public String getSignedName() {
        JsonElement element = mFormalSignature.get(FormalSignatureField.SIGNED_NAME.getKey());
        if (element != null && !element.isJsonNull()) {
            return element.getAsString();
        }
        return null;
    }

    /**
     * Tells if formal signature contains a graphic signature.
     */
    public boolean hasGraphic() {
        return mFormalSignature.has(FormalSignatureField.GRAPHIC.getKey());
    }

    /**
     * Tells if formal signature contains a signed at value.
     */
    public boolean hasSignedAt() {
        return mFormalSignature.has(FormalSignatureField.SIGNED_AT.getKey());
    }

    /**
     * Tells if formal signature contains a signed company value.
     */
    public boolean hasSignedCompany() {
        return mFormalSignature.has(FormalSignatureField.SIGNED_COMPANY.getKey());
    }

    /**
     * This does exactly the same check as hasSignedCompany.
     */
    public boolean hasSignedCompanyEntry() {
        return mFormalSignature.has(FormalSignatureField.SIGNED_COMPANY.getKey());
    }

    /**
     * Sets a graphic signature to the field object with SVG type.
     *
     * @param graphic the svg graphic to be set into the formal signature or null if no graphic would be set.
     */
    public void setGraphic(String graphic) {
        JsonObject element = new JsonObject();
        String type = null;
        // The type is "SVG" only when there is content. For null or empty input the entry is still
        // written, with a null type.
        if (!AppUtils.isNullOrEmpty(graphic)) {
            type = GRAPHIC_TYPE_SVG;
        }
        element.addProperty(GRAPHIC_TYPE, type);
        element.addProperty(GRAPHIC_CONTENT, graphic);
        // Adding under an existing key replaces the earlier graphic.
        mFormalSignature.add(FormalSignatureField.GRAPHIC.getKey(), element);
    }

    /**
     * Sets at which revision the following user signed.
     *
     * @param revision the string representing revision.
     */
    public void setInstanceSignedRevision(String revision) {
        mFormalSignature.addProperty(FormalSignatureField.INSTANCE_SIGNED_REVISION.getKey(), revision);
    }

    /**
     * sets the at value, a date representing when the following user has signed.
     *
     * @param value the string value representing the signed at value.
     */
    public void setSignedAt(String value) {
        mFormalSignature.addProperty(FormalSignatureField.SIGNED_AT.getKey(), value);
    }

    /**
     * Sets the signed company value, a string representing which company the following user has signed for.
     *
     * @param value the string value representing the signed company for.
     */
    public void setSignedCompany(String value) {
        mFormalSignature.addProperty(FormalSignatureField.SIGNED_COMPANY.getKey(), value);
    }

    /**
     * Sets the signed for value, a string representing the name of the following user has signed as.
     *
     * @param value the string value representing the signed as name.
     */
    public void setSignedName(String value) {
        mFormalSignature.addProperty(FormalSignatureField.SIGNED_NAME.getKey(), value);
    }

    /**
     * Create the JSON representation of this instance.
     */
    public String toJson() {
        return createGson().toJson(this);
    }

    /**
     * With a null wrapper object the hash is 0 ^ 1000003, which still matches equals treating two
     * null objects as equal.
     */
    @Override
    public int hashCode() {
        return ((mFormalSignature == null) ? 0 : mFormalSignature.hashCode()) ^ 1000003;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FormalSignature) {
            FormalSignature other = (FormalSignature) o;
            return (mFormalSignature == null)
                    ? other.mFormalSignature == null
                    : mFormalSignature.equals(other.mFormalSignature);
        }
        return false;
    }

    /**
     * Creates gson extension with all the needed serialization.
     */
    private static Gson createGson(){
        return AppUtils.getGsonWithNaming();
    }

    /**
     * Enum containing keys for the formal signature within the JSON object
     */
    public enum FormalSignatureField {
        /**
         * These keys name the members inside the formalSignature object, so they must match the
         * names used on the wire.
         */
        INSTANCE_SIGNED_REVISION("instanceSignedRevision"),
        SIGNED_NAME("signedName"),
        SIGNED_COMPANY("signedCompany"),
        SIGNED_AT("signedAt"),
        GRAPHIC("graphic");

        private String mKey;

        FormalSignatureField(String key) {
            mKey = key;
        }

        public String getKey() {
            return mKey;
        }
    }
}
