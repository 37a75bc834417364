/*
 * RFI record stored in the rfi table, read from a cursor or Gson JSON and copied through its
 * builder with RfiAttributes. It has two orderings: the natural order, which the legacy comparator
 * simply delegates to, and a comparator on the displayed identifier. Its status comes from
 * RfiStatus through the attributes' status string.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.RfiAttributes;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

@AutoValue
public abstract class RfiEntity extends BaseIssueEntity<RfiEntity> {

    @Override public IssueType getKind() {
        return IssueType.RFI;
    }

    /**
     * Orders RFIs by their {@link #compareTo(RfiEntity)} method.
     */
    public static final Comparator<RfiEntity> RFI_LIST_COMPARATOR_LEGACY =
            (o1, o2) -> o1.compareTo(o2);


    /**
     * Null and empty custom identifiers are treated alike through isNullOrEmpty. Each identifier
     * comparison passes rfi2's value first, so a positive result moves rfi1 later. A mix of the
     * two groups never reaches compareVersionStrings, because the presence of a custom identifier
     * decides the order first.
     */
    public static final Comparator<RfiEntity> RFI_LIST_COMPARATOR_BY_CUSTOM_ID = (rfi1, rfi2) -> {
        // sort by rfi identifier (identifier or customIdentifier) in descendant order
        // if both custom identifiers are empty
        if (AppUtils.isNullOrEmpty(rfi1.getAttributes().getCustomIdentifier()) && AppUtils
                .isNullOrEmpty(rfi2.getAttributes().getCustomIdentifier())) {
            // we compare their identifiers in desc.
            return DocUtils.compareVersionStrings(rfi2.getAttributes().getIdentifier(),
                    rfi1.getAttributes().getIdentifier());
        } else {

            // if only one rfi has a custom identifier, then
            // the one without custom identifier goes before
            if (!AppUtils.isNullOrEmpty(rfi1.getAttributes().getCustomIdentifier())) {
                // Reached only when rfi1 has a custom identifier.
                if (!AppUtils.isNullOrEmpty(rfi2.getAttributes().getCustomIdentifier())) {
                    // if both custom identifier non empty
                    // sort them by customIdentifier in desc.
                    return DocUtils.compareVersionStrings(rfi2.getAttributes().getCustomIdentifier(),
                            rfi1.getAttributes().getCustomIdentifier());
                } else {
                    // Here rfi1 has a custom identifier and rfi2 does not, so returning 1 places
                    // rfi1 after rfi2.
                    return 1;
                }

            } else {
                // The case where both are empty was handled above, so here rfi2 has a custom
                // identifier and rfi1 does not. Returning -1 mirrors the case above, which keeps
                // the comparator's answers consistent when the arguments are swapped.
                return -1;
            }

        }
    };

    @Override public int compareTo(@NonNull RfiEntity other) {
        // Arguments are reversed, so newer creation times come first.
        int result = other.getAttributes().getCreatedAt().compareTo(getAttributes().getCreatedAt());
        if (result == 0) {
            // Unlike IssueEntity, the id tie-break is descending as well, so among equal
            // timestamps larger ids come first.
            result = other.getId().compareTo(getId());
        }
        return result;
    }

    @Override public RfiStatus getStatusMetadata() {
        return RfiStatus.fromValue(getAttributes().getStatus());
    }

    public static RfiEntity fromCursor(Cursor cursor) {
        return $$$AutoValue_RfiEntity.createFromCursor(cursor);
    }

    @SerializedName("attributes")
    @Override public abstract RfiAttributes getAttributes();

    @Override public String tableName() {
        return "rfi";
    }

    @Override public abstract RfiEntityBuilder toBuilder();

    public static RfiEntityBuilder builder() {
        return new $$$$$AutoValue_RfiEntity.Builder();
    }

    @Override public boolean hasAttributeKey(AttributeKey attributeKey) {
        // For RFIs, every key counts as absent.
        return false;
    }

    public static TypeAdapter<RfiEntity> typeAdapter(Gson gson) {
        return new $AutoValue_RfiEntity.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class RfiEntityBuilder
            extends BaseIssueEntity.Builder<RfiEntityBuilder, RfiAttributes> {

        @Override
        public abstract RfiEntityBuilder setAttributes(RfiAttributes attributes);

        @Override
        public abstract RfiEntity build();

    }
}
