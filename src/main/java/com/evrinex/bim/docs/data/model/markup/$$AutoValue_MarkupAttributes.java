/*
 * Turns a markup's attributes into ContentValues for a database write, mirroring fromCursor in the
 * parent class. Plain fields are put under their column names. Five values pass through the same
 * converters fromCursor reads with, under matching keys. Any change to a key, getter or converter
 * here needs the same change in fromCursor, or a written row reads back with fields moved or null.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.adapter.JsonWrapperConverter;
import com.evrinex.bim.docs.data.model.adapter.NullableStringConverter;
import com.evrinex.bim.docs.data.model.markup.db.MarkupTagsConverter;
import com.evrinex.bim.docs.data.model.markup.db.ResourceUrnsConverter;

import java.util.List;

@SuppressWarnings("unused")
abstract class $$AutoValue_MarkupAttributes extends $$$AutoValue_MarkupAttributes {

  /**
   * Forwards all twenty-two values unchanged to the parent.
   */
  $$AutoValue_MarkupAttributes(
          String createdAt,
          String syncedAt,
          String updatedAt,
          String createdBy,
          String revision,
          String description,
          String targetUrn,
          String targetUrnPage,
          String collectionUrn,
          ResourceUrns resourceUrns,
          Integer startingVersion,
          Integer closeVersion,
          String closedAt,
          String closedBy,
          JsonElementStringWrapper markupMetadataString,
          String title,
          String description3,
          MarkupTags tags,
          Boolean closable,
          String status,
          List<String> permittedStatuses,
          String syncAction) {
    super(createdAt, syncedAt, updatedAt, createdBy, revision, description, targetUrn, targetUrnPage, collectionUrn, resourceUrns, startingVersion, closeVersion, closedAt, closedBy, markupMetadataString, title, description3, tags, closable, status, permittedStatuses, syncAction);
  }

  @Override
  public ContentValues getContentValues() {
    final NullableStringConverter adapterNullableStringConverter = new NullableStringConverter();
    final ResourceUrnsConverter adapterResourceUrnsAdapter = new ResourceUrnsConverter();
    final JsonWrapperConverter adapterJsonWrapperConverter = new JsonWrapperConverter();
    final MarkupTagsConverter adapterMarkupTagsAdapter = new MarkupTagsConverter();
    final CommaSeparatedListConverter adapterCommaSeparatedListConverter = new CommaSeparatedListConverter();

    // 22 is only the starting capacity, one slot per attribute; ContentValues grows if the
    // converter writes add more entries.
    final ContentValues values = new ContentValues(22);
    
    values.put("created_at", getCreatedAt());
    values.put("synced_at", getSyncedAt());
    values.put("updated_at", getUpdatedAt());
    values.put("created_by", getCreatedBy());
    // created_by_name goes through NullableStringConverter, matching how fromCursor reads it back
    // into its revision parameter.
    adapterNullableStringConverter.writeNullableString(values, "created_by_name", getCreatedByName());
    values.put("description", getMarkupDescription());
    values.put("target_urn", getTargetUrn());
    values.put("target_urn_page", getTargetUrnPage());
    values.put("collection_urn", getCollectionUrn());
    // The URN pair is written by ResourceUrnsConverter under resourceUrns, the key fromCursor
    // reads.
    adapterResourceUrnsAdapter.write(values, "resourceUrns", getResourceUrns());
    values.put("starting_version", getStartingVersion());
    values.put("close_version", getCloseVersion());
    values.put("closed_at", getClosedAt());
    values.put("closed_by", getClosedBy());
    adapterJsonWrapperConverter.writeJsonWrapper(values, "markup_metadata", getMarkupMetadata());
    // getTitle fills sheet_guid, and on the next line getDescription fills sheet_name, while
    // getMarkupDescription fills description; fromCursor reads these three columns into title,
    // description3 and description.
    values.put("sheet_guid", getTitle());
    values.put("sheet_name", getDescription());
    adapterMarkupTagsAdapter.write(values, "tags", getTags());
    // The Boolean is stored as given; fromCursor reads the column as an int in which only 1 means
    // true.
    values.put("closable", getClosable());
    values.put("status", getStatus());
    adapterCommaSeparatedListConverter.writeCommaSeparatedList(values, "permitted_statuses", getPermittedStatuses());
    // extra_deletion_status is filled from getDeletionStatus and read back into syncAction.
    values.put("extra_deletion_status", getDeletionStatus());
    return values;
  }

}
