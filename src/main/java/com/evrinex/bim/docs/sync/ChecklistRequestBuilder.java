/*
 * Turns user edits into checklist and signature request objects, and merges those requests back
 * into stored entities. The EditChecklistData builders each set a single attribute on a fresh
 * request for one checklist id; updateChecklistAttributes later copies only the attributes a
 * request reports as present onto an existing ChecklistEntity2. Signature flows start from one of
 * the InstanceSignaturesBatch builders, each of which wraps a single ChecklistSignature with a
 * random correlation id. A batch may then be finished by applyGraphicSignature and folded into a
 * ChecklistSignatureEntity by mergeSignatureUpdates. Static helpers build the answer JSON for
 * list-type section items and write assignee columns into ContentValues.
 */
package com.evrinex.bim.docs.sync;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.action.enums.SyncStateCode;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssigneeType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributesStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentUrl;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswer;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;
import com.evrinex.bim.docs.data.model.checklist.request.EditChecklistData;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistFormalSignatureAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignature;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureList;
import com.evrinex.bim.docs.data.model.checklistsignature.FormalSignature;
import com.evrinex.bim.docs.data.model.checklistsignature.InstanceSignaturesBatch;
import com.evrinex.bim.docs.data.model.checklistsignature.InstanceSignaturesBatchWrapper;
import com.evrinex.bim.docs.data.model.issue.activities.SyncStatus2;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.DocumentFileUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

/**
 * Utility class for creating requests from user input
 */
public class ChecklistRequestBuilder {

    /**
     * Used only for formatNow, which stamps the creation time on new attachments.
     */
    private DateFormatter currentUser;

    public ChecklistRequestBuilder(DateFormatter currentUser) {
        this.currentUser = currentUser;
    }

    public EditChecklistData createRequestWithValue(String id, String title) {
        final EditChecklistData request = new EditChecklistData(id);
        request.setTitle(title);
        return request;
    }

    /**
     * With no stored entity the attributes start from an empty builder; otherwise they start from
     * the stored attributes via toBuilder, so any field the edit leaves untouched keeps its stored
     * value.
     */
    private static ChecklistAttributes.ChecklistAttributesBuilder getAttributesBuilder(ChecklistEntity2 entity) {
        return entity == null ? ChecklistAttributes.builder() : entity.getAttributes().toBuilder();
    }

    /**
     * Follows the same null rule as getAttributesBuilder: a fresh builder when entity is null,
     * otherwise the entity's own builder. In both cases the given attributes replace the old ones.
     */
    private ChecklistEntity2.Builder applyAttributesToDetails(ChecklistEntity2 entity, ChecklistAttributes attributes) {
        return (entity == null ? ChecklistEntity2.builder() : entity.toBuilder())
                .setAttributes(attributes);
    }

    /**
     * Looks up the signature in the batch's update list, so signatures must carry an update list
     * that contains signatureId.
     */
    public boolean isSignatureComplete(String signatureId, InstanceSignaturesBatch signatures) {
        final ChecklistSignature checklistSignature = signatures.getUpdate().findSignature(signatureId);
        return checklistSignature.hasFormalSignature();
    }

    /**
     * Changes the passed batch in place; when the graphic has both content and type, the update list is
     * replaced by a list holding only this signature.
     */
    public InstanceSignaturesBatchWrapper applyGraphicSignature(String signatureId, String signedAt, InstanceSignaturesBatch mutableSignatures) {
        // All three lookups dereference their results, so the batch must already hold this
        // signature with a formal signature and a graphic, for example a batch built by
        // createFormalSignatureRequest.
        final ChecklistSignature signature = mutableSignatures.getUpdate().findSignature(signatureId);
        final FormalSignature formalSignature = signature.getFormalSignature();
        final SignatureGraphic graphic = formalSignature.getGraphic();

        final boolean hasContent = !AppUtils.isNullOrEmpty(graphic.getContent());
        // hasType already includes hasContent, so the condition below holds only when both the
        // content and the type are non-empty strings.
        final boolean hasType = hasContent && !AppUtils.isNullOrEmpty(graphic.getType());

        // the signed revision is only set once the graphic has both content and type
        if (hasContent && hasType) {
            formalSignature.setInstanceSignedRevision(signedAt);
            signature.setFormalSignature(formalSignature);
            // Replacing the update list drops any other signatures the batch held, so afterwards
            // the batch carries only this one.
            final ChecklistSignatureList list = new ChecklistSignatureList();
            list.addSignature(signature);
            mutableSignatures.setUpdate(list);
        }

        return new InstanceSignaturesBatchWrapper(mutableSignatures);
    }

