/*
 * Builds queued sync actions by serializing a per-action data object to JSON and pairing it with
 * an ActionType and a SyncTrigger through ActionEntity.create. Points are sent in field issue
 * form: their sync, create and update payloads use IssueType.FieldIssue, and two converters move
 * the point values into a "custom_attributes" array. The ids in that array come from the parallel
 * layout title and guid lists held in IssueSyncManager. getTitleId reads those lists for updates
 * and clears the shared allGuidsFound flag when a title has no guid, so the lists must be filled
 * before createPoint or updatePoint runs.
 */
package com.evrinex.bim.docs.core.sync;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequestData;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.AddAttributeActionData2;
import com.evrinex.bim.docs.data.model.action.data.ContainerActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateAttachmentActionData2;
import com.evrinex.bim.docs.data.model.action.data.CreateFieldIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateIssueCommentActionData;
import com.evrinex.bim.docs.data.model.action.data.CreatePointActionData;
import com.evrinex.bim.docs.data.model.action.data.DeleteIssueAttachmentActionData2;
import com.evrinex.bim.docs.data.model.action.data.SyncIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncIssuesActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateIssueActionData;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.enums.SyncTrigger;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.request.AttachmentRequest;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issue.request.IssueRequestBase;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import com.evrinex.bim.docs.sync.IssueSyncManager;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class to provide convenience methods to make the actions.
 */

public class ActionFactory {

    /** Cleared when a layout attribute title has no known guid (see getTitleId). */
    public static boolean allGuidsFound = true;


    /**
     * Issue Action
     */
    @NonNull
    public static ActionEntity syncIssuesPage(final IssueType issueType,
                                              String containerId,
                                              int offset,
                                              int limit,
                                              boolean forceSync,
                                              boolean immediate) {


        // The payload and the action type are chosen separately: a Point pages through field issue
        // data, while the action type below still comes from the original issueType.
        String json;
        // Points are stored remotely as field issues, so the paged request asks for FieldIssue
        // records; every other type is passed through unchanged.
        if (issueType == IssueType.Point)
        {
            json = SyncIssuesActionData.createPaged(IssueType.FieldIssue, containerId, null, null, offset, limit, forceSync).toJsonString();
        }
        else
        {
            json = SyncIssuesActionData.createPaged(issueType, containerId, null, null, offset, limit, forceSync).toJsonString();
        }

        // The immediate flag only selects the trigger: true gives IMMEDIATE_SYNC, false gives
        // BACKGROUND_SYNC; offset and limit travel inside the JSON payload.
        return ActionEntity.create(
                ActionType.fromIssueType(issueType),
                json,
                immediate
                        ? SyncTrigger.IMMEDIATE_SYNC
                        : SyncTrigger.BACKGROUND_SYNC);
    }

    /**
     * Builds an UPDATE_ISSUE action whose payload carries the entity's own kind and container id
     * plus the request's data, queued with the UPDATE trigger.
     */
    @NonNull
    public static ActionEntity updateIssue(BaseIssueEntity issueEntity,
                                           IssueRequestBase issueRequest) {

        String json = UpdateIssueActionData.create(
                issueEntity.getKind(),
                issueEntity.getContainerId(),
                issueRequest.getRequestData()).toJsonString();
        return ActionEntity.create(
                ActionType.UPDATE_ISSUE,
                json,
                SyncTrigger.UPDATE);
    }

    /**
     * Builds an UPDATE_POINT action; issueEntity is cast to PointEntity below, so passing any
     * other BaseIssueEntity throws ClassCastException before an action is made.
     */
    @NonNull
    public static ActionEntity updatePoint(BaseIssueEntity issueEntity,
                                           IssueRequestBase issueRequest) {

        // The update is first built as an ordinary FieldIssue update, then rewritten so the point
        // values become custom attributes.
        String json = UpdateIssueActionData.create(
                IssueType.FieldIssue,
                issueEntity.getContainerId(),
                issueRequest.getRequestData()).toJsonString();
        // The point entity supplies the values written into the custom attributes; the parsed
        // request JSON only decides which attribute keys get converted.
        String newJson = toFieldIssueUpdateJson((PointEntity) issueEntity, json);

        // Returns the rewritten payload, or the fallback text described in the converter when its
        // JSON handling fails.
        return ActionEntity.create(
                ActionType.UPDATE_POINT,
                newJson,
                SyncTrigger.UPDATE);
    }


