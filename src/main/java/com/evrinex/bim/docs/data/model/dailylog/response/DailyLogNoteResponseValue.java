/*
 * Concrete value holder for DailyLogNoteResponse that stores the required note entity and bases
 * equals, hashCode and toString on it alone.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;

import java.util.Objects;

abstract class DailyLogNoteResponseValue extends DailyLogNoteResponse {
    private final NoteWidgetEntity data;

    DailyLogNoteResponseValue(NoteWidgetEntity data) {
        // Rejects a null entity at construction, so getData, equals and hashCode never meet null.
        Objects.requireNonNull(data, "Null data");
        this.data = data;
    }

    @Override
    public NoteWidgetEntity getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DailyLogNoteResponse) {
            DailyLogNoteResponse that = (DailyLogNoteResponse) o;
            // Compares through getData, so any DailyLogNoteResponse with an equal entity counts as
            // equal, whatever its concrete class.
            return data.equals(that.getData());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Starts at 1, scales by 1000003 and XORs in the entity hash, giving 1000003 ^
        // data.hashCode() for this single field.
        h *= 1000003;
        h ^= data.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "DailyLogNoteResponse{data=" + data + "}";
    }
}
