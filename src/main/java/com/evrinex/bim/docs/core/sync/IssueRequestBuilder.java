/*
 * Builds and edits the locally held issue, RFI, point and field-issue entities, and the change
 * requests sent for them during sync. Entity edits share one pattern: getAttributesBuilder opens a
 * builder on the entity's current attributes, or a fresh one when the entity is null; setters
 * change it; then getEntityBuilder wraps the built attributes in a matching entity builder that
 * also stamps the viewer type. Request factories get an empty request for the kind from newRequest
 * and set only the fields one change needs, and applyRequest later replays such a request onto an
 * entity. The injected formatter supplies every current-time string used for creation, attachment
 * and answer timestamps. Kind and entity class must agree, because both helpers cast without
 * checking.
 */
package com.evrinex.bim.docs.core.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.data.model.issue.activities.ActivityAttachmentType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.SyncStatus2;
import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.IssueCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.IssueCommentRequestData;
import com.evrinex.bim.docs.data.model.issue.activities.request.IssueCommentRequestDataAttrs;
import com.evrinex.bim.docs.data.model.issue.activities.request.RfiCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.RfiCommentRequestData;
import com.evrinex.bim.docs.data.model.issue.activities.request.RfiCommentRequestDataAttrs;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueMetadataEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueRootCauseEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BaseIssueAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.IssueAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PointAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.RfiAttributes;
import com.evrinex.bim.docs.data.model.issue.request.FieldIssueRequest;
import com.evrinex.bim.docs.data.model.issue.request.IssueRequest;
import com.evrinex.bim.docs.data.model.issue.request.IssueRequestBase;
import com.evrinex.bim.docs.data.model.issue.request.PointRequest;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.sync.CustomAttributesSerializer;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.DocumentFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Its only state is the date formatter handed in at construction; every other method works purely
 * on its arguments.
 */
public class IssueRequestBuilder {
    /**
     * Source of the formatNow timestamps used by createIssueEntity, createAttachment, createPoint
     * and newAnswerRequest for their created, closed and answered times.
     */
    private DateFormatter mSession;

    public IssueRequestBuilder(DateFormatter mSession) {
        this.mSession = mSession;
    }

    /**
     * Maps a kind to its request class and passes the id through. Only Issue, Point and FieldIssue
     * are mapped; RFI and any other kind log an error and yield null. Every factory below calls
     * setters on the result straight away, so they need one of the three mapped kinds.
     */
    private IssueRequestBase newRequest(@NonNull IssueType kind,
                                        @Nullable String id) {
        IssueRequestBase request = null;
        switch (kind) {
            case Issue:
                request = new IssueRequest(id);
                break;
            case Point:
                request = new PointRequest(id);
                break;
            case FieldIssue:
                request = new FieldIssueRequest(id);
                break;
            default:
                Timber.e("called with unsupported type %s", kind);
        }
        return request;
    }

    /**
     * Starts from the entity's own attributes via toBuilder, so fields an edit does not touch keep
     * their current values; a null entity starts from an empty builder instead. The cast assumes
     * the entity's attributes match kind, so passing kind Point with an IssueEntity throws
     * ClassCastException. The switch has no default branch, so a kind outside the four listed
     * returns null.
     */
    @Nullable
    private static BaseIssueAttributes.Builder getAttributesBuilder(@Nullable BaseIssueEntity entity,
                                                                    @NonNull IssueType kind) {
        BaseIssueAttributes.Builder attributesBuilder = null;
        switch (kind) {
            case Issue:
                attributesBuilder = (entity == null) ?
                        IssueAttributes.newBuilder()
                        : ((IssueAttributes) entity.getAttributes()).toBuilder();
                break;
            case RFI:
                attributesBuilder = (entity == null) ?
                        RfiAttributes.builder()
                        : ((RfiAttributes) entity.getAttributes()).toBuilder();
                break;
            case Point:
                attributesBuilder = (entity == null) ?
                        PointAttributes.builder()
                        : ((PointAttributes) entity.getAttributes()).toBuilder();
                break;
            case FieldIssue:
                attributesBuilder = (entity == null) ?
                        FieldIssueAttributes.newBuilder()
                        : ((FieldIssueAttributes) entity.getAttributes()).toBuilder();
                break;
        }
        return attributesBuilder;
    }

    /**
     * Wraps already-built attributes in the entity builder for kind: the existing entity's
     * toBuilder keeps its id and other entity-level fields, or a fresh builder is used when entity
     * is null. The type is reset to the kind's viewer value on each call. Both the entity cast and
     * the attrs cast must match kind, and any other kind returns null.
     */
    @Nullable
    private BaseIssueEntity.Builder getEntityBuilder(@Nullable BaseIssueEntity entity,
                                                     @NonNull IssueType kind,
                                                     @NonNull BaseIssueAttributes attrs) {
        BaseIssueEntity.Builder entityBuilder = null;

        switch (kind) {
            case Issue:
                IssueEntity.Builder issueBuilder = (entity == null) ?
                        IssueEntity.builder()
                        : ((IssueEntity) entity).toBuilder();
                entityBuilder = issueBuilder.setAttributes((IssueAttributes)attrs).setType(IssueType.Issue.getViewerValue());
                break;
            case RFI:
                RfiEntity.Builder rfiBuilder = (entity == null) ?
                        RfiEntity.builder()
                        : ((RfiEntity) entity).toBuilder();
                entityBuilder = rfiBuilder.setAttributes((RfiAttributes) attrs).setType(IssueType.RFI.getViewerValue());
                break;
            case Point:
                PointEntity.Builder pointBuilder = (entity == null) ?
                        PointEntity.builder()
                        : ((PointEntity) entity).toBuilder();

                entityBuilder = pointBuilder.setAttributes((PointAttributes) attrs).setType(IssueType.Point.getViewerValue());
                break;
            case FieldIssue:
                FieldIssueEntity.Builder fieldIssueBuilder = (entity == null) ?
                        FieldIssueEntity.builder()
                        : ((FieldIssueEntity) entity).toBuilder();
                entityBuilder = fieldIssueBuilder.setAttributes((FieldIssueAttributes) attrs).setType(IssueType.FieldIssue.getViewerValue());
                break;
        }

        return entityBuilder;
    }

