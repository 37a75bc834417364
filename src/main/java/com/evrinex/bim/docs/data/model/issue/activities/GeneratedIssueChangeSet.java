/*
 * Holds the mutable builder that assembles an IssueChangeSet. The setters store values and return
 * the builder for chaining. build checks that an id was set and constructs
 * AutoValue_IssueChangeSet from the four stored fields. The type is a static-only holder with a
 * private constructor.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

/**
 * Holds the builder of IssueChangeSet.
 */
final class GeneratedIssueChangeSet {

    private GeneratedIssueChangeSet() {
    }

    static final class Builder extends IssueChangeSet.ChangeSetBuilder {
        private String id;
        private String issueType;
        private String containerId;
        private IssueChangeSetAttributes attributes;

        @Override
        public IssueChangeSet.ChangeSetBuilder setAttributes(IssueChangeSetAttributes attributes) {
            this.attributes = attributes;
            return this;
        }

        @Override
        public IssueChangeSet.ChangeSetBuilder setId(String id) {
            this.id = id;
            return this;
        }

        @Override
        public IssueChangeSet.ChangeSetBuilder setType(String issueType) {
            this.issueType = issueType;
            return this;
        }

        @Override
        public IssueChangeSet build() {
            // Only id is checked. A missing type or attributes passes through as null.
            if (id == null) {
                throw new IllegalStateException("Missing required properties: id");
            }
            // The stored values are passed positionally in constructor order: type, container id,
            // id, attributes.
            return new AutoValue_IssueChangeSet(issueType, containerId, id, attributes);
        }
    }
}
