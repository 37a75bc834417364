package com.evrinex.bim.docs.data.model.issue.entity;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.SyncableEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.base.DisplayItem;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.data.model.filter.FilterCriteria;
import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BaseIssueAttributes;
import com.evrinex.bim.docs.util.TitledItem;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Base issue model. An issue model has many specializations, all of which have some
 * shared properties and functionalities. This base model encapsulates those.
 */

public abstract class BaseIssueEntity<T extends BaseIssueEntity>
        implements Parcelable, Comparable<T>, SyncableEntity, FilterCriteria, TitledItem {


    /**
     * Returns a comparator that only looks at the id, the status and the permitted attributes.
     * The status is assumed non null.
     *
     * @return 0 if those match, 1 otherwise
     */
    public static Comparator<BaseIssueEntity> identityComparator() {
        // Only 0 or 1 is ever returned, so this works for equality checks but not for sorting.
        // Throws NullPointerException if lhs status or either side's attributes is null.
        return (lhs, rhs) -> {
            final boolean idEquals = Objects.equals(lhs.getId(), rhs.getId());
            final boolean statusEquals = lhs.getAttributes().getStatus()
                    .equals(rhs.getAttributes().getStatus());
            final boolean permitedAttributesEquals = Objects.equals(
                    lhs.getAttributes().getPermittedAttributes(),
                    rhs.getAttributes().getPermittedAttributes()
            );
            return idEquals && statusEquals && permitedAttributesEquals ? 0 : 1;
        };
    }

    // Whether the id is a local id of an issue not yet synced with the backend.
    public static boolean isNewId(final String id) {
        return id.startsWith("NewId_");
    }

    /**
     * Each constant maps to the string the server uses in the permitted-attributes list. Note uses
     * the capitalised value "Note", and Response maps to "answer".
     */
    public enum AttributeKey {
        AssignTo("assigned_to"),
        DueDate("due_date"),
        Pushpin("pushpin_attributes"),
        Title("title"),
        Description("description"),
        Note("Note"),
        PointRole("point_role"),
        PointType("point_type"),
        Response("answer"),
        LocationDescription("location_description"),
        LbsLocation("lbs_location"),
        RootCauseId("root_cause_id"),
        Status("status"),
        Owner("owner"),
        IssueTypeId("issue_type_id"),
        IssueNGTypeId("ng_issue_type_id"),
        IssueSubTypeId("ng_issue_subtype_id"),
        CustomAttributes("custom_attributes");

        private String mType;

        AttributeKey(String type) {
            this.mType = type;
        }

        public String getValue() {
            return mType;
        }
    }

    /**
     * Property checks
     * @param key which the method checks
     * @return true if the property is permitted for the current entity and the issue is not
     * closed, false otherwise
     */
    public boolean hasAttributeKey(final AttributeKey key) {
        // A null permitted list means no key is editable. A closed issue blocks every key, even
        // one that is listed.
        final List<String> keyList = getAttributes().getPermittedAttributes();
        return keyList != null
                && keyList.contains(key.getValue())
                && !getStatusMetadata().isClosed();
    }

    public boolean hasAttribute(final AttributeKey key) {
        return hasAttributeKey(key);
    }

    public String id() {
        return getId();
    }

    public String getStatus() {
        return getAttributes().getStatus();
    }

    /** The stored sync state code (see SyncStateCode), kept in the sync counter column. */
    @Nullable
    public Integer getSyncState() {
        return getSyncCounter();
    }

    /** The id the issue had on this device before the server gave it its own ("NewId..."), if it was created here. */
    @Nullable
    public String getLocalId() {
        return getTmpLocalId();
    }

    /**
     * @return id of the container the issue belongs to
     */
    @Nullable
    @SerializedName("extra_container_id")
    public abstract String getContainerId();

    @Nullable
    @Override
    public abstract String getId();

    @Nullable
    @SerializedName("extra_sync_status")
    public abstract String getSyncStatus();

    @Nullable
    public abstract Integer getSyncCounter();

    @Nullable
    @SerializedName("extra_tmp_local_id")
    public abstract String getTmpLocalId();


    /**
     * @return the type of the issue
     */
    @Nullable
    public abstract String getType();

    /**
     * @return attributes with the Issue type and other specific properties.
     */
    public abstract BaseIssueAttributes getAttributes();

    /**
     * @return relationships with other entities.
     */
    @Nullable
    public abstract BaseIssueRelationships getRelationships();

    /**
     * @return the kind of issue
     */
    public abstract IssueType getKind();

    /**
     * @return the status of the issue
     */
    public abstract StatusType getStatusMetadata();

    /**
     *
     * @return model as builder for ease of modification
     */
    public abstract Builder toBuilder();

    /**
     * Abstract builder class.
     */
    public abstract static class Builder<T extends Builder, S extends BaseIssueAttributes> {
        public abstract BaseIssueEntity build();

        /**
         *
         * @param id item id
         * @return builder
         */
        public abstract T setId(String id);

        /**
         *
         * @param containerId id of the container
         * @return builder
         */
        public abstract T setContainerId(String containerId);

        /**
         *
         * @param syncStatus sync status
         * @return builder
         */
        public abstract T setSyncStatus(String syncStatus);

        /**
         *
         * @param syncCounter sync counter
         * @return buidler
         */
        public abstract T setSyncCounter(Integer syncCounter);

        /**
         *
         * @param tmpLocalId temporary local id
         * @return builder
         */
        public abstract T setTmpLocalId(String tmpLocalId);

        /**
         *
         * @param type issue type
         * @return builder
         */
        public abstract T setType(String type);

        /**
         *
         * @param attributes issue attributes
         * @return builder
         */
        public abstract T setAttributes(S attributes);

    }

    @Override
    public double getDistance() {
        return 0.0D;
    }

    /**
     * Display item for issue
     * sub title is the due date
     * @return subtitle
     */
    @Override
    public String getSubtitle() {
        return getAttributes().getDueDate();
    }

    @Override
    public DisplayItem getStatusItem() { return getStatusMetadata(); }

    @Override
    public double getElevation() {
        return 0.0D;
    }

    @Override
    public double getNumericPoint() {
        return 0.0D;
    }

    @Override
    public String getCreatorId() {
        return null;
    }

    @Override
    public SyncStatus getDefaultSyncStatus() {
        return SyncStatus.getByValue(getSyncStatus());
    }

    @Override
    public String getAssigneeIds() {
        return getAttributes().getAssignedTo();
    }

    @Override
    public String getPointRole() {
        return null;
    }

    @Override
    public String getCode() {
        return getId();
    }

    @Override
    public String getTitle() {
        return getContainerId();
    }

    @Override
    public String getDescriptionText() {
        return null;
    }

    @Override
    public String getLabel() {
        return "id";
    }

    @Override
    public String getPrefix() {
        return null;
    }

    @Override
    public String getPointType() {
        return null;
    }

    @Override
    public String getLocationId() {
        return null;
    }

}