    // Returns the text before the trailing run of digits, dots and dashes
    private String trimNumericSuffix(String input) {
        // Scans left from the last character while it is a digit, dot or dash. Because && binds
        // tighter than ||, the test reads as digit, or dot, or dash. The input must be non-empty,
        // since charAt(-1) on an empty string throws StringIndexOutOfBoundsException.
        int idx = input.length() - 1;
        char c;
        while ((c = input.charAt(idx)) >= '0' && c <= '9' || c == '.' || c == '-') {
            idx--;
            // Stops at -1 so the loop condition never calls charAt(-1) once every character has
            // matched.
            if (idx == -1) {
                break;
            }
        }

        String result = "";
        // Traced: for "PT-12" the scan passes '2', '1' and '-' and stops at 'T' (index 1),
        // returning "PT". For "12.5" every character matches, idx reaches -1, and the result is
        // empty. For "A" nothing matches, and the whole string comes back.
        if (idx == -1) {
            result = "";
        } else {
            result = input.substring(0, idx + 1);
        }

        return result;
    }

    @NonNull
    public IssueRequestBase newRequestWithText(@NonNull IssueType kind,
                                               @NonNull String id,
                                               String newText) {
        final IssueRequestBase result = newRequest(kind, id);

        result.setPointType(newText);
        return result;
    }

    /**
     * Issue and FieldIssue share the plain comment request, RFI gets its own request class, and
     * both carry the data type "comments" with the same author, body and creation date. Point or
     * any other kind logs an error and returns null.
     */
    public BaseIssueCommentRequest buildCommentRequest(String authorId,
                                                       String text,
                                                       String date,
                                                       IssueType commentType) {
        BaseIssueCommentRequest commentRequest = null;
        switch (commentType) {
            case Issue:
                // fallthrough
            case FieldIssue:
                commentRequest = IssueCommentRequest.builder()
                        .setData(
                                IssueCommentRequestData.builder().setType("comments")
                                        .setAttributes(IssueCommentRequestDataAttrs.builder()
                                                .setAuthorId(authorId)
                                                .setBody(text)
                                                .setCreatedAt(date)
                                                .build())
                                        .build())
                        .build();
                break;
            case RFI:
                commentRequest = RfiCommentRequest.builder()
                        .setData(
                                RfiCommentRequestData.builder().setType("comments")
                                        .setAttributes(RfiCommentRequestDataAttrs.builder()
                                                .setAuthorId(authorId)
                                                .setBody(text)
                                                .setCreatedAt(date)
                                                .build())
                                        .build())
                        .build();
                break;
            default:
                Timber.e("called with unsupported type %s", commentType);
                break;
        }
        return commentRequest;
    }

    // Parses the trailing run of digits, dots and dashes as a number
    public double parseTrailingNumber(@NonNull String input) {
        // Uses the same right-to-left scan as trimNumericSuffix, so the two split one title into a
        // prefix and a number. The same non-empty precondition holds here.
        int len = input.length();
        int idx = len - 1;
        char c;
        while ((c = input.charAt(idx)) >= '0' && c <= '9' || c == '.' || c == '-') {
            idx--;
            if (idx == -1) {
                break;
            }
        }

        // Starting at 0 means that any parse failure, or a title with no numeric suffix, yields 0
        // rather than an exception.
        double result = 0;
        if (idx == -1) {
            // Reached when the whole string is digits, dots and dashes: "12.5" parses to 12.5,
            // while "1-2" fails the parse, is logged, and gives 0.
            try {
                result = Double.parseDouble(input);
            } catch (NumberFormatException e) {
                Timber.e("invalid input:%s", e.toString());
            }
        } else if (idx == len - 1) {
            result = 0;
        } else {
            // A malformed suffix like "A1.2.3" or "B-" (suffix "-") falls back to 0 with a log,
            // like the all-numeric branch above.
            try {
                // Traced for "PT-12": idx stops at 1, the substring is "-12", and the result is
                // -12.0, because a leading dash is taken as part of the suffix.
                result = Double.parseDouble(input.substring(idx + 1, len));
            } catch (NumberFormatException e) {
                Timber.e("invalid input:%s", e.toString());
            }
        }
        return result;
    }

    /**
     * Only FieldIssue is rebuilt. For every other kind the same entity reference is returned
     * unchanged, including null.
     */
    public BaseIssueEntity updateCustomAttributes(@Nullable BaseIssueEntity entity,
                                                  @NonNull IssueType kind,
                                                  @Nullable List<CustomAttributeDescription> results) {

        BaseIssueEntity updated = null;

        if (kind == IssueType.FieldIssue) {
            FieldIssueAttributes attributes =
                    ((FieldIssueAttributes.Builder) getAttributesBuilder(entity, kind))
                            .setCustomAttributes(results != null
                                    ? CustomAttributesSerializer.toWrapper(results) : null)
                            .build();

            updated = getEntityBuilder(entity, kind, attributes).build();
        } else {
            updated = entity;
        }

        return updated;
    }

    /**
     * Only FieldIssue is rebuilt, storing the root cause's id; a null root cause clears the id.
     * Other kinds return the entity as passed.
     */
    public BaseIssueEntity updateRootCause(@Nullable BaseIssueEntity entity,
                                           @NonNull IssueType kind,
                                           @Nullable FieldIssueRootCauseEntity rootCauseEntity) {
        BaseIssueEntity updated = null;

        if (kind == IssueType.FieldIssue) {
            FieldIssueAttributes attributes =
                    ((FieldIssueAttributes.Builder) getAttributesBuilder(entity, kind))
                            .setRootCauseId(rootCauseEntity != null ? rootCauseEntity.getId() : null)
                            .build();

            updated = getEntityBuilder(entity, kind, attributes).build();
        } else {
            updated = entity;
        }

        return updated;
    }

    /**
     * The new status value is set as the status. DRAFT
     * unlocks the full editable field list; any other status restricts edits to the four listed
     * keys.
     */
    public FieldIssueEntity updateFieldIssueStatus(@NonNull final FieldIssueEntity entity,
                                                   @NonNull final IssueStatus status) {
        // The status setter runs on a builder of the current attributes, so all other fields are
        // kept.
        FieldIssueAttributes.Builder attributesBuilder = entity.getAttributes().toBuilder().setStatus(status.getValue());

        // The chosen list replaces any earlier permitted list rather than adding to it. The DRAFT
        // branch holds twelve keys; the other branch holds four.
        List<String> permittedAttributes = (status == IssueStatus.DRAFT)
                ? Arrays.asList(
                BaseIssueEntity.AttributeKey.AssignTo.getValue(),
                BaseIssueEntity.AttributeKey.DueDate.getValue(),
                BaseIssueEntity.AttributeKey.Pushpin.getValue(),
                BaseIssueEntity.AttributeKey.Title.getValue(),
                BaseIssueEntity.AttributeKey.Description.getValue(),
                BaseIssueEntity.AttributeKey.LocationDescription.getValue(),
                BaseIssueEntity.AttributeKey.LbsLocation.getValue(),
                BaseIssueEntity.AttributeKey.RootCauseId.getValue(),
                BaseIssueEntity.AttributeKey.Owner.getValue(),
                BaseIssueEntity.AttributeKey.IssueTypeId.getValue(),
                BaseIssueEntity.AttributeKey.IssueSubTypeId.getValue(),
                BaseIssueEntity.AttributeKey.CustomAttributes.getValue())

                : Arrays.asList(
                BaseIssueEntity.AttributeKey.AssignTo.getValue(),
                BaseIssueEntity.AttributeKey.IssueSubTypeId.getValue(),
                BaseIssueEntity.AttributeKey.CustomAttributes.getValue(),
                BaseIssueEntity.AttributeKey.DueDate.getValue()
        );

        attributesBuilder.setPermittedAttributes(permittedAttributes);
        FieldIssueAttributes attributes = attributesBuilder.build();

        // Only the attributes are swapped in; id, type and the other entity-level fields come from
        // the existing entity's builder.
        return entity.toBuilder().setAttributes(attributes).build();
    }

