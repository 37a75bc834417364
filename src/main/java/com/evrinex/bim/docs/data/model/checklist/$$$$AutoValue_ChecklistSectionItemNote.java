/*
 * Holds one optional note text; equality, hashing and the printed form depend only on that text,
 * and null is allowed throughout.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_ChecklistSectionItemNote extends ChecklistSectionItemNote {

    private final String content;

    $$$$AutoValue_ChecklistSectionItemNote(
            @Nullable String content) {
        this.content = content;
    }

    @SerializedName("content")
    @Nullable
    @Override
    public String getContent() {
        return content;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ChecklistSectionItemNote) {
            ChecklistSectionItemNote that = (ChecklistSectionItemNote) o;
            // Two null texts count as equal; otherwise String.equals decides, reading the other
            // side through getContent.
            return (this.content == null ? that.getContent() == null : this.content.equals(that.getContent()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // A null text adds 0, so a null note hashes to 1000003; the text "a" (hash 97) gives
        // 1000003 ^ 97 = 999970.
        h$ ^= (content == null) ? 0 : content.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "ChecklistSectionItemNote{"
                + "content=" + content
                + "}";
    }

}