    /**
     * A null entity yields a fresh signature-entity builder; otherwise the stored entity's builder
     * is used. Either way the attributes are replaced.
     */
    private ChecklistSignatureEntity.ChecklistSignatureEntityBuilder applySignatureAttributes(ChecklistSignatureEntity entity, ChecklistSignatureAttributes attributes) {
        return (entity == null ? ChecklistSignatureEntity.newBuilder() : entity.toBuilder())
                .setAttributes(attributes);
    }

    /**
     * For a stored entity the builder starts from its formal signature, so a non-null entity must
     * have attributes that contain a formal signature.
     */
    private static ChecklistFormalSignatureAttributes.Builder getFormalSignatureAttributes(ChecklistSignatureEntity entity) {
        return entity == null ? ChecklistFormalSignatureAttributes.builder() :
                entity.getAttributes().getFormalSignature().toBuilder();
    }

    private static ChecklistSignatureAttributes.Builder getSignatureAttributes(ChecklistSignatureEntity entity) {
        return entity == null ? ChecklistSignatureAttributes.builder() :
                entity.getAttributes().toBuilder();
    }

    /**
     * All four columns are always written. A null assignee, or an assignee without a type, stores
     * null in the affected columns instead of leaving those columns out of values.
     */
    public static void putAssigneeValues(ContentValues values, ChecklistAssignee assignee, boolean inherited) {
        String assigneeId = null;
        String assigneeName = null;
        Integer assigneeTypeId = null;

        if (assignee != null) {
            assigneeId = assignee.getAssigneeId();
            assigneeName = assignee.getAssigneeName();
            final ChecklistAssigneeType assigneeType = assignee.getAssigneeType();

            if (assigneeType != null) {
                assigneeTypeId = assigneeType.getTypeId();
            }
        }

        values.put("assignee_oxygen_id", assigneeId);
        values.put("assignee_name", assigneeName);
        values.put("assignee_type_id", assigneeTypeId);
        values.put("assignee_is_inherited", inherited);
    }

    public ChecklistItemAttachmentEntity createItemWithAttachment(ChecklistSectionItem sectionItem, File imageFile) {
        // DocumentFileUtils turns the image file into the url string that is stored as the
        // attachment's urns.
        final String fileUrl = DocumentFileUtils.toUrlString(imageFile);

        return ChecklistItemAttachmentEntity.newBuilder()
                .setId("NewId___" + System.currentTimeMillis())
                .setItemId(sectionItem.getId())
                .setChecklistId(sectionItem.getChecklistId())
                .setDeletionStatus(SyncStatus2.EXISTS_LOCALLY.getValue())
                .setSyncStatus(SyncStatus.NOT_SYNCED.getValue())
                .setSyncCounter(SyncStateCode.AWAITING_SYNC.getValue())
                .setTreeSyncErrorCounter(0)
                .setTreeSyncCounter(0)
                .setIsRemoved(Boolean.FALSE)
                .setAttrs(ChecklistItemAttachmentAttributes.builder()
                        .setCreatedAt(currentUser.formatNow())
                        .setUrns(ChecklistItemAttachmentUrl.of(fileUrl))
                        .setName("")
                        .build()
                )
                .build();
    }

    /**
     * The status is stored as its value wrapped by ChecklistAttributesStatus.of.
     */
    public EditChecklistData createStatusRequest(String checklistId, ChecklistStatus status) {
        final EditChecklistData request = new EditChecklistData(checklistId);
        request.setStatus(ChecklistAttributesStatus.of(status.getValue()));
        return request;
    }

    /**
     * A null entity still calls setAssignee, passing null for the id, the type and the name.
     */
    public EditChecklistData createAssigneeRequest(String checklistId, AssigneeEntity entity) {
        final EditChecklistData request = new EditChecklistData(checklistId);
        request.setAssignee(
                entity != null ? entity.getId() : null,
                entity != null ? entity.getType() : null,
                entity != null ? entity.getName() : null
        );
        return request;
    }