    /**
     * Works like updateFieldIssueStatus but with the basic issue status set: DRAFT permits six
     * keys, and any other status permits three (assignee, subtype id and due date). The permitted
     * list is replaced wholesale.
     */
    public IssueEntity updateIssueStatus(@NonNull final IssueEntity entity,
                                         @NonNull final IssueStatusBasic status) {
        IssueAttributes.Builder attributesBuilder = entity.getAttributes().toBuilder().setStatus(status.getValue());

        List<String> permittedAttributes = (status == IssueStatusBasic.DRAFT)
                ? Arrays.asList(
                BaseIssueEntity.AttributeKey.AssignTo.getValue(),
                BaseIssueEntity.AttributeKey.DueDate.getValue(),
                BaseIssueEntity.AttributeKey.Pushpin.getValue(),
                BaseIssueEntity.AttributeKey.Title.getValue(),
                BaseIssueEntity.AttributeKey.Description.getValue(),
                BaseIssueEntity.AttributeKey.LocationDescription.getValue())

                : Arrays.asList(
                BaseIssueEntity.AttributeKey.AssignTo.getValue(),
                BaseIssueEntity.AttributeKey.IssueSubTypeId.getValue(),
                BaseIssueEntity.AttributeKey.DueDate.getValue()
        );

        attributesBuilder.setPermittedAttributes(permittedAttributes);
        IssueAttributes attributes = attributesBuilder.build();

        return entity.toBuilder().setAttributes(attributes).build();
    }

    /**
     * Only FieldIssue entities change. The owner's oxygen id is stored as the owner, and a null
     * assignee clears it.
     */
    public BaseIssueEntity updateOwner(@Nullable BaseIssueEntity entity,
                                       @NonNull IssueType kind,
                                       @Nullable AssigneeEntity assigneeEntity) {
        BaseIssueEntity updated = null;

        if (kind == IssueType.FieldIssue) {
            FieldIssueAttributes attributes =
                    ((FieldIssueAttributes.Builder) getAttributesBuilder(entity, kind))
                            .setOwner(assigneeEntity == null ? null : assigneeEntity.getOxygenId())
                            .build();

            updated = getEntityBuilder(entity, kind, attributes).build();
        } else {
            updated = entity;
        }

        return updated;
    }

    /**
     * Only FieldIssue changes. The type id goes to the NG issue type field and the subtype id to
     * the NG subtype field in one rebuild, and a null argument clears its field. Other kinds
     * return the entity as passed.
     */
    public BaseIssueEntity updateIssueTypes(@Nullable BaseIssueEntity entity,
                                            @NonNull IssueType kind,
                                            @Nullable IssueTypeEntity issueTypeEntity,
                                            @Nullable IssueSubTypeEntity issueSubTypeEntity) {
        BaseIssueEntity updated = null;

        if (kind == IssueType.FieldIssue) {
            FieldIssueAttributes attributes =
                    ((FieldIssueAttributes.Builder) getAttributesBuilder(entity, kind))
                            .setNgIssueSubtypeId(issueSubTypeEntity != null ? issueSubTypeEntity.getId() : null)
                            .setNgIssueTypeId(issueTypeEntity != null ? issueTypeEntity.getId() : null)
                            .build();

            updated = getEntityBuilder(entity, kind, attributes).build();
        } else {
            updated = entity;
        }

        return updated;
    }

    /**
     * Applies to all four kinds that getAttributesBuilder handles. Any other kind gives a null
     * builder, and the setter call then throws NullPointerException. A null pushpin stores null,
     * clearing it.
     */
    public BaseIssueEntity updatePushpin(@Nullable BaseIssueEntity entity,
                                         @NonNull IssueType kind,
                                         @Nullable PushpinAttributes pushpinAttributes) {

        BaseIssueAttributes.Builder builder = getAttributesBuilder(entity, kind);
        BaseIssueAttributes attributes = builder.setPushpinAttributes(pushpinAttributes).build();

        return getEntityBuilder(entity, kind, attributes).build();

    }

    public BaseIssueEntity updateTitle(@Nullable BaseIssueEntity entity,
                                       @NonNull IssueType kind,
                                       @Nullable String title) {

        BaseIssueAttributes.Builder builder = getAttributesBuilder(entity, kind);
        BaseIssueAttributes attributes = builder.setDueDate(title).build();

        return getEntityBuilder(entity, kind, attributes).build();

    }

    /**
     * FieldIssue stores the value as lbsLocation and Point stores it in lbsLocationId; other
     * kinds return the entity unchanged.
     */
    public BaseIssueEntity updateDescription(@Nullable BaseIssueEntity entity,
                                             @NonNull IssueType kind,
                                             @Nullable String description) {

        BaseIssueEntity updated = null;

        if (kind == IssueType.FieldIssue) {
            FieldIssueAttributes attributes =
                    ((FieldIssueAttributes.Builder) getAttributesBuilder(entity, kind))
                            .setLbsLocation(description)
                            .build();

            updated = getEntityBuilder(entity, kind, attributes).build();
        } else if (kind == IssueType.Point) {
            PointAttributes pointAttributes =
                    ((PointAttributes.Builder) getAttributesBuilder(entity, kind))
                            .setLbsLocationId(description)
                            .build();
            updated = getEntityBuilder(entity, kind, pointAttributes).build();
        } else {
            updated = entity;
        }

        return updated;

    }

