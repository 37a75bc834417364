/*
 * Immutable value type for a checklist item's attributes, made through builder(), read from a
 * cursor through ChecklistTemplateItemBase, and converted to and from JSON by a generated Gson
 * adapter. The stored answer is JSON text held in the wrapper. getValueText returns that text
 * unchanged. getValues parses it as a JSON array for LIST_MULTIPLE and as a single value for every
 * other response type. hasValue uses one of these two, depending on the response type, to decide
 * whether an answer exists. The remaining plain accessors forward to the abstract getters with no
 * logic of their own.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistItemIssueCreateResponse2;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@AutoValue
public abstract class ChecklistItemAttributes extends BaseChecklistAttributes {

    public abstract Boolean getIsRequired();

    public abstract Integer getIndex();

    public abstract String getTitle();

    public abstract SectionItemResponseType getResponseType();

    @Nullable
    public abstract ChecklistSectionItemNote getNote();

    @Nullable
    public abstract JsonElementStringWrapper getWrapper();

    @Nullable
    public abstract ChecklistItemIssueCreateResponse2 getIssueCreatedData();

    @Nullable
    public abstract List<SectionItemInstructions> getInstructions();

    /**
     * In JSON this list uses the key issuesIds, not a name derived from the getter.
     */
    @SerializedName("issuesIds")
    @Nullable
    public abstract List<String> getAutoCreatedIssuesIds();

    public abstract String getUrn();

    /**
     * toBuilder copies the current values into a builder, so changed copies can be made without
     * altering this instance.
     */
    public abstract ChecklistSectionItemAttributesBuilder toBuilder();

    /**
     * The builder passes its own type to the base builder, so the inherited setters return this
     * builder and calls can be chained.
     */
    public abstract static class ChecklistSectionItemAttributesBuilder extends BaseChecklistAttributes.ChecklistSectionAttributesBuilder<ChecklistSectionItemAttributesBuilder> {
        public abstract ChecklistSectionItemAttributesBuilder setIsRequired(Boolean required);

        public abstract ChecklistSectionItemAttributesBuilder setIndex(Integer index);

        public abstract ChecklistSectionItemAttributesBuilder setTitle(String title);

        public abstract ChecklistSectionItemAttributesBuilder setResponseType(SectionItemResponseType responseType);

        public abstract ChecklistSectionItemAttributesBuilder setNote(ChecklistSectionItemNote note);

        public abstract ChecklistSectionItemAttributesBuilder setUrn(String urn);

        public abstract ChecklistItemAttributes build();

    }

    // Db methods
    public abstract ContentValues getContentValues();

    /**
     * Creates a builder instance for the checklist element attributes
     */
    public static ChecklistSectionItemAttributesBuilder builder() {
        // The concrete builder lives in AbstractChecklistSectionItemAttributesBase; build() on it
        // produces the instance.
        return new AbstractChecklistSectionItemAttributesBase.ChecklistSectionItemAttributesBaseBuilder();
    }

    public static ChecklistItemAttributes fromCursor(Cursor cursor) {
        // Row reading is delegated so the column names live in one place,
        // ChecklistTemplateItemBase.
        return ChecklistTemplateItemBase.fromCursor(cursor);
    }

    /**
     * Returns the corresponding entity value
     */
    public String getValueText() {
        JsonElementStringWrapper jsonElementStringWrapper = getWrapper();
        // Gives null when no wrapper is set, so callers must handle a missing answer.
        return jsonElementStringWrapper != null ? jsonElementStringWrapper.getValue() : null;
    }

    /**
     * Returns the corresponding entity values
     */
    public List<String> getValues() {
        JsonElementStringWrapper jsonElementStringWrapper = getWrapper();
        String responseTypeValue = jsonElementStringWrapper != null ? jsonElementStringWrapper.getValue() : null;

        // With no stored text, returns a new empty list rather than null, so callers can iterate
        // or check size without a null test.
        if (responseTypeValue == null) {
            return new ArrayList<>();
        }

        SectionItemResponseType.ResponseType responseType = getResponseType().getResponseType();
        List<String> stringList = new ArrayList<>();
        // The text is parsed as JSON. Malformed text makes the parser throw JsonParseException,
        // and LIST_MULTIPLE text that is not an array makes getAsJsonArray throw
        // IllegalStateException.
        JsonElement jsonElement = new JsonParser().parse(responseTypeValue);
        switch (responseType) {
            case LIST_MULTIPLE:
                // Each array element is taken as a string; for example, [1,2] becomes "1" and "2".
                Iterator<JsonElement> iterator = jsonElement.getAsJsonArray().iterator();
                while (iterator.hasNext()) {
                    stringList.add(iterator.next().getAsString());
                }
                break;
            default:
                // Any other type yields exactly one entry; for example, a stored JSON number 5
                // becomes the list ["5"].
                stringList.add(jsonElement.getAsString());
                break;
        }
        return stringList;
    }

    /**
     * Returns true if the element already has a response value, false otherwise
     */
    public boolean hasValue() {
        SectionItemResponseType.ResponseType responseType = getResponseType().getResponseType();
        switch (responseType) {
            case TEXT:
            case PLUS_MINUS:
            case PASS_FAIL:
            case YES_NO:
            case TRUE_FALSE:
            case NUMERIC:
            case LIST_SINGLE:
                // Single-value types count as answered when AppUtils.isNullOrEmpty rejects the raw
                // stored text.
                return !AppUtils.isNullOrEmpty(getValueText());
            case LIST_MULTIPLE:
                // LIST_MULTIPLE parses the text, so a stored empty array [] gives size 0 and
                // returns false.
                return getValues().size() > 0;
            default:
                // Any other response type is logged as an error and falls through to return false.
                timber.log.Timber.e("hasValue() not supported for type %s", responseType.name());
        }
        return false;
    }

    /** How the item is answered. */
    public SectionItemResponseType getResponse() {
        return getResponseType();
    }

    /** The answer as text (the stored value). */
    public String getAnswerText() {
        return getValueText();
    }

    public String getValue() {
        // Same result as getValueText and getAnswerText.
        return getValueText();
    }

    /** The answers of the item; a list item may hold several. */
    public List<String> getAnswers() {
        return getValues();
    }

    /** The text of the item. */
    public String getText() {
        return getTitle();
    }

    /** The item's text describes it, e.g. as the title of an issue raised from it. */
    public String getDescription() {
        return getTitle();
    }

    /** The number of the item within its section. */
    public Integer getNumberLabel() {
        return getIndex();
    }

    public boolean getRequired() {
        // Maps a null required flag to false, so this primitive getter cannot throw on unboxing.
        return Boolean.TRUE.equals(getIsRequired());
    }

    /** The item's key in links from issues: its urn. */
    public String getItemKey() {
        return getUrn();
    }

    public String getId() {
        // The id is the item's urn, so two attribute objects with the same urn report the same id.
        return getItemKey();
    }

    public static TypeAdapter<ChecklistItemAttributes> typeAdapter(Gson gson) {
        // The adapter is the one generated for AutoValue_ChecklistSectionItemAttributes, which
        // serializes this type.
        return new AutoValue_ChecklistSectionItemAttributes.GsonTypeAdapter(gson);
    }
}