    /**
     * Converts the point update json into the field issue format, moving the point values into custom attributes.
     *
     * @return Json string in the field issue format.
     */
    private static String toFieldIssueUpdateJson(PointEntity point, String json) {
        // The empty defaults matter for failures: if parsing the input at the first step throws,
        // "{}" is returned. A later failure returns the parsed input unchanged, because the issue
        // is edited on a separate copy.
        JSONObject fdNew = new JSONObject();
        JSONArray newArray = new JSONArray();
        // The full payload before conversion is logged, which makes it possible to compare it with
        // the converted text logged at the end.
        timber.log.Timber.i("converting json:%s", json);

        try {
            fdNew = new JSONObject(json);
            // The issue is re-parsed from its string form, which works whether the stored value is
            // a nested object or JSON text, and gives a copy that is written back only at the end.
            JSONObject fieldDataIssue = new JSONObject(fdNew.get("issue").toString());
            JSONObject fieldDataAttributes = fieldDataIssue.getJSONObject("attributes");
            // The type is removed for the conversion and set back to "quality_issues" before the
            // issue is stored again.
            fieldDataIssue.remove("type");//temp remove
            // The key names are taken once before the loop, so removing converted keys inside the
            // loop does not change what is iterated.
            JSONArray arr = fieldDataAttributes.names();
            for (int i = 0; i < arr.length(); i++) {
                String name = arr.getString(i);
                String jsonNew = "";
                // Each recognised request key is mapped to a layout title whose guid is looked up
                // by getTitleId; keys not listed here leave jsonNew empty and stay as plain
                // attributes.
                switch (name) {
                    // North becomes Y and East becomes X; coordinates get the controller offsets
                    // added. For example getY() = 250.0 with yOffset = 1000.0 gives 1250.000000.
                    case "North":
                        // Locale.US keeps a dot as the decimal separator in %f, whatever the
                        // device locale is.
                        jsonNew = String.format(Locale.US, "{ \"id\":\"%s\",\"title\":\"Y\",\"type\":\"numeric\",\"value\":%f\"}",
                                getTitleId("Y"),
                                point.getAttributes().getY() + RobotPointController.yOffset);
                        break;
                    case "East":
                        jsonNew = String.format(Locale.US, "{ \"id\":\"%s\",\"title\":\"X\",\"type\":\"numeric\",\"value\":%f\"}",
                                getTitleId("X"),
                                point.getAttributes().getX() + RobotPointController.xOffset);
                        break;
                    // Z1 becomes Z, shifted by zOffset in the same way as the two plan
                    // coordinates.
                    case "Z1":
                        jsonNew = String.format(Locale.US, "{ \"id\":\"%s\",\"title\":\"Z\",\"type\":\"numeric\",\"value\":%f\"}",
                                getTitleId("Z"),
                                point.getAttributes().getZ() + RobotPointController.zOffset);
                        break;
                    // The numeric point value is written without any offset, like the instrument
                    // heights and angles below.
                    case "point":
                        jsonNew = String.format(Locale.US, "{ \"id\":\"%s\",\"title\":\"Numeric point\",\"type\":\"numeric\",\"value\":%f\"}",
                                getTitleId("Numeric point"),
                                point.getAttributes().getNumericPoint());
                        break;
                    case "point_type":
                        // Text attributes are built by concatenation, with the getter's value
                        // placed inside quotes as the "value" field.
                        jsonNew = "{ \"id\":\"" + getTitleId("Point type") + "\",\"title\":\"Point type\",\"type\":\"text\",\"value\":\"" + point.getAttributes().getPointType() + "\"}";
                        break;
                    case "point_role":
                        jsonNew = "{ \"id\":\"" + getTitleId("Point role") + "\",\"title\":\"Point role\",\"type\":\"text\",\"value\":\"" + point.getAttributes().getPointRole() + "\"}";
                        break;
                    case "Prefix":
                        jsonNew = "{ \"id\":\"" + getTitleId("Point prefix") + "\",\"title\":\"Point prefix\",\"type\":\"text\",\"value\":\"" + point.getAttributes().getPointPrefix() + "\"}";
                        break;
                    case "Note":
                        jsonNew = "{ \"id\":\"" + getTitleId("Notes") + "\",\"title\":\"Notes\",\"type\":\"text\",\"value\":\"" + point.getAttributes().getNotes() + "\"}";
                        break;
                    // from_pt and ref_pt carry the robot and backsight setup point names under
                    // their layout titles.
                    case "from_pt":
                        jsonNew = "{ \"id\":\"" + getTitleId("Robot setup point") + "\",\"title\":\"Robot setup point\",\"type\":\"text\",\"value\":\"" + point.getAttributes().getRobotSetupPoint() + "\"}";
                        break;
                    case "ref_pt":
                        jsonNew = "{ \"id\":\"" + getTitleId("Backsight setup point") + "\",\"title\":\"Backsight setup point\",\"type\":\"text\",\"value\":\"" + point.getAttributes().getBacksightSetupPoint() + "\"}";
                        break;
                    // Instrument and target heights, angles and slope distance are numeric
                    // attributes with no offset applied.
                    case "hi":
                        jsonNew = String.format(Locale.US, "{ \"id\":\"%s\",\"title\":\"Height of instrument\",\"type\":\"numeric\",\"value\":%f\"}",
                                getTitleId("Height of instrument"),
                                point.getAttributes().getInstrumentHeight());
                        break;
                    case "ht":
                        jsonNew = String.format(Locale.US, "{ \"id\":\"%s\",\"title\":\"Height of target\",\"type\":\"numeric\",\"value\":%f\"}",
                                getTitleId("Height of target"),
                                point.getAttributes().getTargetHeight());
                        break;
                    case "horiz":
                        jsonNew = String.format(Locale.US, "{ \"id\":\"%s\",\"title\":\"Horizontal angle\",\"type\":\"numeric\",\"value\":%f\"}",
                                getTitleId("Horizontal angle"),
                                point.getAttributes().getHorizontalAngle());
                        break;
                    case "zenith":
                        jsonNew = String.format(Locale.US, "{ \"id\":\"%s\",\"title\":\"Zenith angle\",\"type\":\"numeric\",\"value\":%f\"}",
                                getTitleId("Zenith angle"),
                                point.getAttributes().getZenithAngle());
                        break;
                    case "slope":
                        jsonNew = String.format(Locale.US, "{ \"id\":\"%s\",\"title\":\"Slope distance\",\"type\":\"numeric\",\"value\":%f\"}",
                                getTitleId("Slope distance"),
                                point.getAttributes().getSlopeDistance());
                        break;
                    case "captureMethod":
                        jsonNew = "{ \"id\":\"" + getTitleId("Capture method") + "\",\"title\":\"Capture method\",\"type\":\"text\",\"value\":\"" + point.getAttributes().getCaptureMethod() + "\"}";
                        break;
                    case "instrument":
                        jsonNew = "{ \"id\":\"" + getTitleId("Instrument") + "\",\"title\":\"Instrument\",\"type\":\"text\",\"value\":\"" + point.getAttributes().getInstrument() + "\"}";
                        break;
                    case "deviceId":
                        jsonNew = "{ \"id\":\"" + getTitleId("Device ID") + "\",\"title\":\"Device ID\",\"type\":\"text\",\"value\":\"" + point.getAttributes().getDeviceId() + "\"}";
                        break;
                    // originalId maps to the "Staked from point number" layout title.
                    case "originalId":
                        jsonNew = "{ \"id\":\"" + getTitleId("Staked from point number") + "\",\"title\":\"Staked from point number\",\"type\":\"text\",\"value\":\"" + point.getAttributes().getStakedFromPointNumber() + "\"}";
                        break;
                }
                // Only keys that matched a case produce a custom object; the matched key is then
                // removed from the plain attributes so it is not sent twice.
                if (jsonNew.length() > 0) {
                    // Parsing the built string here is where a JSONException can arise, which ends
                    // the conversion and goes to the catch block.
                    JSONObject customObject = new JSONObject(jsonNew);
                    newArray.put(customObject);
                    fieldDataAttributes.remove(name);
                }
            }

            // restore clean attribute names back to the json object
            // restore custom array
            JSONObject newAttributes = new JSONObject();
            // The remaining plain attributes are copied one by one into a fresh object, which then
            // takes the custom array alongside them.
            for (int i = 0; i < fieldDataAttributes.length(); i++) {
                String key = fieldDataAttributes.names().get(i).toString();
                Object obj = fieldDataAttributes.get(key);
                newAttributes.put(key, obj);
            }
            // The attributes are replaced only when at least one custom attribute was built; if no
            // key matched, nothing was removed and the original attributes stay in place.
            if (newArray.length() > 0) {
                newAttributes.put("custom_attributes", newArray);
                fieldDataIssue.put("attributes", newAttributes);
            }

            // The issue type is always set to "quality_issues", whether or not any attribute was
            // converted.
            fieldDataIssue.put("type", "quality_issues");
            // The issue is written back as its JSON text rather than as a nested object.
            fdNew.put("issue", fieldDataIssue.toString());
        } catch (JSONException e) {
            // Failures are only logged; the method still returns a payload, so the caller always
            // queues an action.
            timber.log.Timber.e(e);
        }
        // The converted payload is logged so it can be compared with the input logged above.
        timber.log.Timber.i("converted json :%s", fdNew.toString());
        return fdNew.toString();

    }

