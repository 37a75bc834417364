/*
 * Represents a checklist instance item attachment as an API resource of type
 * "instance_item_attachments". It reads and writes its attributes through the inherited getString,
 * setString and getElement, keyed by InstanceItemAttachmentKey. It also carries a "relationships"
 * JSON object that links the attachment to an instance item: the constructor builds it with the
 * placeholder item id "tmp", setItemId overwrites that id, and clearRelationships drops the object
 * entirely. URN references are decoded into TypedUrnReference objects on each call to getUrns.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.evrinex.bim.docs.data.model.base.ApiResource;
import com.evrinex.bim.docs.data.model.base.IdentifiedResource;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InstanceItemAttachment extends IdentifiedResource {

  /**
   * Attribute keys of this resource object
   */
  public enum InstanceItemAttachmentKey implements ApiResource.AttributeKey {
    /**
     * Each constant maps to the JSON key returned by value(); ID, RELATIONSHIP_ITEM and
     * RELATIONSHIP_DATA are used for keys inside the relationships object.
     */
    NAME("name"),
    ATTACHMENT_TYPE("attachmentType"),
    MIME_TYPE("mimeType"),
    UPLOAD_STATUS("uploadStatus"),
    CREATED_BY("createdBy"),
    CREATED_AT("createdAt"),
    MODIFIED_BY("modifiedBy"),
    UPDATED_AT("updatedAt"),
    URNS("urns"),
    RELATIONSHIP_ITEM("item"),
    RELATIONSHIP_DATA("data"),
    ID("id"),
    INSTANCE_REVISION("instanceRevision");

    private String mKey;

    InstanceItemAttachmentKey(String key) {
      mKey = key;
    }

    @Override
    public String value() {
      return mKey;
    }
  }

  @SerializedName("relationships")
  protected JsonObject mRelationships;

  public InstanceItemAttachment(String id) {
    super(id, "instance_item_attachments");
    initRelationships();
  }

  /**
   * Walks relationships.item.data and throws if relationships was cleared or that path is missing.
   */
  private JsonObject getItemRelationshipData() {
    return mRelationships.get(InstanceItemAttachmentKey.RELATIONSHIP_ITEM.value())
        .getAsJsonObject().get(InstanceItemAttachmentKey.RELATIONSHIP_DATA.value()).getAsJsonObject();
  }

  public String getCreatedAt() {
    return getString(InstanceItemAttachmentKey.CREATED_AT);
  }

  public String getCreatedBy() {
    return getString(InstanceItemAttachmentKey.CREATED_BY);
  }

  public String getUpdatedAt() {
    return getString(InstanceItemAttachmentKey.UPDATED_AT);
  }

  public String getInstanceRevision() {
    return getString(InstanceItemAttachmentKey.INSTANCE_REVISION);
  }

  /**
   * Builds the "relationships" object with an item entry whose id is a "tmp" placeholder.
   */
  public void initRelationships() {
    // Produces {"item": {"data": {"type": "instance_items", "id": "tmp"}}}, replacing any earlier
    // relationships object.
    mRelationships = new JsonObject();

    // instance_items
    JsonObject item = new JsonObject();
    item.addProperty("type", "instance_items");
    item.addProperty(InstanceItemAttachmentKey.ID.value(), "tmp");

    JsonObject createItem = new JsonObject();
    createItem.add(InstanceItemAttachmentKey.RELATIONSHIP_DATA.value(), item);
    mRelationships.add(InstanceItemAttachmentKey.RELATIONSHIP_ITEM.value(), createItem);
  }

  public String getName() {
    return getString(InstanceItemAttachmentKey.NAME);
  }

  /**
   * After this call, setItemId fails until initRelationships is called again.
   */
  public void clearRelationships() {
    mRelationships = null;
  }

  public void setAttachmentType(String attachmentType) {
    setString(InstanceItemAttachmentKey.ATTACHMENT_TYPE, attachmentType);
  }

  /**
   * Replaces the id in the item's data object, so "tmp" becomes the given item id; the
   * relationships object must be present.
   */
  public void setItemId(String itemId) {
    getItemRelationshipData().addProperty(InstanceItemAttachmentKey.ID.value(), itemId);
  }

  public void setMimeType(String mimeType) {
    setString(InstanceItemAttachmentKey.MIME_TYPE, mimeType);
  }

  public void setUploadStatus(String uploadStatus) {
    setString(InstanceItemAttachmentKey.UPLOAD_STATUS, uploadStatus);
  }

  /**
   * Decodes each element of the urns array with the app's default Gson, in array order; an empty
   * array gives an empty list.
   */
  public List<TypedUrnReference> getUrns() {

    JsonArray urns = getElement(InstanceItemAttachmentKey.URNS);
    Gson gson = AppUtils.getGsonDefault();
    List<TypedUrnReference> result = new ArrayList<>();
    for (JsonElement element : urns) {
      result.add(gson.fromJson(element, TypedUrnReference.class));
    }
    return result;
  }

}
