/*
 * Keeps a list of checklist signatures as a Gson JsonArray of their bare property objects,
 * serialized under "signatures". Signatures are unwrapped from their {"signature":{...}} form when
 * added and wrapped again when found, so the array never holds the outer key.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.evrinex.bim.docs.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.Iterator;

public class ChecklistSignatureList {

    @SerializedName("signatures")
    protected JsonArray mSignatures = new JsonArray();

    private static Gson getGson() {
        return AppUtils.getGsonWithNaming();
    }

    public void addSignature(ChecklistSignature cs) {
        JsonElement newSign = new JsonParser().parse(cs.toJson()).getAsJsonObject().get(ChecklistSignature.SIGNATURE_SERIALIZED_NAME);
        mSignatures.add(newSign);
    }

    /**
     * Scans in insertion order and returns the first entry whose "id" matches, so with duplicate
     * ids the later entries are never returned; a null or unmatched id gives null. Every stored
     * entry must carry a string id, because the lookup reads it without a check.
     */
    public ChecklistSignature findSignature(String id) {
        Iterator<JsonElement> iterator = mSignatures.iterator();
        while (iterator.hasNext()) {
            JsonElement sign = iterator.next();
            JsonObject obj = sign.getAsJsonObject();
            if (obj.get(ChecklistSignature.SignatureKey.ID.getKey()).getAsString().equals(id)) {
                Gson gson = AppUtils.getGsonWithNaming();
                JsonObject wrapper = new JsonObject();
                wrapper.add(ChecklistSignature.SIGNATURE_SERIALIZED_NAME, obj);
                return gson.fromJson(wrapper.toString(), ChecklistSignature.class);
            }
        }
        return null;
    }

    public String toJson() {
        return getGson().toJson(this);
    }

    @Override
    public boolean equals(Object obj) { //NOSONAR
        if (obj == this) {
            return true;
        } else if (obj instanceof ChecklistSignatureList) {
            ChecklistSignatureList cs = (ChecklistSignatureList) obj;
            // Order matters here: JsonArray equality compares elements position by position.
            return ((this.mSignatures == null) ? (cs.mSignatures == null) : this.mSignatures.equals(cs.mSignatures));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() { //NOSONAR
        int total = 1000003;
        total ^= (this.mSignatures == null ? 0 : this.mSignatures.hashCode());
        return total;
    }

}