    /**
     * Converts the point create json into the field issue format, with the point values as custom attributes.
     *
     * @return Json string in the field issue format.
     */
    private static String toFieldIssueCreateJson(PointEntity point, String json) {
        // As in the update converter, a parse failure at the first step leaves "{}" as the result;
        // here later edits change fdNew directly, so a failure midway returns a partly converted
        // payload.
        JSONObject fdNew = new JSONObject();
        JSONArray newArray = new JSONArray();
        try {
            fdNew = new JSONObject(json);
            // The top level is marked as a FieldIssue payload, while the issue itself gets the
            // "quality_issues" type.
            fdNew.put("issue_type", "FieldIssue");

            // getJSONObject returns the object held inside fdNew, so the edits below change fdNew
            // in place.
            JSONObject fieldDataIssue = fdNew.getJSONObject("issue");
            fieldDataIssue.put("type", "quality_issues");
            JSONObject fieldDataAttributes = fieldDataIssue.getJSONObject("attributes");
            // The point's creator is sent as "owner" and the created_by key is dropped, so the
            // creator appears only once.
            fieldDataAttributes.put("owner", point.getAttributes().getCreatedBy());
            fieldDataAttributes.remove("created_by");

            // The issue type and subtype ids come from shared IssueSyncManager fields and are
            // copied as they are at the moment of the call.
            fieldDataAttributes.put("ng_issue_type_id", IssueSyncManager.layoutPointTypeId);
            fieldDataAttributes.put("ng_issue_subtype_id", IssueSyncManager.layoutSubTypeId);
            // Defaults are added only when the key is absent, so values already in the payload are
            // kept.
            if (!fieldDataAttributes.has("starting_version")) {
                fieldDataAttributes.put("starting_version", "1");
            }


            if (!fieldDataAttributes.has("location_description")) {
                fieldDataAttributes.put("location_description", "");

            }
            // point values are sent as custom attributes instead
            fieldDataAttributes.remove("point");
            // These plain point keys are removed because their values are sent again below as
            // custom attributes taken from the entity.
            fieldDataAttributes.remove("north");
            fieldDataAttributes.remove("east");
            fieldDataAttributes.remove("z1");
            fieldDataAttributes.remove("pointType");
            fieldDataAttributes.remove("pointRole");
            fieldDataAttributes.remove("prefix");
            fieldDataAttributes.remove("note");
            fieldDataAttributes.remove("hi");
            fieldDataAttributes.remove("ht");
            fieldDataAttributes.remove("horiz");
            fieldDataAttributes.remove("zenith");
            fieldDataAttributes.remove("slope");
            fieldDataAttributes.remove("instrument");
            fieldDataAttributes.remove("originalId");
            fieldDataAttributes.remove("deviceId");
            fieldDataAttributes.remove("captureMethod");
            // Walks the layout titles in order, using the guid at the same index in
            // layoutAttributeValues, so the two lists must be parallel. Custom attributes follow
            // layout order, and getTitleId is not used here, so allGuidsFound is not touched.
            for (int i = 0; i < IssueSyncManager.layoutAttributeTitles.size(); i++) {
                String guid = IssueSyncManager.layoutAttributeValues.get(i);
                String title = IssueSyncManager.layoutAttributeTitles.get(i);
                JSONObject customObject;
                // Titles not listed in this switch hit the default branch and are skipped, so only
                // known point fields are emitted. With an empty title list the custom array stays
                // empty.
                switch (title) {
                    case "Numeric point":
                        customObject = new JSONObject(String.format(Locale.US, "{ \"id\":\"%s\",\"title\":\"Numeric point\",\"type\":\"numeric\",\"value\":%f\"}",
                                guid,
                                point.getAttributes().getNumericPoint()));
                        break;
                    case "Point type":
                        customObject = new JSONObject("{ \"id\":\"" + guid + "\",\"title\":\"Point type\",\"type\":\"text\",\"value\":\"" + point.getAttributes().getPointType() + "\"}");
                        break;
                    case "Point role":
                        customObject = new JSONObject("{ \"id\":\"" + guid + "\",\"title\":\"Point role\",\"type\":\"text\",\"value\":\"" + point.getAttributes().getPointRole() + "\"}");
                        break;
                    case "Point prefix":
                        customObject = new JSONObject("{ \"id\":\"" + guid + "\",\"title\":\"Point prefix\",\"type\":\"text\",\"value\":\"" + point.getAttributes().getPointPrefix() + "\"}");
                        break;
                    case "Notes":
                        customObject = new JSONObject("{ \"id\":\"" + guid + "\",\"title\":\"Notes\",\"type\":\"text\",\"value\":\"" + point.getAttributes().getNotes() + "\"}");
                        break;
                    // X and Y keep their own names here and take the controller offsets, e.g.
                    // getX() = 12.5 with xOffset = 500.0 gives 512.500000.
                    case "X":
                        customObject = new JSONObject(String.format(Locale.US, "{ \"id\":\"%s\",\"title\":\"X\",\"type\":\"numeric\",\"value\":%f\"}",
                                guid,
                                point.getAttributes().getX() + RobotPointController.xOffset));
                        break;
                    case "Y":
                        customObject = new JSONObject(String.format(Locale.US, "{ \"id\":\"%s\",\"title\":\"Y\",\"type\":\"numeric\",\"value\":%f\"}",
                                guid,
                                point.getAttributes().getY() + RobotPointController.yOffset));
                        break;
                    // Z gets zOffset added in the same way as X and Y.
                    case "Z":
                        customObject = new JSONObject(String.format(Locale.US, "{ \"id\":\"%s\",\"title\":\"Z\",\"type\":\"numeric\",\"value\":%f\"}",
                                guid,
                                point.getAttributes().getZ() + RobotPointController.zOffset));
                        break;
                    case "Robot setup point":
                        customObject = new JSONObject("{ \"id\":\"" + guid + "\",\"title\":\"Robot setup point\",\"type\":\"text\",\"value\":\"" + point.getAttributes().getRobotSetupPoint() + "\"}");
                        break;
                    case "Backsight setup point":
                        customObject = new JSONObject("{ \"id\":\"" + guid + "\",\"title\":\"Backsight setup point\",\"type\":\"text\",\"value\":\"" + point.getAttributes().getBacksightSetupPoint() + "\"}");
                        break;
                    case "Height of instrument":
                        customObject = new JSONObject(String.format(Locale.US, "{ \"id\":\"%s\",\"title\":\"Height of instrument\",\"type\":\"numeric\",\"value\":%f\"}",
                                guid,
                                point.getAttributes().getInstrumentHeight()));
                        break;
                    case "Height of target":
                        customObject = new JSONObject(String.format(Locale.US, "{ \"id\":\"%s\",\"title\":\"Height of target\",\"type\":\"numeric\",\"value\":%f\"}",
                                guid,
                                point.getAttributes().getTargetHeight()));
                        break;
                    case "Horizontal angle":
                        customObject = new JSONObject(String.format(Locale.US, "{ \"id\":\"%s\",\"title\":\"Horizontal angle\",\"type\":\"numeric\",\"value\":%f\"}",
                                guid,
                                point.getAttributes().getHorizontalAngle()));
                        break;
                    case "Zenith angle":
                        customObject = new JSONObject(String.format(Locale.US, "{ \"id\":\"%s\",\"title\":\"Zenith angle\",\"type\":\"numeric\",\"value\":%f\"}",
                                guid,
                                point.getAttributes().getZenithAngle()));
                        break;
                    case "Slope distance":
                        customObject = new JSONObject(String.format(Locale.US, "{ \"id\":\"%s\",\"title\":\"Slope distance\",\"type\":\"numeric\",\"value\":%f\"}",
                                guid,
                                point.getAttributes().getSlopeDistance()));
                        break;
                    case "Capture method":
                        customObject = new JSONObject("{ \"id\":\"" + guid + "\",\"title\":\"Capture method\",\"type\":\"text\",\"value\":\"" + point.getAttributes().getCaptureMethod() + "\"}");
                        break;
                    case "Instrument":
                        customObject = new JSONObject("{ \"id\":\"" + guid + "\",\"title\":\"Instrument\",\"type\":\"text\",\"value\":\"" + point.getAttributes().getInstrument() + "\"}");
                        break;
                    case "Device ID":
                        customObject = new JSONObject("{ \"id\":\"" + guid + "\",\"title\":\"Device ID\",\"type\":\"text\",\"value\":\"" + point.getAttributes().getDeviceId() + "\"}");
                        break;
                    case "Staked from point number":
                        customObject = new JSONObject("{ \"id\":\"" + guid + "\",\"title\":\"Staked from point number\",\"type\":\"text\",\"value\":\"" + point.getAttributes().getStakedFromPointNumber() + "\"}");
                        break;
                    default:
                        continue;
                }
                // Reached only for matched titles, because the default branch uses continue and
                // skips this line.
                newArray.put(customObject);
            }
            // restore custom array
            fieldDataAttributes.put("custom_attributes", newArray);
            // These three keys are removed from the issue object before it is sent.
            fieldDataIssue.remove("extra_container_id");
            fieldDataIssue.remove("extra_sync_status");
            fieldDataIssue.remove("syncCounter");

            fieldDataIssue.put("attributes", fieldDataAttributes);

            // Unlike the update converter, the issue is stored here as a nested JSON object.
            fdNew.put("issue", fieldDataIssue);

        } catch (JSONException e) {
            timber.log.Timber.e(e);
        }
        // Whatever fdNew holds is returned, including after a logged JSONException.
        return fdNew.toString();

    }
    /**
     * Convert IssueEntity to CreateIssueActionEntity
     *
     * @return CreateIssueActionEntity
     */

