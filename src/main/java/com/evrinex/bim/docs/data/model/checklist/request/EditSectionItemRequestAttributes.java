/*
 * Holds the changed attributes of a section item in one mutable JsonObject, which create starts
 * empty. setAnswer stores the given element under answer, and setNote stores the note, turned into
 * a JSON tree, under note. Each call replaces any earlier value for that key. typeAdapter returns
 * an EditItemTypeAdapter built for the given Gson.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemNote;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class EditSectionItemRequestAttributes {
    public enum EditItemAttribute {
        ANSWER("answer"),
        NOTE("note");

        private String mKey;

        EditItemAttribute(String inKey) {
            mKey = inKey;
        }

        public String getKey() {
            return mKey;
        }
    }

    public abstract JsonObject getJson();

    public static EditSectionItemRequestAttributes create() {
        return new AutoValue_EditSectionItemRequestAttributes(new JsonObject());
    }

    private static Gson getGson() {
        return AppUtils.getGson();
    }

    public static TypeAdapter<EditSectionItemRequestAttributes> typeAdapter(
            Gson gson) {
        return new EditItemTypeAdapter(gson);
    }

    public void setAnswer(JsonElement inAnswer) {
        getJson().add(EditItemAttribute.ANSWER.getKey(), inAnswer);
    }

    public void setNote(ChecklistSectionItemNote inNote) {
        // A null note becomes a null element, which JsonObject.add records as JSON null rather
        // than removing the key.
        JsonElement noteJson = inNote == null ? null : getGson().toJsonTree(inNote);
        getJson().add(EditItemAttribute.NOTE.getKey(), noteJson);
    }
}
