/*
 * Holds one attachment kind and two flags behind the ChecklistItemOptions getters: the visibility
 * flag is returned by isPhotoEnabled and the enabled flag by isIssueEnabled. Equality and hashing
 * use all three values.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import java.util.Objects;

final class BottomBarButtonValue extends ChecklistItemOptions {

    private final ChecklistAttachmentType type;
    private final boolean isVisible;
    private final boolean isEnabled;

    BottomBarButtonValue(
        final ChecklistAttachmentType type,
        final boolean isVisible,
        final boolean isEnabled) {
        // A null type throws NullPointerException with the message "Null type", so getKind never
        // returns null.
        Objects.requireNonNull(type, "Null type");
        this.type = type;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
    }

    @Override
    public boolean isIssueEnabled() {
        return isEnabled;
    }

    @Override
    public boolean isPhotoEnabled() {
        return isVisible;
    }

    @Override
    public ChecklistAttachmentType getKind() {
        return type;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Any ChecklistItemOptions is equal when its getters return the same kind and flags, not
        // only another instance of this class.
        if (o instanceof ChecklistItemOptions) {
            final ChecklistItemOptions that = (ChecklistItemOptions) o;
            return type.equals(that.getKind())
                && isVisible == that.isPhotoEnabled()
                && isEnabled == that.isIssueEnabled();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in a fixed order: multiply by 1000003, then XOR in the field's
        // hash.
        int h = 1;
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h ^= isVisible ? 1231 : 1237;
        h *= 1000003;
        h ^= isEnabled ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "BottomBarButton{type=" + type + ", isVisible=" + isVisible + ", isEnabled=" + isEnabled + "}";
    }
}