    public static ActionEntity createIssue(IssueEntity issueEntity, String containerId) {
        // Creates a CREATE_ISSUE action from the issue and container id, queued with the UPDATE
        // trigger.
        final String json = CreateIssueActionData.create(
                issueEntity,
                containerId).toJsonString();
        return ActionEntity.create(
                ActionType.CREATE_ISSUE,
                json,
                SyncTrigger.UPDATE);
    }

    /**
     * Field issues use the same CREATE_ISSUE action type as plain issues; only the data class
     * building the payload differs.
     */
    public static ActionEntity createFieldIssue(FieldIssueEntity issueEntity, String containerId) {
        final String json = CreateFieldIssueActionData.create(
                issueEntity,
                containerId).toJsonString();
        return ActionEntity.create(
                ActionType.CREATE_ISSUE,
                json,
                SyncTrigger.UPDATE);
    }

    /**
     * Points get their own CREATE_POINT action type and the CREATE trigger, unlike the issue
     * creators, which use UPDATE.
     */
    public static ActionEntity createPoint(PointEntity pointEntity, String containerId) {
        //pre-convert point to json
        final String json = CreatePointActionData.create(
                pointEntity,
                containerId).toJsonString();
        // The point payload is converted to field issue form before it is stored, so the action
        // holds the converted JSON, not the point JSON.
        return ActionEntity.create(
                ActionType.CREATE_POINT,
                toFieldIssueCreateJson(pointEntity, json),
                SyncTrigger.CREATE);

    }

