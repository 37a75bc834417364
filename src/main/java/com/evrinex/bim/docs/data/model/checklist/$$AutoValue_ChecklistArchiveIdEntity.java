/*
 * Immutable value wrapping one required archive id string, exposed through getArchiveId. Because
 * the constructor rejects null with NullPointerException("Null id"), equals and hashCode use the
 * id without null guards.
 */
package com.evrinex.bim.docs.data.model.checklist;

abstract class $$AutoValue_ChecklistArchiveIdEntity extends ChecklistArchiveIdEntity {

    private final String id;

    $$AutoValue_ChecklistArchiveIdEntity(
            String id) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
    }

    @Override
    public String getArchiveId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ChecklistArchiveIdEntity) {
            ChecklistArchiveIdEntity that = (ChecklistArchiveIdEntity) o;
            return this.id.equals(that.getArchiveId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // An id of "a" (hash 97) gives 1000003 ^ 97 = 999970; equal ids always give equal hashes.
        h$ ^= id.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "ChecklistArchiveIdEntity{"
                + "id=" + id
                + "}";
    }

}