    /**
     * The nine permitted keys are the same whichever point status is given. The cast comes after
     * setStatus, because that setter returns the base builder type and the point-specific
     * setPermittedAttributes result must be built as PointAttributes.
     */
    public PointEntity updatePointEntityStatus(@NonNull final PointEntity entity,
                                               @NonNull final PointStatus status) {
        PointAttributes.Builder attributesBuilder = (PointAttributes.Builder) entity.getAttributes().toBuilder().setStatus(status.getValue());

        List<String> permittedAttributes = Arrays.asList(
                BaseIssueEntity.AttributeKey.AssignTo.getValue(),
                BaseIssueEntity.AttributeKey.DueDate.getValue(),
                BaseIssueEntity.AttributeKey.Pushpin.getValue(),
                BaseIssueEntity.AttributeKey.Title.getValue(),
                BaseIssueEntity.AttributeKey.Description.getValue(),
                BaseIssueEntity.AttributeKey.Note.getValue(),
                BaseIssueEntity.AttributeKey.PointRole.getValue(),
                BaseIssueEntity.AttributeKey.PointType.getValue(),
                BaseIssueEntity.AttributeKey.LocationDescription.getValue());

        attributesBuilder.setPermittedAttributes(permittedAttributes);
        PointAttributes attributes = attributesBuilder.build();

        return entity.toBuilder().setAttributes(attributes).build();
    }

    /**
     * A non-null assignee stores its oxygen id as assigned-to and its entitlement name as
     * assigned-to type. getEntitlement must therefore be non-null for any assignee passed in. A
     * null assignee clears both fields.
     */
    public BaseIssueEntity updateAssignee(@Nullable BaseIssueEntity entity,
                                          @NonNull IssueType kind,
                                          @Nullable AssigneeEntity assigneeEntity) {

        String answerAt = null;
        String answerBy = null;

        if (assigneeEntity != null) {
            answerAt = assigneeEntity.getOxygenId();
            answerBy = assigneeEntity.getEntitlement().getName();
        }

        // Works for any of the four kinds the helpers handle, because assigned-to lives on the
        // base attributes builder.
        BaseIssueAttributes attributes = getAttributesBuilder(entity, kind).setAssignedTo(answerAt).setAssignedToType(answerBy).build();

        return getEntityBuilder(entity, kind, attributes).build();
    }

    /**
     * The cast requires kind Point, since getAttributesBuilder returns the builder matching kind;
     * any other mapped kind throws ClassCastException here.
     */
    public BaseIssueEntity updatePointRole(@Nullable BaseIssueEntity entity,
                                           @NonNull IssueType kind,
                                           @Nullable String role) {
        PointAttributes.Builder attributesBuilder =
                (PointAttributes.Builder) getAttributesBuilder(entity, kind);
        BaseIssueAttributes attributes = attributesBuilder.setPointRole(role).build();

        return getEntityBuilder(entity, kind, attributes).build();
    }

    /**
     * Same kind precondition as updatePointRole: only a Point kind yields a
     * PointAttributes.Builder.
     */
    public BaseIssueEntity updatePointType(@Nullable final BaseIssueEntity entity,
                                           @NonNull final IssueType kind,
                                           @Nullable final String type) {

        PointAttributes.Builder builder = (PointAttributes.Builder) getAttributesBuilder(entity, kind);

        BaseIssueAttributes attributes = builder.setPointType(type).build();

        return getEntityBuilder(entity, kind, attributes).build();
    }

    /**
     * Always builds a Point request, whatever kind the caller works with.
     */
    public IssueRequestBase newPointRequest(@NonNull String id,
                                            double positionY,
                                            @NonNull String title,
                                            double positionX,
                                            double positionZ,
                                            double scale,
                                            @Nullable String description,
                                            @Nullable String role,
                                            @Nullable String pointType) {
        IssueRequestBase request = newRequest(IssueType.Point, id);

        request.setPoint(positionY);
        request.setPrefix(title);
        request.setNorth(positionX);
        request.setEast(positionZ);
        request.setZ1(scale);

        // Null description, role and point type are turned into empty strings, so the request
        // carries a value for each of them rather than null.
        description = (description == null) ? "" : description;
        request.setDescription(description);

        role = (role == null) ? "" : role;
        request.setPointRole(role);
        pointType = (pointType == null) ? "" : pointType;
        request.setPointType(pointType);
        // The note is set to an empty string on each new point request.
        request.setNote("");
        return request;
    }

    /**
     * Only FieldIssue changes, with the tags stored as its quality URNs; a null list clears them.
     * Other kinds return the entity as passed.
     */
    public BaseIssueEntity updateTags(@Nullable BaseIssueEntity entity,
                                      @NonNull IssueType kind,
                                      @Nullable List<String> tags) {

        BaseIssueEntity updated = null;

        if (kind == IssueType.FieldIssue) {
            FieldIssueAttributes attributes =
                    ((FieldIssueAttributes.Builder) getAttributesBuilder(entity, kind))
                            .setQualityUrns(tags)
                            .build();

            updated = getEntityBuilder(entity, kind, attributes).build();
        } else {
            updated = entity;
        }

        return updated;
    }

    /**
     * Sets title, description and location description together in one rebuild. It works for all
     * four handled kinds, because these setters live on the base builder.
     */
    public BaseIssueEntity updateLocation(@Nullable BaseIssueEntity entity,
                                          @NonNull IssueType kind,
                                          @NonNull String title,
                                          @Nullable String description,
                                          @NonNull String locationDescription) {

        BaseIssueAttributes.Builder builder = getAttributesBuilder(entity, kind);
        BaseIssueAttributes attributes = builder.setTitle(title).setDescription(description).setLocationDescription(locationDescription).build();

        return getEntityBuilder(entity, kind, attributes).build();
    }

    public BaseIssueEntity updatePointCoordinates(@Nullable BaseIssueEntity entity,
                                                  double hi,
                                                  double ht,
                                                  double horiz,
                                                  double zenith,
                                                  double slope) {
        PointAttributes.Builder builder = (PointAttributes.Builder) getAttributesBuilder(entity, entity.getKind());

        PointAttributes attributes = builder.setHoriz(hi)
                .setZenith(ht)
                .setSlope(horiz)
                .setHi(zenith)
                .setHt(slope)
                .build();

        return getEntityBuilder(entity, entity.getKind(), attributes).build();
    }

