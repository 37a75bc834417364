/*
 * Holds one checklist signature as a raw Gson JsonObject, serialized under the key "signature", so
 * toJson yields {"signature":{...}}. Setters write properties into that object under the keys in
 * SignatureKey. Getters read them back and turn absent or JSON-null values into Java null. The
 * nested formal signature stays as plain JSON and is converted to and from FormalSignature only on
 * access. Equality and hashing follow the JSON content.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.evrinex.bim.docs.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

public class ChecklistSignature {

    @SerializedName("signature")
    protected JsonObject mSignature = new JsonObject();
    public static final String SIGNATURE_SERIALIZED_NAME = "signature";

    /**
     * Property names used inside the signature object; each setter and getter looks up its key
     * here rather than repeating the literal.
     */
    public enum SignatureKey {
        ID("id"),
        REQUIRED_NAME("requiredName"),
        REQUIRED_COMPANY("requiredCompany"),
        FORMAL_SIGNATURE("formalSignature"),
        CORRELATION_ID("correlationId"),
        INSTANCE_ID("instanceId");

        private String mKey;

        SignatureKey(String key) {
            mKey = key;
        }

        public String getKey() {
            return mKey;
        }
    }

    private static Gson getGson() {
        return AppUtils.getGsonWithNaming();
    }

    public FormalSignature getFormalSignature() {
        JsonElement formalSignature = mSignature.get(SignatureKey.FORMAL_SIGNATURE.getKey());
        if (formalSignature != null && !formalSignature.isJsonNull()) {
            // FormalSignature's Gson mapping reads its data from a "formalSignature" member, the
            // same member setFormalSignature extracts from its toJson output, so the stored value
            // is wrapped under that name again before parsing.
            JsonObject wrapper = new JsonObject();
            wrapper.add("formalSignature", formalSignature);
            return getGson().fromJson(wrapper.toString(), FormalSignature.class);
        }
        return null;
    }

    /**
     * This and the presence checks below only test whether the key exists. addProperty with a null
     * value stores JSON null, so after setRequiredName(null) hasRequiredName is true while
     * getRequiredName returns null.
     */
    public boolean hasFormalSignature() {
        return mSignature.has(SignatureKey.FORMAL_SIGNATURE.getKey());
    }

    public boolean hasRequiredCompany() {
        return mSignature.has(SignatureKey.REQUIRED_COMPANY.getKey());
    }

    public boolean hasRequiredName() {
        return mSignature.has(SignatureKey.REQUIRED_NAME.getKey());
    }

    @Override
    public boolean equals(Object obj) { //NOSONAR
        if (obj == this) {
            return true;
        } else if (obj instanceof ChecklistSignature) {
            ChecklistSignature cs = (ChecklistSignature) obj;
            return ((this.mSignature == null) ? (cs.mSignature == null) : this.mSignature.equals(cs.mSignature));
        } else {
            return false;
        }
    }

    public String getRequiredCompany() {
        JsonElement requiredCompany = mSignature.get(SignatureKey.REQUIRED_COMPANY.getKey());
        if (requiredCompany != null && !requiredCompany.isJsonNull()) {
            return requiredCompany.getAsString();
        }
        return null;
    }

    public String getRequiredName() {
        JsonElement requiredName = mSignature.get(SignatureKey.REQUIRED_NAME.getKey());
        if (requiredName != null && !requiredName.isJsonNull()) {
            return requiredName.getAsString();
        }
        return null;
    }

    public void setCorrelationId(String correlationId) {
        mSignature.addProperty(SignatureKey.CORRELATION_ID.getKey(), correlationId);
    }

    @Override
    public int hashCode() { //NOSONAR
        // XORs the JSON object's hash into a fixed seed so that instances equal under equals share
        // a hash; a null object contributes 0.
        int total = 1000003;
        total ^= (this.mSignature == null ? 0 : this.mSignature.hashCode());
        return total;
    }

    public void setFormalSignature(FormalSignature signature) {
        // Serializes the formal signature and keeps only its "formalSignature" member, so the
        // stored value is the unwrapped body that getFormalSignature later wraps again; a null
        // argument fails on the toJson call.
        JsonElement formalSignature = new JsonParser().parse(signature.toJson()).getAsJsonObject().get("formalSignature");
        mSignature.add(SignatureKey.FORMAL_SIGNATURE.getKey(), formalSignature);
    }

    public void setId(String id) {
        mSignature.addProperty(SignatureKey.ID.getKey(), id);
    }

    public void setInstanceId(Integer instanceId) {
        mSignature.addProperty(SignatureKey.INSTANCE_ID.getKey(), instanceId);
    }

    public void setRequiredCompany(String requiredCompany) {
        mSignature.addProperty(SignatureKey.REQUIRED_COMPANY.getKey(), requiredCompany);
    }

    public void setRequiredName(String requiredName) {
        mSignature.addProperty(SignatureKey.REQUIRED_NAME.getKey(), requiredName);
    }

    public String toJson() {
        return getGson().toJson(this);
    }
}