    /**
     * Convert CreateIssueCommentActionData to CreateIssueCommentActionEntity
     *
     * @return CreateIssueCommentActionEntity
     */
    public static ActionEntity createIssueComment(String containerId, BaseIssueEntity baseIssueEntity, String title, String description, String number) {
        // All comment details, including the parent entity, go into the payload; the action is
        // queued with the UPDATE trigger.
        final String json = CreateIssueCommentActionData.create(containerId, baseIssueEntity, title, description, number).toJsonString();
        return ActionEntity.create(
                ActionType.CREATE_ISSUE_COMMENT,
                json,
                SyncTrigger.UPDATE);
    }

    /**
     * Convert IssueAttachment to CreateIssueAttachmentActionEntity
     *
     * @return CreateIssueAttachmentActionEntity
     */
    public static ActionEntity createIssueAttachment(IssueAttachment attachment, String containerId, String issueId, IssueType issueType)
            throws MalformedURLException {

        String encryptedKey = attachment.getAttributes().getUrl();
        String path = null;
        if (encryptedKey != null) {
            URL url = new URL(encryptedKey);
            path = url.getPath();
        }
        // The attachment's own request JSON is embedded as a string in the action payload
        // alongside the ids and the path.
        String attachmentRequestString = new AttachmentRequest(attachment).toJson();
        // The payload carries the container, issue and attachment ids plus the issue type, so one
        // action type serves every kind of issue.
        String jsonString = CreateAttachmentActionData2.createGetUrns(
                attachmentRequestString,
                containerId,
                issueId,
                attachment.getId(),
                path,
                issueType).toJsonString();
        return ActionEntity.create(
                ActionType.CREATE_ISSUE_ATTACHMENT,
                jsonString,
                SyncTrigger.UPDATE);
    }