    public BaseIssueEntity updatePointFields(@Nullable BaseIssueEntity baseIssueEntity,
                                             @NonNull String title,
                                             @NonNull String description,
                                             @NonNull String imageUri,
                                             @NonNull String objectId,
                                             @NonNull String note,
                                             @NonNull String pointRole,
                                             @NonNull String pointType,
                                             @NonNull String prefix,
                                             @Nullable String sourceName,
                                             double north,
                                             double east,
                                             double z0,
                                             double z1,
                                             @NonNull String status,
                                             @Nullable String fromPt,
                                             @Nullable String refPt,
                                             @Nullable String deviceId) {
        PointAttributes.Builder attributesBuilder =
                (PointAttributes.Builder) ((PointAttributes.Builder) ((PointAttributes.Builder)
                        ((PointAttributes.Builder) ((PointAttributes.Builder)
                        ((PointAttributes.Builder) getAttributesBuilder(baseIssueEntity, baseIssueEntity.getKind()))
                                .setNote(objectId)
                                .setPointType(note)
                                .setPointRole(pointRole)
                                .setDescription(description)
                                .setInstrument(pointType)
                                .setPrefix(sourceName)
                                .setPoint(north)
                                .setNorth(z0)
                                .setEast(east)
                                .setZ1(z1)
                                .setLocationDescription(fromPt))
                        .setOriginalId(status)
                        .setCreatedBy(prefix))
                        .setTitle(title))
                        .setLbsLocationId(imageUri)
                        .setAnsweredAt(refPt))
                        .setAnsweredBy(deviceId);
        BaseIssueAttributes attributes = attributesBuilder.build();
        return getEntityBuilder(baseIssueEntity, baseIssueEntity.getKind(), attributes).build();
    }

    /**
     * Convenience overload that passes a null sheet, so no sheet metadata is attached.
     */
    public BaseIssueEntity createIssueEntity(BaseIssueEntity entity, IssueType kind,
                                             @NonNull String id,
                                             @NonNull String title,
                                             @NonNull StatusType status,
                                             @Nullable PushpinAttributes pushpinAttributes,
                                             @Nullable FileEntity item) {
        return createIssueEntity(entity, kind, id, title, status, pushpinAttributes, item, null);
    }

    /**
     * Point kinds are handed to createPoint. Every other kind gets a new attributes set with
     * title, status, pushpin, the current time as creation date, and six permitted keys. Only this
     * non-Point path sets neither a sync counter nor a sync status on the entity.
     */
    public BaseIssueEntity createIssueEntity(BaseIssueEntity entity, IssueType kind,
                                             @NonNull String id,
                                             @NonNull String title,
                                             @NonNull StatusType status,
                                             @Nullable PushpinAttributes pushpinAttributes,
                                             @Nullable FileEntity item, @Nullable SheetEntity sheetEntity) {
        BaseIssueEntity result = null;
        if (kind != IssueType.Point) {
            // An empty permitted-status list is stored, so a freshly created entity lists no
            // permitted status.
            List<String> permittedQualityUrns = new ArrayList<>();

            BaseIssueAttributes.Builder builder =
                    getAttributesBuilder(entity, kind)
                            .setTitle(title)
                            .setStatus(status.getValue())
                            .setPushpinAttributes(pushpinAttributes)
                            .setCreatedAt(mSession.formatNow())
                            .setPermittedAttributes(Arrays.asList(
                                    BaseIssueEntity.AttributeKey.AssignTo.getValue(),
                                    BaseIssueEntity.AttributeKey.Pushpin.getValue(),
                                    BaseIssueEntity.AttributeKey.DueDate.getValue(),
                                    BaseIssueEntity.AttributeKey.Title.getValue(),
                                    BaseIssueEntity.AttributeKey.Description.getValue(),
                                    BaseIssueEntity.AttributeKey.LocationDescription.getValue()))
                            .setPermittedStatuses(permittedQualityUrns);

            // Sheet metadata is only set when a sheet is given, with its guid, name and 3D flag
            // copied over.
            if (sheetEntity != null) {
                SheetMetadata sheetMetadata = SheetMetadata.builder()
                        .setSheetGuid(sheetEntity.getGuid())
                        .setSheetName(sheetEntity.getName())
                        .setIs3D(sheetEntity.isThreeD())
                        .build();
                builder.setSheetMetadata(sheetMetadata);
            }

            // With a file, the entity is tied to that file's URN and records the file's latest
            // version as its starting version.
            if (item != null) {
                builder.setTargetUrn(item.getUrn()).setStartingVersion(item.getLatestVersion());
            }

            BaseIssueAttributes attributes = builder.build();

            // The id passed in overrides whatever id the existing entity builder carried.
            BaseIssueEntity.Builder entityBuilder = getEntityBuilder(entity, kind, attributes).setId(id);
            result = entityBuilder.build();
        } else {
            // The sheet argument is passed through, and the null type makes createPoint fall back
            // to the kind's viewer value.
            result = createPoint(entity, kind, id, title, status, pushpinAttributes, item, sheetEntity, null);
        }

        return result;
    }

    /**
     * Builds a local photo attachment for an issue: its URL comes from DocumentFileUtils, its name
     * from the file name, and its type from the issue's kind value. The id is a fixed prefix
     * followed by the current time in milliseconds. It is marked as existing locally and not
     * removed, with the URN type "oss". attrMetadata is stored as the creator.
     */
    public IssueAttachment createAttachment(BaseIssueEntity issue, File files, String attrMetadata) {
        String attrFilePath = DocumentFileUtils.toUrlString(files);

        String now = mSession.formatNow();
        return IssueAttachment.builder()
                .setId("NewId___" + System.currentTimeMillis())
                .setType(issue.getKind().getValue())
                .setAttributes(IssueAttachmentAttributes.builder()
                        .setType(ActivityAttachmentType.Photo.name())
                        .setIssueId(issue.getId())
                        .setName(files.getName())
                        .setUrl(attrFilePath)
                        .setUrnType("oss")
                        .setCreatedAt(now)
                        .setCreatedBy(attrMetadata)
                        .setSyncStatus(SyncStatus2.EXISTS_LOCALLY.getValue())
                        .setIsRemoved(false)
                        .build()
                )
                .build();
    }

