/*
 * Immutable holder for one attachment reference of a section item: a single non-null string,
 * exposed as getLineageUrn.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import com.google.gson.annotations.SerializedName;

abstract class ChecklistTemplateSectionItemAttachmentBase extends ChecklistTemplateSectionItemAttachment {

    ChecklistTemplateSectionItemAttachmentBase(String urn) {
        if (urn == null) {
            throw new NullPointerException("Null urn");
        }
        this.urn = urn;
    }

    private final String urn;

    /**
     * The annotation names the JSON key "lineageUrn" for this property, although the backing field
     * is called urn.
     */
    @SerializedName("lineageUrn")
    @Override
    public String getLineageUrn() {
        return urn;
    }

    @Override
    public String toString() {
        return "ChecklistTemplateSectionItemAttachment{"
                + "urn=" + urn
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ChecklistTemplateSectionItemAttachment) {
            // Equality holds against any ChecklistTemplateSectionItemAttachment whose
            // getLineageUrn returns an equal string. hashCode mixes that same string, which keeps
            // the two consistent.
            ChecklistTemplateSectionItemAttachment that = (ChecklistTemplateSectionItemAttachment) o;
            return (this.urn.equals(that.getLineageUrn()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= urn.hashCode();
        return h$;
    }

}