    public EditChecklistData createLbsLocationRequest(String checklistId, String lbsLocationId) {
        final EditChecklistData request = new EditChecklistData(checklistId);
        request.setLbsLocationId(lbsLocationId);
        return request;
    }

    public EditChecklistData createScheduleDateRequest(String checklistId, String scheduleDate) {
        final EditChecklistData request = new EditChecklistData(checklistId);
        request.setScheduleDate(scheduleDate);
        return request;
    }

    /**
     * Both builders start from the stored signature; then only the parts that the matching update
     * entry provides are overridden. If there is no update list, or no entry for this id, the
     * stored attributes are rebuilt as they were and keep the same id.
     */
    public ChecklistSignatureEntity mergeSignatureUpdates(ChecklistSignatureEntity updatedSignature, InstanceSignaturesBatch updatedInstanceSignature) {
        final ChecklistSignatureAttributes.Builder signatureAttributesBuilder = getSignatureAttributes(updatedSignature);
        final ChecklistFormalSignatureAttributes.Builder formalSignatureAttributes = getFormalSignatureAttributes(updatedSignature);
        // updatedSignature is dereferenced here, so it must be non-null. The id is read once and
        // reapplied after the builders are combined, so the merged entity keeps it.
        final String signatureId = updatedSignature.getId();
        ChecklistSignatureList update = updatedInstanceSignature.getUpdate();
        if (update != null) {
            ChecklistSignature checklistSignature = update.findSignature(signatureId);
            FormalSignature formal = null;

            if (checklistSignature != null) {
                formal = checklistSignature.getFormalSignature();
            }

            if (checklistSignature != null && checklistSignature.hasRequiredName()) {
                signatureAttributesBuilder.setRequiredName(checklistSignature.getRequiredName());
            }

            if (checklistSignature != null && checklistSignature.hasRequiredCompany()) {
                signatureAttributesBuilder.setRequiredCompany(checklistSignature.getRequiredCompany());
            }

            if (formal != null && formal.hasSignedCompanyEntry()) {
                formalSignatureAttributes.setSignedName(formal
                        .getSignedName());
            }

            if (formal != null && formal.hasSignedCompany()) {
                formalSignatureAttributes.setSignedCompany(formal.getSignedCompany());
            }

            if (formal != null && formal.hasSignedAt()) {
                formalSignatureAttributes.setSignedAt(formal.getSignedAt());
            }

            // Signed is only updated when a graphic is present; without one, the stored signed
            // flag stays as it was.
            if (formal != null && formal.hasGraphic()) {
                // the signature counts as signed once its graphic has content
                SignatureGraphic graphic = formal.getGraphic();
                // For example, a graphic whose content is "abc" gives signed true, while empty
                // content gives false even though the graphic itself is still stored.
                boolean signed = graphic != null && !AppUtils.isNullOrEmpty(graphic.getContent());
                formalSignatureAttributes.setSignatureGraphic(graphic);
                signatureAttributesBuilder
                        .setSigned(signed);
            }
        }

        // The rebuilt formal signature goes into the signature attributes first, and those
        // attributes then replace the entity's attributes.
        final ChecklistSignatureEntity.ChecklistSignatureEntityBuilder signatureBuilder = applySignatureAttributes
                (updatedSignature,
                        signatureAttributesBuilder
                                .setFormalSignature(formalSignatureAttributes.build())
                                .build());
        signatureBuilder.setId(signatureId);
        return signatureBuilder.build();
    }

