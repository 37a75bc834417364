/*
 * Stores the three BubblesResponse values in final fields and gives them value semantics: two
 * responses are equal when progress, status and children all match, with null equal only to null.
 */
package com.evrinex.bim.docs.data.model.viewer;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class BubblesResponseBase extends BubblesResponse {
    private final String progress;
    private final String status;
    private final List<BubbleChild> children;

    /**
     * Any argument may be null, and the list is stored as passed, so later changes to it show
     * through getChildren.
     */
    BubblesResponseBase(@Nullable String progress, @Nullable String status, @Nullable List<BubbleChild> children) {
        this.progress = progress;
        this.status = status;
        this.children = children;
    }

    @Nullable
    @SerializedName("children")
    @Override
    public List<BubbleChild> getChildren() {
        return children;
    }

    @Nullable
    @SerializedName("progress")
    @Override
    public String getProgress() {
        return progress;
    }

    @Nullable
    @SerializedName("status")
    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any BubblesResponse through its getters, so this equals an instance of
        // another subclass that holds the same values.
        if (o instanceof BubblesResponse) {
            BubblesResponse that = (BubblesResponse) o;
            return (this.progress == null ? that.getProgress() == null : this.progress.equals(that.getProgress()))
                    && (this.status == null ? that.getStatus() == null : this.status.equals(that.getStatus()))
                    && (this.children == null ? that.getChildren() == null : this.children.equals(that.getChildren()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in turn by multiplying by 1000003 and then XOR-ing in the field's hash,
        // with null counting as 0, so equal objects always hash alike and the field order matters.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (progress == null) ? 0 : progress.hashCode();
        h$ *= 1000003;
        h$ ^= (status == null) ? 0 : status.hashCode();
        h$ *= 1000003;
        h$ ^= (children == null) ? 0 : children.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "BubblesResponse{"
                + "progress=" + progress + ", "
                + "status=" + status + ", "
                + "children=" + children
                + "}";
    }
}
