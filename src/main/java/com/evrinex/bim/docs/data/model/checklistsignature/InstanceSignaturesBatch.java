package com.evrinex.bim.docs.data.model.checklistsignature;

import com.evrinex.bim.docs.data.model.base.ApiResource;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Instance signatures batch resource holding an instance ID, a container relationship and a signature list update.
 */
@SuppressWarnings("unused")
public class InstanceSignaturesBatch extends ApiResource {

    /**
     * Collection of keys in JSON object.
     */
    public enum InstanceSignaturesBatchKey implements AttributeKey {
        INSTANCE_ID("instanceId"),
        UPDATE("update");

        private String mKey;

        InstanceSignaturesBatchKey(String key) {
            this.mKey = key;
        }

        @Override
        public String value() {
            return mKey;
        }
    }

    /**
     * Constructs object from JSON string.
     */
    public static InstanceSignaturesBatch fromJson(String json) {
        return createGson().fromJson(json, InstanceSignaturesBatch.class);
    }

    /**
     * Relations for the InstanceSignaturesBatch object.
     */
    @com.google.gson.annotations.SerializedName("relationships")
    protected JsonObject mRelationships;

    public InstanceSignaturesBatch() {
        // This string is the resource type sent with the batch.
        super("instance_signatures_batch");
        mRelationships = new JsonObject();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality and the hash look only at the attributes; the relationships, including the
        // container, are ignored.
        if (o instanceof InstanceSignaturesBatch) {
            InstanceSignaturesBatch other = (InstanceSignaturesBatch) o;
            return (mAttributes == null)
                    ? other.mAttributes == null
                    : mAttributes.equals(other.mAttributes);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ((mAttributes == null) ? 0 : mAttributes.hashCode()) ^ 1000003;
    }

    @Override
    public String toJson() {
        return createGson().toJson(this);
    }

    /**
     * Sets container ID into the relationship section of the InstanceSignatureBatch object.
     *
     * @param containerId containing the identifier of the container that is used in the request.
     */
    public void setContainerId(String containerId) {
        // This builds {"container":{"data":{"type":"containers","id":containerId}}} inside the
        // relationships object, replacing any earlier container.
        JsonObject containerObject = new JsonObject();
        JsonObject containerData = new JsonObject();
        containerData.addProperty("type", "containers");
        containerData.addProperty("id", containerId);
        containerObject.add("data", containerData);
        mRelationships.add("container", containerObject);
    }

    /**
     * Setter for the instance ID node within the InstanceSignatureBatch object.
     *
     * @param instanceId an integer representing the instance ID.
     */
    public void setInstanceId(Integer instanceId) {
        setNumber(InstanceSignaturesBatchKey.INSTANCE_ID, instanceId);
    }

    /**
     * Setter for the update node in the InstanceSignatureBatch object.
     *
     * @param update the instance signature list object containing the updates.
     */
    public void setUpdate(ChecklistSignatureList update) {
        // The update is written to a JSON string and parsed back, so it is stored as a plain JSON
        // tree. A null update throws.
        JsonElement updateJson = new JsonParser().parse(update.toJson());
        setElement(InstanceSignaturesBatchKey.UPDATE, updateJson);
    }

    /**
     * Returns update entry object.
     *
     * @return the signature list update, or null if there is none.
     */
    public ChecklistSignatureList getUpdate() {
        // The update is read back using the naming Gson, so it must match the way the update was
        // written.
        JsonElement updateJsonElement = getObject(InstanceSignaturesBatchKey.UPDATE);
        if (updateJsonElement != null && !updateJsonElement.isJsonNull()) {
            return AppUtils.getGsonWithNaming().fromJson(updateJsonElement.toString(), ChecklistSignatureList.class);
        }
        return null;
    }

}