    /**
     * Deleting needs only the three ids; the action is queued with the UPDATE trigger like the
     * other edits.
     */
    public static ActionEntity deleteIssueAttachment(String containerId, String issueId, String attachmentId) {
        final String json = DeleteIssueAttachmentActionData2.create(
                containerId,
                issueId,
                attachmentId).toJsonString();
        return ActionEntity.create(
                ActionType.DELETE_ISSUE_ATTACHMENT,
                json,
                SyncTrigger.UPDATE);
    }

    /**
     * Issue Action
     */
    @NonNull
    public static ActionEntity syncIssue(IssueType issueType,
                                         String containerId,
                                         String issueId,
                                         boolean forceSync,
                                         boolean syncParents,
                                         boolean isBackground) {
        // A Point syncs as a FieldIssue payload under the SYNC_POINT action type; other types use
        // SYNC_ISSUE. Both always use IMMEDIATE_SYNC, and isBackground only travels inside the
        // payload.
        String json;
        //need to adjust to FieldIssue
        if (issueType == IssueType.Point) {
            json = SyncIssueActionData.create(IssueType.FieldIssue,containerId, issueId, forceSync, syncParents, isBackground).toJsonString();
            return ActionEntity.create(
                    ActionType.SYNC_POINT,
                    json,
                    SyncTrigger.IMMEDIATE_SYNC);
        } else {
            json = SyncIssueActionData.create(issueType,containerId, issueId, forceSync, syncParents, isBackground).toJsonString();
            return ActionEntity.create(
                    ActionType.SYNC_ISSUE,
                    json,
                    SyncTrigger.IMMEDIATE_SYNC);
        }
    }