    /**
     * Only the fields the request marks as present are copied, so an edit carrying just a title
     * keeps the stored schedule date, assignees, location and status. A null entity builds a new
     * checklist from the edit alone.
     */
    public ChecklistEntity2 updateChecklistAttributes(ChecklistEntity2 entity, EditChecklistData updatedChecklist) {
        final ChecklistAttributes.ChecklistAttributesBuilder attributesBuilder = getAttributesBuilder(entity);

        if (updatedChecklist.hasTitle()) {
            attributesBuilder.setTitle(updatedChecklist.getTitle());
        }

        if (updatedChecklist.hasScheduleDate()) {
            attributesBuilder.setScheduledDate(updatedChecklist.getScheduleDate());
        }

        if (updatedChecklist.hasAssignees()) {
            attributesBuilder.setAssignees(updatedChecklist.getAssignees());
        }

        if (updatedChecklist.hasLbsLocationId()) {
            // The request's lbs location id is stored as the attributes' location.
            attributesBuilder.setLocation(updatedChecklist.getLbsLocationId());
        }

        if (updatedChecklist.hasStatus()) {
            attributesBuilder.setStatus(updatedChecklist.getStatus());
        }

        final ChecklistEntity2.Builder detailsBuilder = applyAttributesToDetails(entity, attributesBuilder.build());

        // A request with a null id keeps the stored entity's id.
        if (updatedChecklist.getId() != null) {
            detailsBuilder.setId(updatedChecklist.getId());
        }

        return detailsBuilder.build();
    }

    /**
     * Starts a batch with an empty formal signature. checklistId is parsed with Integer.valueOf,
     * so it must be a decimal integer string: "42" becomes 42, and anything else throws
     * NumberFormatException.
     */
    public InstanceSignaturesBatch createSignatureRequest(String containerId, String checklistId, String signatureId) {

        final InstanceSignaturesBatch signaturesBatch = new InstanceSignaturesBatch();
        signaturesBatch.setInstanceId(Integer.valueOf(checklistId));
        signaturesBatch.setContainerId(containerId);

        final FormalSignature formalSignature = new FormalSignature();
        formalSignature.setGraphic(null);

        final ChecklistSignature signatureUpdate = new ChecklistSignature();
        signatureUpdate.setId(signatureId);
        // Each request gets a fresh random correlation id, so two requests for the same signature
        // still differ.
        signatureUpdate.setCorrelationId(UUID.randomUUID().toString());
        signatureUpdate.setInstanceId(Integer.valueOf(checklistId));
        signatureUpdate.setFormalSignature(formalSignature);

        final ChecklistSignatureList checklistSignatureList = new ChecklistSignatureList();
        checklistSignatureList.addSignature(signatureUpdate);

        signaturesBatch.setUpdate(checklistSignatureList);
        return signaturesBatch;
    }

    /**
     * Examples: a primitive string "abc" returns abc, a primitive number 5 returns "5", and an
     * array ["a"] returns its JSON text; a null element gives null.
     */
    public static String elementToString(JsonElement element) {
        if (element != null) {
            // if String don't use outer quotes
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }
        return null;
    }

    /**
     * LIST_SINGLE counts 1 when a value is set and 0 otherwise; LIST_MULTIPLE counts the stored
     * values, so ["A","C"] gives 2. Any other type logs an error and counts 0, and a null response
     * type throws in the switch.
     */
    public static int countSelectedAnswers(ChecklistSectionItem sectionItem) {
        final SectionItemResponseType.ResponseType type = sectionItem.getResponseType();
        switch (type) {
            case LIST_SINGLE:
                return !AppUtils.isNullOrEmpty(sectionItem.getAttributes().getValue()) ? 1 : 0;
            case LIST_MULTIPLE:
                return sectionItem.getAttributes().getValues().size();
            default:
                Timber.e("No need to handle selected count for response type %s", type);
                return 0;
        }
    }

    /**
     * Builds the same single-signature batch shape as createSignatureRequest, but with the formal
     * signature filled in, including the graphic taken from path and the time from signatureTime;
     * checklistId is parsed the same way.
     */
    public InstanceSignaturesBatch createFormalSignatureRequest(String containerId, String checklistId, String signatureId, String signatureTime, String companyName, String userName, String path) {

        final InstanceSignaturesBatch signaturesBatch = new InstanceSignaturesBatch();
        signaturesBatch.setInstanceId(Integer.valueOf(checklistId));
        signaturesBatch.setContainerId(containerId);

        final FormalSignature formalSignature = new FormalSignature();
        formalSignature.setSignedName(companyName);
        formalSignature.setSignedCompany(userName);
        formalSignature.setGraphic(path);
        formalSignature.setSignedAt(signatureTime);

        final ChecklistSignature checklistSignature = new ChecklistSignature();
        checklistSignature.setId(signatureId);
        checklistSignature.setCorrelationId(UUID.randomUUID().toString());
        checklistSignature.setInstanceId(Integer.valueOf(checklistId));
        checklistSignature.setFormalSignature(formalSignature);

        final ChecklistSignatureList checklistSignatureList = new ChecklistSignatureList();
        checklistSignatureList.addSignature(checklistSignature);

        signaturesBatch.setUpdate(checklistSignatureList);
        return signaturesBatch;
    }

