/*
 * Immutable value of three required fields: the container id, the template id and the creation
 * attributes. The constructor checks them in that order and throws on the first null. This lets
 * equals and hashCode call the fields' own methods directly. Whether two sets of attributes are
 * equal is decided by CreateChecklistAttributes.equals.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistAttributes;

/**
 * Value fields, equality of CreateChecklistFromTemplateActionData.
 */
abstract class $$AutoValue_CreateChecklistFromTemplateActionData extends CreateChecklistFromTemplateActionData {
    private final String containerId;
    private final String templateId;
    private final CreateChecklistAttributes attributes;

    $$AutoValue_CreateChecklistFromTemplateActionData(
            String containerId,
            String templateId,
            CreateChecklistAttributes attributes) {
        // If two are null, only the first, containerId, is reported.
        if (containerId == null) {
            throw new NullPointerException("Null containerId");
        }
        this.containerId = containerId;
        if (templateId == null) {
            throw new NullPointerException("Null templateId");
        }
        this.templateId = templateId;
        if (attributes == null) {
            throw new NullPointerException("Null attributes");
        }
        this.attributes = attributes;
    }

    @Override
    public String containerId() {
        return containerId;
    }

    @Override
    public String templateId() {
        return templateId;
    }

    @Override
    public CreateChecklistAttributes attributes() {
        return attributes;
    }

    @Override
    public String toString() {
        return "CreateChecklistFromTemplateActionData{"
                + "containerId=" + containerId + ", "
                + "templateId=" + templateId + ", "
                + "attributes=" + attributes
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal when all three fields are equal, read through the other object's accessors; the &&
        // chain stops at the first difference.
        if (o instanceof CreateChecklistFromTemplateActionData) {
            CreateChecklistFromTemplateActionData that = (CreateChecklistFromTemplateActionData) o;
            return this.containerId.equals(that.containerId())
                    && this.templateId.equals(that.templateId())
                    && this.attributes.equals(that.attributes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in turn, in declaration order: multiply by 1000003, then XOR its
        // hash. The int multiply wraps on overflow, and swapping the values of two fields changes
        // the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= containerId.hashCode();
        h$ *= 1000003;
        h$ ^= templateId.hashCode();
        h$ *= 1000003;
        h$ ^= attributes.hashCode();
        return h$;
    }
}
