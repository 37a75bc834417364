/*
 * Stores the metadata and signature list of a checklist signature list response and supplies
 * value-style toString, equals and hashCode over them. Metadata may be null; the signature list is
 * required.
 */
package com.evrinex.bim.docs.data.model.checklistsignature.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class ChecklistSignatureListResponseBase extends ChecklistSignatureListResponse {

    private final PaginationMetadata meta;
    private final List<ChecklistSignatureEntity> signatures;

    ChecklistSignatureListResponseBase(@Nullable PaginationMetadata meta, final List<ChecklistSignatureEntity> signatures) {
        this.meta = meta;
        // Rejecting null here means getSignatures, equals and hashCode can use the list without
        // null checks.
        if (signatures == null) {
            throw new NullPointerException("Null signatures");
        }
        this.signatures = signatures;
    }

    @Nullable
    @Override
    public PaginationMetadata getPaginationMetadata() {
        return meta;
    }

    @SerializedName("data")
    @Override
    public List<ChecklistSignatureEntity> getSignatures() {
        return signatures;
    }

    @Override
    public String toString() {
        return "ChecklistSignatureListResponse{"
                + "meta=" + meta + ", "
                + "signatures=" + signatures
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through getters, so any ChecklistSignatureListResponse with equal metadata
        // (both null counts as equal) and an equal list matches.
        if (o instanceof ChecklistSignatureListResponse) {
            ChecklistSignatureListResponse that = (ChecklistSignatureListResponse) o;
            return (this.meta == null ? that.getPaginationMetadata() == null : this.meta.equals(that.getPaginationMetadata()))
                    && this.signatures.equals(that.getSignatures());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 before folding in each field, in wrapping int arithmetic. With
        // null metadata the first step leaves 1000003, which is then multiplied again and XORed
        // with the list's hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (meta == null) ? 0 : this.meta.hashCode();
        h$ *= 1000003;
        h$ ^= signatures.hashCode();
        return h$;
    }
}
