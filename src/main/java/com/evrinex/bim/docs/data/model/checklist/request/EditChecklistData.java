/*
 * Holds the body of a checklist edit as an identified resource whose attributes are read and
 * written as JSON elements under the EditChecklistField keys. Setters store strings or JSON
 * elements under those keys, getters read them back, and the has* methods ask the base whether a
 * key is present. Assignees and status are kept as nested JSON and turned into model objects on
 * read. The whole object goes to and from JSON text with the Gson built by ApiResource.createGson.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.evrinex.bim.docs.data.model.base.ApiResource;
import com.evrinex.bim.docs.data.model.base.IdentifiedResource;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributesStatus;
import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class EditChecklistData extends IdentifiedResource {

    /**
     * Keys inside one assignee object; getAssignees reads the assigneeId and name keys from it.
     */
    private static final String CHECKLIST_NAME = "name";
    private static final String CHECKLIST_TYPE = "type";
    private static final String CHECKLIST_ID = "id";
    private static final String CHECKLIST_ASSIGNEE_ID = "assigneeId";

    /**
     * Keys of the editable checklist attributes
     */
    public enum EditChecklistField implements ApiResource.AttributeKey {
        /**
         * Each constant's string is the JSON attribute key; LBS_LOCATION_ID maps to location and
         * SCHEDULE_DATE to scheduledDate.
         */
        TITLE("title"),
        SCHEDULE_DATE("scheduledDate"),
        ASSIGNEES("assignees"),
        LBS_LOCATION_ID("location"),
        STATUS("status");

        private String mKey;

        EditChecklistField(String inKey) {
            mKey = inKey;
        }

        @Override
        public String value() {
            return mKey;
        }
    }

    /**
     * Parses JSON text with the Gson from ApiResource.createGson, the same builder that toJson
     * uses.
     */
    public static EditChecklistData fromJson(String inJson) {
        return ApiResource.createGson().fromJson(inJson, EditChecklistData.class);
    }

    public EditChecklistData(String inId) {
        super(inId);
    }

    public void setTitle(String inTitle) {
        setString(EditChecklistField.TITLE, inTitle);
    }

    /**
     * Decodes the stored status element with the AppUtils Gson; Gson returns null when given a
     * null element.
     */
    public ChecklistAttributesStatus getStatus() {
        JsonElement status = getRawElement(EditChecklistField.STATUS);
        return AppUtils.getGson().fromJson(status, ChecklistAttributesStatus.class);
    }

    public String getTitle() {
        return getString(EditChecklistField.TITLE);
    }

    /**
     * Equal when both the inherited id and the attribute container match, two nulls counting as a
     * match; an instance of any EditChecklistData subclass can compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof EditChecklistData) {
            EditChecklistData data = (EditChecklistData) obj;
            return (this.mId == null ? data.mId == null : this.mId.equals(data.mId))
                    && (this.mAttributes == null ? data.mAttributes == null : this.mAttributes.equals(data.mAttributes));
        } else {
            return false;
        }
    }

    /**
     * Folds in the id, then the attributes, with multiplier 1000003, a null counting as 0; with
     * both null the result is 1000003 * 1000003, which wraps in int arithmetic to -721379959.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (mId == null) ? 0 : this.mId.hashCode();
        h *= 1000003;
        h ^= (mAttributes == null) ? 0 : this.mAttributes.hashCode();
        return h;
    }

    /*
     * Json
     */

    @Override
    public String toJson() {
        return ApiResource.createGson().toJson(this);
    }

    /*
     * Checklist fields
     */

    public List<ChecklistAssignee> getAssignees() {
        // A missing, null or non-array assignees value is treated as an empty array.
        JsonElement rawAssignees = getRawElement(EditChecklistField.ASSIGNEES);
        JsonArray assigneesArray = rawAssignees != null && rawAssignees.isJsonArray()
                ? rawAssignees.getAsJsonArray() : new JsonArray();
        List<ChecklistAssignee> assignees = new ArrayList<>();

        // Only the first element is read and it must be a JSON object, so the list has at most one
        // entry; for [{assigneeId:a},{assigneeId:b}] it holds just a.
        if (!assigneesArray.isJsonNull() && assigneesArray.size() > 0) {
            JsonObject assigneeObj = ((JsonObject) assigneesArray.get(0));
            // The id must be present in the object; a missing or null name is read as null.
            String assigneeId = assigneeObj.get(CHECKLIST_ASSIGNEE_ID).getAsString();
            JsonElement nameElement = assigneeObj.get(CHECKLIST_NAME);
            String userName = nameElement != null && !nameElement.isJsonNull()
                    ? nameElement.getAsString() : null;
            assignees.add(ChecklistAssignee.fromIdAndName(assigneeId, userName));
        }
        return assignees;
    }

    public boolean hasAssignees() {
        return hasAttribute(EditChecklistField.ASSIGNEES);
    }

    public boolean hasLbsLocationId() {
        return hasAttribute(EditChecklistField.LBS_LOCATION_ID);
    }

    public boolean hasScheduleDate() {
        return hasAttribute(EditChecklistField.SCHEDULE_DATE);
    }

    public boolean hasStatus() {
        return hasAttribute(EditChecklistField.STATUS);
    }

    public boolean hasTitle() {
        return hasAttribute(EditChecklistField.TITLE);
    }

    public String getLbsLocationId() {
        return getString(EditChecklistField.LBS_LOCATION_ID);
    }

    public String getScheduleDate() {
        return getString(EditChecklistField.SCHEDULE_DATE);
    }

    /**
     * Replaces the whole assignees array, with one entry or with an empty array when inAssigneeId
     * is null, so any earlier assignee is dropped. For example, setAssignee("u1", type, "Ann")
     * reads back through getAssignees as one assignee u1 named Ann; the type is not read back.
     */
    public void setAssignee(String inAssigneeId,
            AssigneeType inAssigneeType, String inAssigneeName) {
        // assignees is an array of assignees json objects
        // Each assignees json object has assigneeId, type (with id) and name
        JsonArray assigneesArray = new JsonArray();

        if (inAssigneeId != null) {
            JsonObject assigneeObj = new JsonObject();
            JsonObject assigneeTypeObj = new JsonObject();
            // A null assignee type is written as type id 0.
            assigneeTypeObj.addProperty("id",
                    inAssigneeType != null ? inAssigneeType.getType() : 0);

            assigneeObj.addProperty(CHECKLIST_ASSIGNEE_ID, inAssigneeId);
            assigneeObj.add("type", assigneeTypeObj);
            // A null name is stored as JSON null by addProperty, which getAssignees reads back as
            // a null name.
            assigneeObj.addProperty("name", inAssigneeName);

            assigneesArray.add(assigneeObj);
        }
        setElement(EditChecklistField.ASSIGNEES, assigneesArray);
    }

    public void setLbsLocationId(String inLbsLocationId) {
        setString(EditChecklistField.LBS_LOCATION_ID, inLbsLocationId);
    }

    public void setScheduleDate(String inDate) {
        setString(EditChecklistField.SCHEDULE_DATE, inDate);
    }

    public void setStatus(ChecklistAttributesStatus inStatus) {
        setElement(EditChecklistField.STATUS, AppUtils.toJsonObject(inStatus));
    }
}