    /**
     * Issue Action
     */
    @NonNull
    public static ActionEntity syncIssues(IssueType issueType,
                                          String issueIds,
                                          String issueFilterTag,
                                          String containerId,
                                          boolean forceSync,
                                          boolean syncParents,
                                          String msg) {

        // As in the other sync builders, a Point requests FieldIssue data while the action type
        // still tells points apart.
        String json;
        if (issueType == IssueType.Point) {
            json = SyncIssuesActionData.createWithDefaults(IssueType.FieldIssue, issueIds, containerId, issueFilterTag, forceSync).toJsonString();
        } else {
            json = SyncIssuesActionData.createWithDefaults(issueType, issueIds, containerId, issueFilterTag, forceSync).toJsonString();
        }
        // The action type depends on issueIds. Non-null ids with Point give SYNC_BASE_POINTS, and
        // with any other type SYNC_BASE_ISSUES; null ids fall back to fromIssueType. syncParents
        // picks IMMEDIATE_SYNC over SYNC, and msg is attached to the action.
        return ActionEntity.createWithMessage(
                issueIds != null
                        ? (issueType == IssueType.Point ? ActionType.SYNC_BASE_POINTS : ActionType.SYNC_BASE_ISSUES)
                        : ActionType.fromIssueType(issueType),
                json,
                syncParents
                        ? SyncTrigger.IMMEDIATE_SYNC
                        : SyncTrigger.SYNC,
                msg);
    }