    /**
     * The title is split by the two suffix helpers: "PT-12" gives prefix "PT" and point -12.0, and
     * "A7" gives prefix "A" and point 7.0. The title must be non-empty for that split. The result
     * starts with all coordinate and angle values at zero, a sync counter of 1 and the NOT_SYNCED
     * status.
     */
    public BaseIssueEntity createPoint(@Nullable BaseIssueEntity entity,
                                       @NonNull IssueType kind,
                                       @NonNull String id,
                                       @NonNull String title,
                                       @NonNull StatusType status,
                                       @Nullable PushpinAttributes item,
                                       @Nullable FileEntity itemAttrs,
                                       @Nullable SheetEntity attributes,
                                       String type) {
        List<String> permittedQualityUrns = new ArrayList<>();

        // The chain has to be recast to PointAttributes.Builder after the base setters (title,
        // status, pushpin, creation date) and again after setPermittedAttributes, because those
        // return the base builder type. The getAttributesBuilder result must be a point builder,
        // which needs a Point kind.
        PointAttributes.Builder builder = (PointAttributes.Builder) ((PointAttributes.Builder) ((PointAttributes.Builder)
                ((PointAttributes.Builder) getAttributesBuilder(entity, kind))
                .setTitle(title).setPoint(parseTrailingNumber(title))
                .setPrefix(trimNumericSuffix(title)).setStatus(status.getValue())
                .setPushpinAttributes(item).setCreatedAt(mSession.formatNow()))
                .setNorth(0).setEast(0).setZ1(0).setHi(0)
                .setHt(0).setHoriz(0).setZenith(0).setSlope(0)
                .setPermittedAttributes(Arrays.asList(
                        BaseIssueEntity.AttributeKey.AssignTo.getValue(),
                        BaseIssueEntity.AttributeKey.Pushpin.getValue(),
                        BaseIssueEntity.AttributeKey.DueDate.getValue(),
                        BaseIssueEntity.AttributeKey.Title.getValue(),
                        BaseIssueEntity.AttributeKey.Description.getValue(),
                        BaseIssueEntity.AttributeKey.LocationDescription.getValue())))
                .setPermittedStatuses(permittedQualityUrns);

        // As in createIssueEntity, a file links the point to its URN and latest version.
        if (itemAttrs != null) {
            builder.setTargetUrn(itemAttrs.getUrn()).setStartingVersion(itemAttrs.getLatestVersion());
        }

        BaseIssueAttributes attrs = builder.build();

        // A non-null type replaces the viewer type that getEntityBuilder has just stamped; null
        // keeps the kind's viewer value.
        return getEntityBuilder(entity, kind, attrs).setId(id).setSyncCounter(1).setSyncStatus(SyncStatus.NOT_SYNCED.getValue()).setType(type != null ? type : kind.getViewerValue()).build();
    }

    /**
     * Replays a request onto an entity: a field is copied only when the request's matching
     * has-check is true, so the entity keeps the values of every field the request leaves out, and
     * a null entity starts from empty attributes. The result is cast unchecked to T, so the
     * caller's T must match the entity class built for kind.
     */
    public <T extends BaseIssueEntity> T applyRequest(@Nullable T entity,
                                                      @NonNull IssueType kind,
                                                      @NonNull IssueRequestBase request) {
        T result = null;
        // kind must be one of the four handled kinds, or this builder is null and the first setter
        // reached throws NullPointerException.
        BaseIssueAttributes.Builder builder = getAttributesBuilder(entity, kind);
        if (request.hasCreatedAt()) {
            builder.setCreatedAt(request.getCreatedAt());
        }
        if (request.hasCloseVersion()) {
            builder.setCloseVersion(request.getCloseVersion());
        }
        if (request.hasClosedAt()) {
            builder.setClosedAt(request.getClosedAt());
        }
        if (request.hasClosedBy()) {
            builder.setClosedBy(request.getClosedBy());
        }
        if (request.hasStartingVersion()) {
            builder.setStartingVersion(request.getStartingVersion());
        }
        if (request.hasTitle()) {
            builder.setTitle(request.getTitle());
        }
        if (request.hasDescription()) {
            builder.setDescription(request.getDescription());
        }
        if (request.hasLocationDescription()) {
            builder.setLocationDescription(request.getLocationDescription());
        }
        if (request.hasDueDate()) {
            builder.setDueDate(request.getDueDate());
        }
        if (request.hasStatus()) {
            builder.setStatus(request.getStatus());
        }
        if (request.hasAssignTo()) {
            builder.setAssignedTo(request.getAssignTo());
        }
        if (request.hasAssignedToType()) {
            builder.setAssignedToType(request.getAssignedToType());
        } if (request.hasAnswer()) {
            builder.setAnswer(request.getAnswer());
        } if (request.hasAnsweredAt()) {
            builder.setAnsweredAt(request.getAnsweredAt());
        } if (request.hasAnsweredBy()) {
            builder.setAnsweredBy(request.getAnsweredBy());
        }
        if (request.hasPushpinAttributes()) {
            builder.setPushpinAttributes(request.getPushpinAttributes());
        } if (request.hasPoint()) {
            ((PointAttributes.Builder)builder).setPoint(request.getPoint());
        }
        // These point fields, and the point number, role, type, prefix, note and measurement
        // fields around them, are cast to PointAttributes.Builder with no kind check. A request
        // carrying any of them must therefore be applied with kind Point, or the cast throws.
        if (request.hasNorth()) {
            ((PointAttributes.Builder)builder).setNorth(request.getNorth());
        }
        if (request.hasEast()) {
            ((PointAttributes.Builder)builder).setEast(request.getEast());
        }
        if (request.hasZ1()) {
            ((PointAttributes.Builder)builder).setZ1(request.getZ1());
        }
        if (request.hasPointRole()) {
            ((PointAttributes.Builder)builder).setPointRole(request.getPointRole());
        } if (request.hasPointType()) {
            ((PointAttributes.Builder)builder).setPointType(request.getPointType());
        }
        if (request.hasPrefix()) {
            ((PointAttributes.Builder)builder).setPrefix(request.getPrefix());
        }

        if (request.hasNote()) {
            ((PointAttributes.Builder)builder).setNote(request.getNote());
        }

        if (request.hasFromPt()) {
            ((PointAttributes.Builder)builder).setFromPt(request.getFromPt());
        }

        if (request.hasRefPt()) {
            ((PointAttributes.Builder)builder).setRefPt(request.getRefPt());
        }

        if (request.hasHi()) {
            ((PointAttributes.Builder)builder).setHi(request.getHi());
        }

        if (request.hasHt()) {
            ((PointAttributes.Builder)builder).setHt(request.getHt());
        }

        if (request.hasHoriz()) {
            ((PointAttributes.Builder)builder).setHoriz(request.getHoriz());
        }

        if (request.hasZenith()) {
            ((PointAttributes.Builder)builder).setZenith(request.getZenith());
        }

        if (request.hasSlope()) {
            ((PointAttributes.Builder)builder).setSlope(request.getSlope());
        }

        if (request.hasCaptureMethod()) {
            ((PointAttributes.Builder)builder).setCaptureMethod(request.getCaptureMethod());
        }

        if (request.hasInstrument()) {
            ((PointAttributes.Builder)builder).setInstrument(request.getInstrument());
        }

        if (request.hasDeviceId()) {
            ((PointAttributes.Builder)builder).setDeviceId(request.getDeviceId());
        }

        if (request.hasOriginalId()) {
            ((PointAttributes.Builder)builder).setOriginalId(request.getOriginalId());
        }

        // The field-issue fields below, unlike the point ones, are guarded by a kind check, so
        // they are skipped for other kinds even when present in the request.
        if (request.hasFieldIssueType() && kind == IssueType.FieldIssue) {
            ((FieldIssueAttributes.Builder)builder).setIssueTypeId(request.getFieldIssueType());
        }

        if (request.hasFieldIssueNgType() && kind == IssueType.FieldIssue) {
            ((FieldIssueAttributes.Builder)builder).setNgIssueTypeId(request.getFieldIssueNgType());
        }

        if (request.hasFieldIssueSubType() && kind == IssueType.FieldIssue) {
            ((FieldIssueAttributes.Builder)builder).setNgIssueSubtypeId(request.getFieldIssueSubType());
        }

        if (request.hasOwner() && kind == IssueType.FieldIssue) {
            ((FieldIssueAttributes.Builder)builder).setOwner(request.getOwner());
        }

        if (request.hasRootCauseId() && kind == IssueType.FieldIssue) {
            ((FieldIssueAttributes.Builder)builder).setRootCauseId(request.getRootCauseId());
        }

        // One request field feeds two kinds: a FieldIssue stores it as lbsLocation, and a Point
        // stores it as lbsLocationId. Other kinds ignore it.
        if (request.hasLbsLocationId() && kind == IssueType.FieldIssue) {
            ((FieldIssueAttributes.Builder)builder).setLbsLocation(request.getLbsLocationId());
        }

        if (request.hasLbsLocationId() && kind == IssueType.Point) {
            ((PointAttributes.Builder)builder).setLbsLocationId(request.getLbsLocationId());
        }

        // Only the first parsed description is used, and it is merged into the entity's existing
        // list by updateCustomAttribute before being serialized back. This needs a non-null
        // FieldIssue entity and at least one parsed entry, or the dereference or get(0) throws.
        if (request.hasCustomAttributes() && kind == IssueType.FieldIssue) {
            JsonElementStringWrapper customAttrs = JsonElementStringWrapper.of(request.getCustomAttributes());
            List<CustomAttributeDescription> results = CustomAttributesSerializer.parseAttributes(customAttrs);
            List<CustomAttributeDescription> attrs =
                    ((FieldIssueAttributes)entity.getAttributes()).updateCustomAttribute(results.get(0));
            ((FieldIssueAttributes.Builder)builder).setCustomAttributes(CustomAttributesSerializer.toWrapper(attrs));
        }
        // The entity builder is built from the merged attributes and also resets the type to the
        // kind's viewer value.
        BaseIssueEntity.Builder entityBuilder = getEntityBuilder(entity, kind, builder.build());

        // A request id replaces the entity's id, and a null request id leaves the existing one in
        // place.
        if (request.getId() != null) {
            entityBuilder.setId(request.getId());
        }

        result = (T) entityBuilder.build();

        return result;
    }

