/*
 * Models a checklist row that is loaded from a database cursor or from JSON through Gson and shown
 * in sorted, filtered lists. The derived flags build on each other: isOpen checks the status,
 * isCompletable adds the EDIT permission, and requiresSignature and getMetaCount read the
 * required-signature total from the optional meta. The tag map doubles as the section-assignee
 * map, through both getSectionAssignees and the builder's setSectionAssignees. getAssigneeIds
 * flattens that map together with the attribute assignees into one comma-terminated string.
 * Several overridden getters return fixed null or 0 values because the checklist supplies none.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.ActionType2;
import com.evrinex.bim.docs.data.model.base.ColumnMapper;
import com.evrinex.bim.docs.data.model.base.DisplayItem;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistRelationships;
import com.evrinex.bim.docs.data.model.filter.FilterCriteria;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@AutoValue
public abstract class ChecklistEntity2 extends ChecklistEntity implements Comparable<ChecklistEntity2>,
        FilterCriteria {

    /**
     * Both tree error counters start at 0 so a built entity never carries unset counters; callers
     * may override them before build().
     */
    public static Builder builder() {
        // The builder is created as AbstractChecklistEntity.Builder and returned as Builder, which
        // the compiler only allows if that class is assignable to Builder.
        AbstractChecklistEntity.Builder builder = new AbstractChecklistEntity.Builder();
        builder.setTreeSyncCounter(0);
        builder.setTreeSyncErrorCounter(0);
        return builder;
    }

    public static ChecklistEntity2 fromCursor(Cursor c) {
        return ChecklistEntityBase.fromCursor(c);
    }

    public static TypeAdapter<ChecklistEntity2> typeAdapter(Gson gson) {
        return new AutoValue_ChecklistEntity.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract ChecklistRelationships getRelationships();

    @Nullable
    public abstract Integer getPriorityValue();

    @Nullable
    public abstract ChecklistMeta getMeta();

    /**
     * Gson maps the JSON key "attributes" to this property.
     */
    @Override
    @SerializedName("attributes")
    public abstract ChecklistAttributes getAttributes();

    @Nullable
    public abstract Map<String, Set<String>> getTagMap();

    @Override
    public abstract Builder toBuilder();

    /** The assignee ids of each section, by section id (stored as the tag map); never null. */
    public Map<String, Set<String>> getSectionAssignees() {
        // Returns a fresh empty map when the tag map is null, so anything put into that map is not
        // kept by the entity.
        return getTagMap() != null ? getTagMap() : new HashMap<>();
    }

    /**
     * Orders by title ignoring case, then by id so two checklists with equal titles still get a
     * stable, distinct order. Throws if either title or id is null.
     */
    @Override
    public int compareTo(@NonNull ChecklistEntity2 other) {
        // Example: titles "Roof" and "roof" compare as 0, so the ids decide, and id "c1" sorts
        // before "c2".
        int resultSortByTitle = this.getAttributes().getTitle()
                .compareToIgnoreCase(other.getAttributes().getTitle());
        return resultSortByTitle == 0 ? getId().compareTo(other.getId()) : resultSortByTitle;
    }

    public ActionType2 getActionType() {
        // A null priority is read as 0 before mapping to an action type.
        return ActionType2.fromValue(getPriorityValue() != null ? getPriorityValue() : 0);
    }

    /** The sync error of the last signature sync (stored as the priority value). */
    public ActionType2 getSyncErrorCode() {
        // Returns exactly what getActionType returns; both come from the same priority value.
        return getActionType();
    }

    /** A checklist stays open for editing until it is completed. */
    public boolean isOpen() {
        // Any status other than COMPLETED counts as open, including a null status, because !=
        // compares enum references.
        return getAttributes().getStatus() != ChecklistStatus.COMPLETED;
    }

    /** Signatures are required when the checklist has required signature slots. */
    public boolean requiresSignature() {
        // Gives the same answer as hasMetaItems: true only when the required-signature total is
        // above 0.
        return hasMetaItems();
    }

    /** The checklist may be completed: it is still open and the user may edit it. */
    public boolean isCompletable() {
        // The status is checked first, so hasPermission is only consulted for open checklists.
        return isOpen() && hasPermission(ChecklistAction.EDIT);
    }

    public int getMetaCount() {
        // Null meta and null total both count as zero items.
        Integer totalItems = (getMeta() != null) ? getMeta().getTotalRequiredSignatures() : null;
        // Example: meta with a total of 3 gives 3; no meta, or meta with a null total, gives 0.
        return totalItems != null ? totalItems : 0;
    }

    public boolean hasMetaItems() {
        Integer totalItems = (getMeta() != null) ? getMeta().getTotalRequiredSignatures() : null;
        // True only for a positive total; null meta, null total or a total of 0 give false.
        return totalItems != null && totalItems > 0;
    }

    @Override
    public String getCreatorId() {
        return null;
    }

    @Override
    public double getNumericPoint() {
        return 0;
    }

    @Override
    public String getPrefix() {
        return null;
    }

    @Override
    public double getElevation() {
        return 0;
    }

    @Override
    public String tableName() {
        return "checklist";
    }

    @Override
    public double getDistance() {
        return 0;
    }

    @Override
    public String getDescriptionText() {
        return null;
    }

    @Override
    public String getPointType() {
        return null;
    }

    /**
     * Joins every tag from every tag set, then every assignee id, each followed by a comma, e.g.
     * tags {a} and assignee u1 give "a,u1,". A null tag map counts as empty; the assignees list
     * must not be null.
     */
    @Override
    public String getAssigneeIds() {
        Map<String, Set<String>> tagMap = getTagMap();
        if (tagMap == null) tagMap = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        // Tag order follows the map's iteration order, so the string is only stable if the map
        // keeps a stable order.
        for (Set<String> set : tagMap.values()) {
            for (String tag : set) {
                sb.append(tag);
                sb.append(',');
            }
        }
        for (ChecklistAssignee assignee: getAttributes().getAssignees()) {
            sb.append(assignee.getAssigneeId());
            sb.append(',');
        }
        // The trailing comma is kept. An empty tag map and an empty assignee list give an empty
        // string.
        return sb.toString();
    }

    public String getLocation() {
        return getAttributes().getLocation();
    }

    @Override
    public ChecklistEntityType getEntityType() {
        return ChecklistEntityType.CHECKLIST;
    }

    @Override
    public String getSubtitle() {
        return getAttributes().getScheduledDate();
    }

    @Override
    public DisplayItem getStatusItem() {
        return getAttributes().getStatusValue();
    }

    @Override
    public String getPointRole() {
        return null;
    }

    @Override
    public String getLocationId() {
        return null;
    }

    /**
     * AutoValue implements the abstract setters and build() of this builder.
     */
    @AutoValue.Builder
    public abstract static class Builder
            extends ChecklistEntityBuilder<Builder, ChecklistAttributes> {

        public abstract Builder setPriorityValue(Integer priority);

        public abstract Builder setAttributes(ChecklistAttributes attributes);

        public abstract Builder setTagMap(Map<String, Set<String>> tagMap);

        /**
         * Section assignees are stored in the tag map, so this call and setTagMap overwrite each
         * other; whichever runs last wins.
         */
        public Builder setSectionAssignees(Map<String, Set<String>> sectionAssignees) {
            return setTagMap(sectionAssignees);
        }

        @Override
        public abstract ChecklistEntity2 build();
    }

    /**
     * A column mapper typed on ChecklistRelationships that adds no members of its own.
     */
    public static class ChecklistRelationshipsHolder extends ColumnMapper<ChecklistRelationships> {
    }
}