    /**
     * The payload always names the FieldIssue type; the caller chooses the action type, and the
     * action is queued with the UPDATE trigger.
     */
    public static ActionEntity addAttribute(String title, String value, ActionType actionType) {
        return ActionEntity.create(actionType,
                AddAttributeActionData2.create(
                        IssueType.FieldIssue.getValue(),
                        title,
                        value).toJsonString(),
                SyncTrigger.UPDATE);
    }

    /**
     * Method to create the action to perform the sync of a container.
     *
     * @param containerId  The id of the container to be synced.
     * @return the action entity.
     */
    public static ActionEntity syncContainer(ActionType actionType,
                                             String containerId) {
        // The payload holds only the container id; the caller-supplied action type decides which
        // container sync runs.
        return ActionEntity.create(actionType,
                ContainerActionData.create(containerId).toJsonString(),
                SyncTrigger.IMMEDIATE_SYNC);
    }


    // Looks up the custom attribute guid for a layout title; empty when unknown.
    public static String getTitleId(String title) {
        // indexOf returns the first matching title, and the guid is read from the same index. For
        // example titles ["X","Y"] with values ["g1","g2"] give "g1" for "X".
        int index = IssueSyncManager.layoutAttributeTitles.indexOf(title);
        if (index > -1)
            return IssueSyncManager.layoutAttributeValues.get(index);

        // The lookup is logged with the list size, so an empty list shows as size 0 in the log.
        timber.log.Timber.e("Guid not found for:%s, mTitles.size:%d", title, IssueSyncManager.layoutAttributeTitles.size());
        // The flag is only ever cleared here; nothing in this class sets it back to true.
        allGuidsFound = false;
        // An unknown title yields an empty id, so the update converter still writes the attribute,
        // with an empty "id" field.
        return "";
    }

}
