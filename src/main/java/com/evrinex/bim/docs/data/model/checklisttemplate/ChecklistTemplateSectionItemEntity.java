/*
 * Immutable checklist template item that takes its place in one sorted list alongside headers,
 * sections and signature entries, and maps its response type to a view type. Instances come from a
 * database Cursor through fromCursor, or from JSON through the nested Gson adapter, which builds
 * AutoValue_ChecklistTemplateSectionItemEntity directly. compareTo puts items after headers,
 * groups them by section index and orders them by index within a section. It places each item
 * after its own section and before signature entries. On read, JSON attachments are reduced to
 * their lineage URNs, and write does not emit them.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.checklist.SectionItemInstructions;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateItem;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateSection;
import com.evrinex.bim.docs.ui.checklists.template.item.AttachmentNamesProvider;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class ChecklistTemplateSectionItemEntity implements DbEntity, ChecklistTemplateItem, AttachmentNamesProvider {

  public static ChecklistTemplateSectionItemEntity fromCursor(Cursor cursor) {
    return ChecklistTemplateSectionItemCursorBase.fromCursor(cursor);
  }

  /**
   * Returns the nested GsonTypeAdapter, so the JSON keys and the handling of null are exactly
   * those in its read and write methods.
   */
  public static TypeAdapter<ChecklistTemplateSectionItemEntity> typeAdapter(Gson gson) {
    return new GsonTypeAdapter(gson);
  }

  public abstract String getId();

  public abstract String getItemId();

  public abstract String getItemVersionId();

  public abstract Integer getNumber();

  public abstract Integer getIndex();

  public abstract Boolean getIsRequired();

  public abstract String getTitle();

  public abstract SectionItemResponseType getResponseType();

  public abstract @Nullable String getTemplateVersionId();

  public abstract @Nullable String getTemplateId();

  public abstract @Nullable List<SectionItemInstructions> getInstructions();

  /**
   * Null when the item belongs to no section; compareTo then sorts such an item after every
   * section and every sectioned item.
   */
  public abstract @Nullable Integer getSectionIndex();

  /**
   * Filled from the lineage URNs of supplementalAttachments when read from JSON; null if that key
   * was absent or null there.
   */
  @Override
  public abstract @Nullable List<String> getAttachmentNames();

  @Override
  public int compareTo(@NonNull ChecklistTemplateItem other) {
    // Headers always come first, so an item is greater than any header.
    if (other instanceof ChecklistTemplateHeaderItem) {
      return 1;
    } else if (other instanceof ChecklistTemplateSectionItemEntity) {
      ChecklistTemplateSectionItemEntity otherModel = (ChecklistTemplateSectionItemEntity) other;
      // Two items that both lack a section index compare as 0, whatever their index values.
      if (getSectionIndex() == null || otherModel.getSectionIndex() == null) {
        // Items without a section index sort last, after every section (see the section's compareTo).
        return Boolean.compare(getSectionIndex() == null, otherModel.getSectionIndex() == null);
      }
      int nestedCompare = getSectionIndex().compareTo(
          otherModel.getSectionIndex());

      // Within the same section, the item's own index decides the order. Example: with section 2
      // on both sides, index 3 against index 1 gives a positive result, so index 1 comes first.
      if (nestedCompare == 0) {
        return getIndex().compareTo(otherModel.getIndex());
      } else {
        return nestedCompare;
      }
    } else if (other instanceof ChecklistTemplateSectionEntity) {
      ChecklistTemplateSectionEntity otherModel = (ChecklistTemplateSectionEntity) other;
      if (getSectionIndex() == null) {
        return 1;
      }
      // An item is weighed by its section index against the section's position. Example:
      // sectionIndex 2 against position 3 gives a negative result, so the item comes before that
      // section; an equal value returns 1, so the item lands right after its own section.
      int nestedCompare = getSectionIndex().compareTo(
          otherModel.getPosition());

      return (nestedCompare != 0) ? nestedCompare : 1;
    } else if (other instanceof ChecklistSignatureTemplateItem || other instanceof ChecklistSignatureTemplateSection) {
      // Signature items and sections sort after every template item.
      return -1;
    }

    // Any other ChecklistTemplateItem type is logged as an error, and this item is placed before
    // it.
    timber.log.Timber.e("compareTo not implemented for entity %s", other);

    return -1;
  }

  @Override
  public String tableName() {
    return "checklist_template_section_item";
  }

  @Nullable
  @Override
  public ChecklistTemplateItemType type() {
    // When no response type could be resolved, only the raw type code is logged and null is
    // returned, so callers of type() must handle an item with no view type.
    if (getResponseType().getResponseType() == null) {
      timber.log.Timber.e("Missing handling for unknown response type with ID: %s", getResponseType().getTypeCode());
      return null;
    }
    switch (getResponseType().getResponseType()) {
      case PLUS_MINUS: // fallthrough, same behaviours as PASS_FAIL
      case TRUE_FALSE: // fallthrough, same behaviours as PASS_FAIL
      case PASS_FAIL: // fallthrough, same behaviours as YES_NO
      case YES_NO:
        // All four two-answer kinds share this one view type.
        return ChecklistTemplateItemType.SECTION_ITEM_POSITIVE_NEGATIVE;

      case NUMERIC:
        return ChecklistTemplateItemType.SECTION_ITEM_NUMERIC;

      case TEXT:
        return ChecklistTemplateItemType.SECTION_ITEM_TEXTUAL;

      case LIST_SINGLE:
        return ChecklistTemplateItemType.SECTION_ITEM_SINGLE_LIST;

      case LIST_MULTIPLE:
        return ChecklistTemplateItemType.SECTION_ITEM_MULTIPLE_LIST;

      // Any enum constant not listed above is logged in the same way and yields null.
      default:
        timber.log.Timber.e("Missing handling for unknown response type with ID: %s", getResponseType().getTypeCode());
        return null;
    }
  }

  /**
   * Holds one delegate adapter per JSON key, fetched from the Gson instance once in the
   * constructor and reused by every read and write.
   */
  private static final class GsonTypeAdapter extends TypeAdapter<ChecklistTemplateSectionItemEntity> {
    private final TypeAdapter<String> mIdAdapter;
    private final TypeAdapter<String> mItemIdAdapter;
    private final TypeAdapter<String> mItemVersionIdAdapter;
    private final TypeAdapter<Integer> mNumberAdapter;
    private final TypeAdapter<Integer> mIndexAdapter;
    private final TypeAdapter<Boolean> mIsRequiredAdapter;
    private final TypeAdapter<String> mTitleAdapter;
    private final TypeAdapter<SectionItemResponseType> mResponseTypeAdapter;
    private final TypeAdapter<String> mTemplateVersionIdAdapter;
    private final TypeAdapter<String> mTemplateIdAdapter;
    private final TypeAdapter<List<SectionItemInstructions>> mInstructionsAdapter;
    private final TypeAdapter<Integer> mSectionIndexAdapter;
    private final TypeAdapter<List<ChecklistTemplateSectionItemAttachment>> mAttachmentsAdapter;

    public GsonTypeAdapter(Gson gson) {
      mIdAdapter = gson.getAdapter(String.class);
      mItemIdAdapter = gson.getAdapter(String.class);
      mItemVersionIdAdapter = gson.getAdapter(String.class);
      mNumberAdapter = gson.getAdapter(Integer.class);
      mIndexAdapter = gson.getAdapter(Integer.class);
      mIsRequiredAdapter = gson.getAdapter(Boolean.class);
      mTitleAdapter = gson.getAdapter(String.class);
      mResponseTypeAdapter = gson.getAdapter(SectionItemResponseType.class);
      mTemplateVersionIdAdapter = gson.getAdapter(String.class);
      mTemplateIdAdapter = gson.getAdapter(String.class);
      mInstructionsAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<SectionItemInstructions>>() {
      });
      mSectionIndexAdapter = gson.getAdapter(Integer.class);
      mAttachmentsAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<ChecklistTemplateSectionItemAttachment>>() {
      });
    }

    @Override
    public ChecklistTemplateSectionItemEntity read(com.google.gson.stream.JsonReader reader) throws IOException {
      // Every field starts as null and is set only when its key appears with a non-null value;
      // missing keys stay null and pass unchanged to the
      // AutoValue_ChecklistTemplateSectionItemEntity constructor.
      String id = null;
      String itemId = null;
      String itemVersionId = null;
      Integer number = null;
      Integer index = null;
      Boolean isRequired = null;
      String title = null;
      SectionItemResponseType responseType = null;
      String templateVersionId = null;
      String templateId = null;
      List<SectionItemInstructions> instructions = null;
      Integer sectionIndex = null;
      List<String> attachmentNames = null;

      reader.beginObject();
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is skipped before the switch, so an explicit null ends up the same as a
        // missing key, and no delegate adapter ever reads a null token.
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = mIdAdapter.read(reader);
            break;
          }
          case "itemId": {
            itemId = mItemIdAdapter.read(reader);
            break;
          }
          case "itemVersionId": {
            itemVersionId = mItemVersionIdAdapter.read(reader);
            break;
          }
          case "number": {
            number = mNumberAdapter.read(reader);
            break;
          }
          case "index": {
            index = mIndexAdapter.read(reader);
            break;
          }
          case "isRequired": {
            isRequired = mIsRequiredAdapter.read(reader);
            break;
          }
          case "title": {
            title = mTitleAdapter.read(reader);
            break;
          }
          case "responseType": {
            responseType = mResponseTypeAdapter.read(reader);
            break;
          }
          case "templateVersionId": {
            templateVersionId = mTemplateVersionIdAdapter.read(reader);
            break;
          }
          case "templateId": {
            templateId = mTemplateIdAdapter.read(reader);
            break;
          }
          case "instructions": {
            instructions = mInstructionsAdapter.read(reader);
            break;
          }
          case "sectionIndex": {
            sectionIndex = mSectionIndexAdapter.read(reader);
            break;
          }
          case "supplementalAttachments": {
            // Only each attachment's lineage URN is kept. Example: two attachments become a
            // two-element list of their URNs, and an empty array gives an empty list rather than
            // null.
            List<ChecklistTemplateSectionItemAttachment> attachments = mAttachmentsAdapter.read(reader);

            attachmentNames = new ArrayList<>(attachments.size());

            for (ChecklistTemplateSectionItemAttachment attachment : attachments) {
              attachmentNames.add(attachment.getLineageUrn());
            }
            break;
          }
          default: {
            // Unknown keys are skipped, so extra fields in the JSON do not stop parsing.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_ChecklistTemplateSectionItemEntity(id, itemId, itemVersionId,
          number, index, isRequired, title, responseType, templateVersionId, templateId, instructions, sectionIndex, attachmentNames);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter writer,
        ChecklistTemplateSectionItemEntity object) throws IOException {
      // Required fields are written every time, and the four nullable ones only when they are
      // non-null. Attachment names are never written, so reading back this output gives a null
      // getAttachmentNames.
      writer.beginObject();
      writer.name("id");
      mIdAdapter.write(writer, object.getId());
      writer.name("itemId");
      mItemIdAdapter.write(writer, object.getItemId());
      writer.name("itemVersionId");
      mItemVersionIdAdapter.write(writer, object.getItemVersionId());
      writer.name("number");
      mNumberAdapter.write(writer, object.getNumber());
      writer.name("index");
      mIndexAdapter.write(writer, object.getIndex());
      writer.name("isRequired");
      mIsRequiredAdapter.write(writer, object.getIsRequired());
      writer.name("title");
      mTitleAdapter.write(writer, object.getTitle());
      writer.name("responseType");
      mResponseTypeAdapter.write(writer, object.getResponseType());

      if (object.getTemplateVersionId() != null) {
        writer.name("templateVersionId");
        mTemplateVersionIdAdapter.write(writer, object.getTemplateVersionId());
      }

      if (object.getTemplateId() != null) {
        writer.name("templateId");
        mTemplateIdAdapter.write(writer, object.getTemplateId());
      }

      if (object.getInstructions() != null) {
        writer.name("instructions");
        mInstructionsAdapter.write(writer, object.getInstructions());
      }

      if (object.getSectionIndex() != null) {
        writer.name("sectionIndex");
        mSectionIndexAdapter.write(writer, object.getSectionIndex());
      }

      writer.endObject();
    }
  }
}