    /**
     * Mirrors updateAssignee: oxygen id as assign-to and entitlement name as assigned-to type. A
     * null assignee sends nulls for both, and a non-null assignee needs a non-null entitlement.
     */
    public IssueRequestBase newAssigneeRequest(@NonNull IssueType kind,
                                               @NonNull String id,
                                               @Nullable AssigneeEntity entity) {
        IssueRequestBase request = newRequest(kind, id);

        String answerAt = null;
        String answerBy = null;

        if (entity != null) {
            answerAt = entity.getOxygenId();
            answerBy = entity.getEntitlement().getName();
        }

        request.setAssignTo(answerAt);
        request.setAssignedToType(answerBy);
        return request;
    }

    public IssueRequestBase newTitleRequest(@NonNull IssueType kind,
                                            @NonNull String id,
                                            @Nullable String title) {
        IssueRequestBase request = newRequest(kind, id);
        request.setDescription(title);
        return request;
    }

    public IssueRequestBase newDescriptionRequest(@NonNull IssueType kind,
                                                  @NonNull String id,
                                                  @Nullable String title) {
        IssueRequestBase request = newRequest(kind, id);
        request.setDueDate(title);
        return request;
    }

    /**
     * Sends the subtype id, or null when no subtype is given.
     */
    public IssueRequestBase newSubTypeRequest(@NonNull IssueType kind,
                                              @NonNull String id,
                                              @Nullable IssueSubTypeEntity entity) {
        IssueRequestBase request = newRequest(kind, id);
        request.setFieldIssueSubType(entity != null ? entity.getId() : null);
        return request;
    }

    /**
     * Sends the NG type id and the subtype id together, so one request updates both; null entities
     * send null ids.
     */
    public IssueRequestBase newTypeRequest(@NonNull IssueType kind,
                                           @NonNull String id,
                                           @Nullable IssueTypeEntity typeEntity,
                                           @Nullable IssueSubTypeEntity subTypeEntity) {
        IssueRequestBase request = newRequest(kind, id);
        request.setFieldIssueNgType(typeEntity != null ? typeEntity.getId() : null);
        request.setFieldIssueSubType(subTypeEntity != null ? subTypeEntity.getId() : null);
        return request;
    }

    /**
     * The descriptions are handed to the request as given, and applyRequest later parses them and
     * merges only the first into a FieldIssue's list.
     */
    public IssueRequestBase newCustomAttributesRequest(@NonNull IssueType kind,
                                                       @NonNull String id,
                                                       @Nullable List<CustomAttributeDescription> attributes) {
        IssueRequestBase request = newRequest(kind, id);
        request.setCustomAttributes(attributes);
        return request;
    }

    public IssueRequestBase newRootCauseRequest(@NonNull IssueType kind,
                                                @NonNull String id,
                                                @Nullable String rootCauseId) {
        IssueRequestBase request = newRequest(kind, id);
        request.setLbsLocationId(rootCauseId);
        return request;
    }

    /**
     * Sends the owner id as given; applyRequest applies it only to FieldIssue entities.
     */
    public IssueRequestBase newOwnerRequest(@NonNull IssueType kind,
                                            @NonNull String id,
                                            @Nullable String ownerId) {
        IssueRequestBase request = newRequest(kind, id);
        request.setOwner(ownerId);
        return request;
    }

    /**
     * Note is a point field, so applyRequest needs kind Point to replay this request.
     */
    public IssueRequestBase newNoteRequest(@NonNull IssueType kind,
                                           @NonNull String id,
                                           @NonNull String noteValue) {
        IssueRequestBase request = newRequest(kind, id);
        request.setNote(noteValue);
        return request;
    }

