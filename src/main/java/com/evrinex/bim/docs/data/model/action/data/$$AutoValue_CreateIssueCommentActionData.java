/*
 * Immutable value of six required strings for a new issue comment: issue type, container id,
 * parent id, title, body and comment type. The constructor checks them in that order, so an empty
 * string passes but null throws. equals, hashCode and toString then cover all six fields.
 */
package com.evrinex.bim.docs.data.model.action.data;

/**
 * Value fields, equality of CreateIssueCommentActionData.
 */
abstract class $$AutoValue_CreateIssueCommentActionData extends CreateIssueCommentActionData {
    private final String issueType;
    private final String containerId;
    private final String parentId;
    private final String title;
    private final String body;
    private final String commentType;

    $$AutoValue_CreateIssueCommentActionData(
            String issueType,
            String containerId,
            String parentId,
            String title,
            String body,
            String commentType) {
        // Each check runs before its assignment, and a null in any position stops construction
        // with that field's name.
        if (issueType == null) {
            throw new NullPointerException("Null issueType");
        }
        this.issueType = issueType;
        if (containerId == null) {
            throw new NullPointerException("Null containerId");
        }
        this.containerId = containerId;
        if (parentId == null) {
            throw new NullPointerException("Null parentId");
        }
        this.parentId = parentId;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (body == null) {
            throw new NullPointerException("Null body");
        }
        this.body = body;
        if (commentType == null) {
            throw new NullPointerException("Null commentType");
        }
        this.commentType = commentType;
    }

    @Override
    public String getIssueTypeString() {
        return issueType;
    }

    @Override
    public String containerId() {
        return containerId;
    }

    @Override
    public String parentId() {
        return parentId;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String body() {
        return body;
    }

    @Override
    public String commentType() {
        return commentType;
    }

    @Override
    public String toString() {
        // The text form includes the title and body in full, so it grows with the length of the
        // comment.
        return "CreateIssueCommentActionData{"
                + "issueType=" + issueType + ", "
                + "containerId=" + containerId + ", "
                + "parentId=" + parentId + ", "
                + "title=" + title + ", "
                + "body=" + body + ", "
                + "commentType=" + commentType
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal only when all six strings match exactly, case included; String.equals compares
        // them in field order and stops at the first mismatch.
        if (o instanceof CreateIssueCommentActionData) {
            CreateIssueCommentActionData that = (CreateIssueCommentActionData) o;
            return this.issueType.equals(that.getIssueTypeString())
                    && this.containerId.equals(that.containerId())
                    && this.parentId.equals(that.parentId())
                    && this.title.equals(that.title())
                    && this.body.equals(that.body())
                    && this.commentType.equals(that.commentType());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Six rounds of multiply by 1000003 and then XOR, in field order. For example, the first
        // round gives 1 times 1000003, that is 1000003, before the issue type's hash is XORed in.
        // The int arithmetic wraps silently on overflow.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= issueType.hashCode();
        h$ *= 1000003;
        h$ ^= containerId.hashCode();
        h$ *= 1000003;
        h$ ^= parentId.hashCode();
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= body.hashCode();
        h$ *= 1000003;
        h$ ^= commentType.hashCode();
        return h$;
    }
}