    /**
     * Builds a single-signature batch that sets only the required company; unlike the two builders
     * above, no formal signature is attached to the entry.
     */
    public InstanceSignaturesBatch createRequiredCompanyRequest(String containerId, String checklistId, String signatureId, String sectionName) {

        final InstanceSignaturesBatch signaturesBatch = new InstanceSignaturesBatch();
        signaturesBatch.setInstanceId(Integer.valueOf(checklistId));
        signaturesBatch.setContainerId(containerId);

        final ChecklistSignature signatureUpdate = new ChecklistSignature();
        signatureUpdate.setId(signatureId);
        signatureUpdate.setCorrelationId(UUID.randomUUID().toString());
        signatureUpdate.setRequiredCompany(sectionName);
        signatureUpdate.setInstanceId(Integer.valueOf(checklistId));
        final ChecklistSignatureList checklistSignatureList = new ChecklistSignatureList();
        checklistSignatureList.addSignature(signatureUpdate);

        signaturesBatch.setUpdate(checklistSignatureList);
        return signaturesBatch;
    }

    /**
     * Works the same way as createRequiredCompanyRequest, but sets the required name instead of
     * the required company.
     */
    public InstanceSignaturesBatch createRequiredNameRequest(String containerId, String checklistId, String signatureId, String signatureName) {

        final InstanceSignaturesBatch signaturesBatch = new InstanceSignaturesBatch();
        signaturesBatch.setInstanceId(Integer.valueOf(checklistId));
        signaturesBatch.setContainerId(containerId);

        final ChecklistSignature signatureUpdate = new ChecklistSignature();
        signatureUpdate.setId(signatureId);
        signatureUpdate.setCorrelationId(UUID.randomUUID().toString());
        signatureUpdate.setRequiredName(signatureName);
        signatureUpdate.setInstanceId(Integer.valueOf(checklistId));
        final ChecklistSignatureList checklistSignatureList = new ChecklistSignatureList();
        checklistSignatureList.addSignature(signatureUpdate);

        signaturesBatch.setUpdate(checklistSignatureList);
        return signaturesBatch;
    }

    /**
     * isSelected is the answer's state before the toggle: a selected label is removed (first
     * occurrence only) and an unselected label is appended. For example, values ["A"] with
     * unselected "B" give ["A","B"]. The list returned by getValues is changed directly, then
     * copied into a new JsonArray.
     */
    public static JsonArray toggleMultipleChoiceAnswer(ChecklistSectionItem item, SectionItemPossibleAnswer possibleAnswer, boolean isSelected) {
        final List<String> answers = item.getAttributes().getValues();

        if (isSelected) {
            answers.remove(possibleAnswer.getLabel());
        } else {
            answers.add(possibleAnswer.getLabel());
        }

        final JsonArray responseArray = new JsonArray();
        for (String answer : answers) {
            responseArray.add(answer);
        }
        return responseArray;
    }

    /**
     * An answer that is already selected yields null; otherwise the label is returned as a JSON
     * string.
     */
    public static JsonPrimitive createSingleChoiceAnswer(String possibleAnswer, boolean isSelected) {
        return !isSelected ? (new JsonPrimitive(possibleAnswer)) : null;
    }

    /**
     * The response shape depends on the item type: a JSON string or null for single choice, the
     * whole toggled array for multiple choice, and null for every other type.
     */
    public static JsonElement createAnswerResponse(ChecklistSectionItem item, SectionItemPossibleAnswer possibleAnswer, boolean isSelected) {
        final SectionItemResponseType.ResponseType type = item.getResponseType();
        switch (type) {
            case LIST_SINGLE:
                return createSingleChoiceAnswer(possibleAnswer.getLabel(), isSelected);
            case LIST_MULTIPLE:
                return toggleMultipleChoiceAnswer(item, possibleAnswer, isSelected);
            default:
                Timber.d("Can't get checklist item answer response from type %s: ", type);
                return null;
        }
    }
}
