/*
 * Builds an attachment resource object of type "attachments" whose values live in the inherited
 * mAttributes JsonObject rather than in Java fields. The constructor copies the name, URN, URN
 * type and issue id from an IssueAttachment. Every getter and setter goes through the key string
 * of an AttachmentAttribute constant, and getData returns whatever toJson produces from that
 * state.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.evrinex.bim.docs.data.model.base.ResourceObject;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.gson.JsonElement;

/**
 * An attachment resource object whose values are kept as JSON attributes.
 */
public class AttachmentRequest extends ResourceObject {
    private static final String TYPE = "attachments";

    /**
     * Creates an instance of {@link AttachmentRequest} from the attributes of the given attachment.
     *
     * @param attachment the attachment whose name, URN, URN type and issue id are copied
     */
    public AttachmentRequest(IssueAttachment attachment) {
        super(null, TYPE);
        setName(attachment.getAttributes().getName());
        setUrn(attachment.getAttributes().getUrn());
        setUrnType(attachment.getAttributes().getUrnType());
        setIssueId(attachment.getAttributes().getIssueId());
        // Cleared after the four setters run; it is an inherited flag, and what it changes is up
        // to ResourceObject's serialization.
        mSerializeNulls = false;
    }

    public static AttachmentRequest fromJson(String string) {
        // Deserializes with the shared Gson from AppUtils, so the attributes come from the JSON
        // text and not from an IssueAttachment.
        return AppUtils.getGsonDefault().fromJson(string, AttachmentRequest.class);
    }

    private String getAttribute(AttachmentAttribute key) {
        JsonElement value = mAttributes.get(key.getKey());
        // A missing key and a JSON null both yield null. getName therefore returns null both
        // before setName is called and after setName(null).
        return value != null && !value.isJsonNull() ? value.getAsString() : null;
    }

    private void setAttribute(AttachmentAttribute key, String value) {
        // addProperty replaces any earlier value for the key, and a null value is stored as JSON
        // null instead of removing the key.
        mAttributes.addProperty(key.getKey(), value);
    }

    public String getIssueId() {
        return getAttribute(AttachmentAttribute.ISSUE_ID);
    }

    public String getName() {
        return getAttribute(AttachmentAttribute.NAME);
    }

    /**
     * Returns the same value as getName, because there is no separate file-name attribute.
     */
    public String getFileName() {
        return getName();
    }

    /** The request as the JSON object sent to the server. */
    public String getData() {
        return toJson();
    }

    public void setIssueId(String issueId) {
        setAttribute(AttachmentAttribute.ISSUE_ID, issueId);
    }

    public void setName(String name) {
        setAttribute(AttachmentAttribute.NAME, name);
    }

    public void setUrn(String urnId) {
        setAttribute(AttachmentAttribute.URN, urnId);
    }

    public void setUrnType(String urnType) {
        setAttribute(AttachmentAttribute.URN_TYPE, urnType);
    }

    public String getUrn() {
        return getAttribute(AttachmentAttribute.URN);
    }

    /**
     * Each constant gives the JSON key its value is stored under in mAttributes, so changing a key
     * string changes the JSON that getData returns.
     */
    public enum AttachmentAttribute {
        NAME("name"),
        URN("urn"),
        URN_TYPE("urn_type"),
        ISSUE_ID("issue_id");

        private String mKey;

        AttachmentAttribute(String key) {
            mKey = key;
        }

        public String getKey() {
            return mKey;
        }

    }
}
