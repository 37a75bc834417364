/*
 * Immutable value holding one checklist template section item, with null checks, equality, hashing
 * and a string form over all thirteen properties. The constructor checks the eight required
 * properties; the other five are optional and are handled null-aware in equals and hashCode. The
 * cursor and values subclasses build on this class, so a property added here also needs a column
 * in both of them.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.SectionItemInstructions;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;

import java.util.List;

abstract class ChecklistTemplateSectionItemBase extends ChecklistTemplateSectionItemEntity {

    ChecklistTemplateSectionItemBase(
            String id,
            String itemId,
            String itemVersionId,
            Integer number,
            Integer index,
            Boolean isRequired,
            String title,
            SectionItemResponseType responseType,
            @Nullable String templateVersionId,
            @Nullable String templateId,
            @Nullable List<SectionItemInstructions> instructions,
            @Nullable Integer sectionIndex,
            @Nullable List<String> attachmentsUrnList) {
        // Required properties are checked in parameter order, so when several are null the
        // NullPointerException names the first, for example "Null id" before "Null title". The two
        // nullable lists are stored as given, not copied here, so later changes to the caller's
        // list show through.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (itemId == null) {
            throw new NullPointerException("Null itemId");
        }
        this.itemId = itemId;
        if (itemVersionId == null) {
            throw new NullPointerException("Null itemVersionId");
        }
        this.itemVersionId = itemVersionId;
        if (number == null) {
            throw new NullPointerException("Null number");
        }
        this.number = number;
        if (index == null) {
            throw new NullPointerException("Null index");
        }
        this.index = index;
        if (isRequired == null) {
            throw new NullPointerException("Null isRequired");
        }
        this.isRequired = isRequired;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (responseType == null) {
            throw new NullPointerException("Null responseType");
        }
        this.responseType = responseType;
        this.templateVersionId = templateVersionId;
        this.templateId = templateId;
        this.instructions = instructions;
        this.sectionIndex = sectionIndex;
        this.attachmentsUrnList = attachmentsUrnList;
    }

    private final String id;
    private final String itemId;
    private final String itemVersionId;
    private final Integer number;
    private final Integer index;
    private final Boolean isRequired;
    private final String title;
    private final SectionItemResponseType responseType;
    private final String templateVersionId;
    private final String templateId;
    private final List<SectionItemInstructions> instructions;
    private final Integer sectionIndex;
    /**
     * Backs getAttachmentNames.
     */
    private final List<String> attachmentsUrnList;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        // Prints every property in field order; a null optional value appears as the text "null".
        return "ChecklistTemplateSectionItemEntity{"
                + "id=" + id + ", "
                + "itemId=" + itemId + ", "
                + "itemVersionId=" + itemVersionId + ", "
                + "number=" + number + ", "
                + "index=" + index + ", "
                + "isRequired=" + isRequired + ", "
                + "title=" + title + ", "
                + "responseType=" + responseType + ", "
                + "templateVersionId=" + templateVersionId + ", "
                + "templateId=" + templateId + ", "
                + "instructions=" + instructions + ", "
                + "sectionIndex=" + sectionIndex + ", "
                + "attachmentsUrnList=" + attachmentsUrnList
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ChecklistTemplateSectionItemEntity and compares through its getters, so
        // another implementation with the same values counts as equal. Required fields call equals
        // directly, and they can't be null here because the constructor rejected null. For
        // optional fields two nulls are equal, and a null against a value is unequal. Integer and
        // Boolean fields compare by value, not by reference.
        if (o instanceof ChecklistTemplateSectionItemEntity) {
            ChecklistTemplateSectionItemEntity that = (ChecklistTemplateSectionItemEntity) o;
            return (this.id.equals(that.getId()))
                    && (this.itemId.equals(that.getItemId()))
                    && (this.itemVersionId.equals(that.getItemVersionId()))
                    && (this.number.equals(that.getNumber()))
                    && (this.index.equals(that.getIndex()))
                    && (this.isRequired.equals(that.getIsRequired()))
                    && (this.title.equals(that.getTitle()))
                    && (this.responseType.equals(that.getResponseType()))
                    && ((this.templateVersionId == null) ? (that.getTemplateVersionId() == null) : this.templateVersionId.equals(that.getTemplateVersionId()))
                    && ((this.templateId == null) ? (that.getTemplateId() == null) : this.templateId.equals(that.getTemplateId()))
                    && ((this.instructions == null) ? (that.getInstructions() == null) : this.instructions.equals(that.getInstructions()))
                    && ((this.sectionIndex == null) ? (that.getSectionIndex() == null) : this.sectionIndex.equals(that.getSectionIndex()))
                    && ((this.attachmentsUrnList == null) ? (that.getAttachmentNames() == null) : this.attachmentsUrnList.equals(that.getAttachmentNames()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each property in turn, the running value is multiplied by 1000003 and the property's
        // hash is XORed in; int overflow simply wraps, and a null optional property contributes 0.
        // Example: if id hashes to 5, the running value goes from 1 * 1000003 = 1000003 to 1000003
        // ^ 5 = 1000006 before itemId is mixed in.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= itemId.hashCode();
        h$ *= 1000003;
        h$ ^= itemVersionId.hashCode();
        h$ *= 1000003;
        h$ ^= number.hashCode();
        h$ *= 1000003;
        h$ ^= index.hashCode();
        h$ *= 1000003;
        h$ ^= isRequired.hashCode();
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= responseType.hashCode();
        h$ *= 1000003;
        h$ ^= (templateVersionId == null) ? 0 : templateVersionId.hashCode();
        h$ *= 1000003;
        h$ ^= (templateId == null) ? 0 : templateId.hashCode();
        h$ *= 1000003;
        h$ ^= (instructions == null) ? 0 : instructions.hashCode();
        h$ *= 1000003;
        h$ ^= (sectionIndex == null) ? 0 : sectionIndex.hashCode();
        h$ *= 1000003;
        h$ ^= (attachmentsUrnList == null) ? 0 : attachmentsUrnList.hashCode();
        return h$;
    }

    @Nullable
    @Override
    public List<SectionItemInstructions> getInstructions() {
        return instructions;
    }

    @Override
    public Boolean getIsRequired() {
        return isRequired;
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public String getItemVersionId() {
        return itemVersionId;
    }

    @Override
    public Integer getNumber() {
        return number;
    }

    @Override
    public Integer getIndex() {
        return index;
    }

    @Override
    public SectionItemResponseType getResponseType() {
        return responseType;
    }

    @Nullable
    @Override
    public Integer getSectionIndex() {
        return sectionIndex;
    }

    @Nullable
    @Override
    public List<String> getAttachmentNames() {
        // Returns attachmentsUrnList exactly as passed to the constructor, which may be null.
        return attachmentsUrnList;
    }

    @Nullable
    @Override
    public String getTemplateId() {
        return templateId;
    }

    @Nullable
    @Override
    public String getTemplateVersionId() {
        return templateVersionId;
    }

    @Override
    public String getTitle() {
        return title;
    }

}