    /**
     * Sets only the owner field, from the assignee's oxygen id, leaving assign-to untouched; a
     * null assignee sends a null owner.
     */
    public IssueRequestBase newAssigneeIdRequest(@NonNull IssueType kind,
                                                 @NonNull String id,
                                                 @Nullable AssigneeEntity entity) {
        IssueRequestBase request = newRequest(kind, id);

        String ownerId = null;

        if (entity != null) {
            ownerId = entity.getOxygenId();
        }

        request.setOwner(ownerId);
        return request;
    }

    /**
     * Sends the point number, prefix, north, east and Z1 values along with the pushpin in one
     * request, so both the pin and the point values update together.
     */
    public IssueRequestBase newPointWithPushpinRequest(@NonNull IssueType kind,
                                                       @NonNull String id,
                                                       double positionY,
                                                       @NonNull String prefix,
                                                       double north,
                                                       double east,
                                                       double z1,
                                                       @Nullable PushpinAttributes pushpinAttributes) {
        IssueRequestBase request = newRequest(kind, id);
        request.setPoint(positionY);
        request.setPrefix(prefix);
        request.setNorth(north);
        request.setEast(east);
        request.setZ1(z1);

        request.setPushpinAttributes(pushpinAttributes);
        return request;
    }

    /**
     * Splits the new value the same way createPoint splits a title: "B-3" sends title "B-3",
     * prefix "B" and point -3.0. The value must be non-empty.
     */
    public IssueRequestBase newPointLocationRequest(@NonNull IssueType kind,
                                                    @NonNull String id,
                                                    @NonNull String newValue) {
        IssueRequestBase request = newRequest(kind, id);

        request.setTitle(newValue);
        request.setPoint(parseTrailingNumber(newValue));
        request.setPrefix(trimNumericSuffix(newValue));
        return request;
    }

    /**
     * Always builds a Point request, and the new point status's value is its only field.
     */
    public IssueRequestBase newPointTypeRequest(@NonNull String id,
                                                @NonNull PointStatus newValue) {
        IssueRequestBase request = newRequest(IssueType.Point, id);
        request.setStatus(newValue.getValue());
        return request;
    }

    /**
     * Sends the title alone, without the prefix and number split that newPointLocationRequest
     * adds.
     */
    public IssueRequestBase newPointTitleRequest(@NonNull IssueType kind,
                                                 @NonNull String id,
                                                 @NonNull String title) {
        IssueRequestBase request = newRequest(kind, id);
        request.setTitle(title);
        return request;
    }

    /**
     * A null pushpin is sent as null, which applyRequest stores as a cleared pushpin when the
     * request reports it present.
     */
    public IssueRequestBase newPushpinRequest(@NonNull IssueType kind,
                                              @NonNull String id,
                                              @Nullable PushpinAttributes pushpinAttributes) {
        IssueRequestBase request = newRequest(kind, id);
        request.setPushpinAttributes(pushpinAttributes);
        return request;
    }

    /**
     * Carries the comment text in the answer field.
     */
    public IssueRequestBase newCommentRequest(@NonNull IssueType kind,
                                              @NonNull String id,
                                              @NonNull String value) {
        IssueRequestBase request = newRequest(kind, id);
        request.setAnswer(value);
        return request;
    }

    public IssueRequestBase newLocationDescriptionRequest(@NonNull IssueType kind,
                                                          @NonNull String id,
                                                          @NonNull String locationDescription) {
        IssueRequestBase request = newRequest(kind, id);
        request.setLocationDescription(locationDescription);
        return request;
    }

    /**
     * Point role is a point field, so the request must be replayed with kind Point.
     */
    public IssueRequestBase newPointRoleRequest(@NonNull IssueType kind,
                                                @NonNull String id,
                                                @Nullable String pointRole) {
        IssueRequestBase request = newRequest(kind, id);
        request.setPointRole(pointRole);
        return request;
    }

    public IssueRequestBase newDueDateRequest(@NonNull IssueType kind,
                                              @NonNull String id,
                                              @Nullable String dueDate) {
        IssueRequestBase request = newRequest(kind, id);
        request.setDueDate(dueDate);
        return request;
    }

    /**
     * The metadata entity's id is sent as the root cause id, and null metadata sends null.
     */
    public IssueRequestBase newMetadataRequest(@NonNull IssueType kind,
                                               @NonNull String id,
                                               @Nullable FieldIssueMetadataEntity entity) {
        IssueRequestBase request = newRequest(kind, id);

        String rootCauseId = null;

        if (entity != null) {
            rootCauseId = entity.getId();
        }

        request.setRootCauseId(rootCauseId);
        return request;
    }

    /**
     * @param kind       - type of the request
     * @param id         - of the object
     * @param status     - new status
     * @param version    - close version
     * @param userEntity - of the current user
     * @param textAnswer - text of the answer
     */
    public IssueRequestBase newAnswerRequest(@NonNull IssueType kind,
                                             @NonNull String id,
                                             @NonNull StatusType status,
                                             Integer version,
                                             @NonNull UserEntity userEntity,
                                             String textAnswer) {
        String userOxygen = userEntity.getOxygenId();
        // One timestamp is taken, so the closed and answered times match when both apply.
        String date = mSession.formatNow();

        String closedAt = null;
        String closedBy = null;
        // Closed time and closer are filled only for a closed status and stay null otherwise.
        if (status.isClosed()) {
            closedAt = date;
            closedBy = userOxygen;
        }

        String answeredAt = null;
        String answeredBy = null;
        // Answered time and answerer are filled only for the two ANSWERED values, the basic issue
        // one and the RFI one; other statuses leave them null.
        if (status == IssueStatusBasic.ANSWERED || status == RfiStatus.ANSWERED) {
            answeredAt = date;
            answeredBy = userOxygen;
        }

        IssueRequestBase result = newRequest(kind, id);
        result.setStatus(status.getValue());
        result.setAnswer(textAnswer);
        result.setAnsweredAt(answeredAt);
        result.setAnsweredBy(answeredBy);
        result.setClosedAt(closedAt);
        result.setClosedBy(closedBy);
        result.setCloseVersion(version);
        return result;
    }

    /**
     * Unlike newAnswerRequest, no closed or answered time or user is set. The answer is only added
     * when text is given, and the close version only for Issue with a non-null version, so other
     * kinds never send one.
     */
    public IssueRequestBase newStatusRequest(@NonNull IssueType kind,
                                             @NonNull String id,
                                             @NonNull StatusType status,
                                             Integer version,
                                             String textAnswer) {
        IssueRequestBase result = newRequest(kind, id);
        result.setStatus(status.getValue());
        if (textAnswer != null) {
            result.setAnswer(textAnswer);
        }
        if (kind == IssueType.Issue && version != null) {
            result.setCloseVersion(version);
        }
        return result;
    }
}
