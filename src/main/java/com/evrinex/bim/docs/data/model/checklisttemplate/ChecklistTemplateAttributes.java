/*
 * Holds a checklist template's attributes as an immutable value and turns its stored signature
 * JSON into typed items. Gson builds instances through typeAdapter, and database rows come in
 * through fromCursor, which hands off to the cursor base. toContentValues is implemented further
 * down the same class chain, and create builds a value directly from its seven properties. The raw
 * template type is kept as it was read and mapped to ChecklistTemplateType2 only when asked for.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.base.ColumnMapper;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateItem;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class ChecklistTemplateAttributes {

    @SerializedName("title")
    public abstract String getTitle();

    @SerializedName("instructions")
    @Nullable
    public abstract String getInstructions();

    @SerializedName("templateType")
    public abstract ChecklistTemplateTypeRaw getTemplateTypeRaw();

    @SerializedName("versionId")
    public abstract String getVersionId();

    @Nullable
    public abstract List<ChecklistTemplateSectionEntity> getSections();

    @SerializedName("signatures")
    @Nullable
    public abstract JsonElementStringWrapper getSignatures();

    public abstract Boolean getAllowSectionAssignee();

    /**
     * Parses the signatures JSON text again on each call and returns a new list. A missing
     * wrapper, a null value or an empty string all give an empty list. Any other text must be a
     * JSON array, since getAsJsonArray throws IllegalStateException for other shapes. Each element
     * is mapped to ChecklistSignatureTemplateItem with the shared Gson from AppUtils, so an array
     * of two objects yields two items in array order.
     */
    public List<ChecklistSignatureTemplateItem> getSectionSignatureItems() {
        List<ChecklistSignatureTemplateItem> dtos = new ArrayList<>();
        String json = null;
        if (getSignatures() != null) {
            json = getSignatures().getValue();

        }
        if (!AppUtils.isNullOrEmpty(json)) {
            JsonArray signaturesJson = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement signatureObject : signaturesJson) {
                dtos.add(AppUtils.getGson().fromJson(signatureObject, ChecklistSignatureTemplateItem.class));
            }
        }
        return dtos;
    }

    public abstract ContentValues toContentValues();

    @Nullable
    public ChecklistTemplateType2 getTemplateType() {
        return ChecklistTemplateType2.fromRaw(getTemplateTypeRaw());
    }

    @Nullable
    public ChecklistTemplateType2 getType() {
        return getTemplateType();
    }

    public static TypeAdapter<ChecklistTemplateAttributes> typeAdapter(Gson gson) {
        return new AutoValue_ChecklistTemplateAttributes.GsonTypeAdapter(gson);
    }

    public static ChecklistTemplateAttributes fromCursor(Cursor cursor) {
        return ChecklistTemplateAttributesCursorBase.fromCursor(cursor);
    }

    public static ChecklistTemplateAttributes create(
            String title,
            @Nullable String instructions,
            ChecklistTemplateTypeRaw templateTypeRaw,
            String versionId,
            @Nullable List<ChecklistTemplateSectionEntity> sections,
            @Nullable JsonElementStringWrapper signatures,
            Boolean allowSectionAssignee) {
        return new AutoValue_ChecklistTemplateAttributes(
                title,
                instructions,
                templateTypeRaw,
                versionId,
                sections,
                signatures,
                allowSectionAssignee);
    }

    /**
     * Empty subclass that fixes ColumnMapper's type argument to a list of sections. Both the
     * cursor reader and the values writer create one for the "sections" column.
     */
    public static class ChecklistTemplateSectionListTypeToken extends ColumnMapper<List<ChecklistTemplateSectionEntity>> {

    }

}
