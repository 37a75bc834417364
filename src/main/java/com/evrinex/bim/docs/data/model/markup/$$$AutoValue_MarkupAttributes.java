/*
 * Rebuilds a markup's attributes from the current row of an Android Cursor. fromCursor reads most
 * values straight from their columns and passes five encoded ones through converter objects, each
 * under its own key. It then hands all twenty-two values to the AutoValue_MarkupAttributes
 * constructor in the order that constructor expects. Column names often differ from parameter
 * names. The key each parameter is read from must therefore stay in step with the key
 * getContentValues writes its counterpart under.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapter.CommaSeparatedListConverter;
import com.evrinex.bim.docs.data.model.adapter.JsonWrapperConverter;
import com.evrinex.bim.docs.data.model.adapter.NullableStringConverter;
import com.evrinex.bim.docs.data.model.markup.db.MarkupTagsConverter;
import com.evrinex.bim.docs.data.model.markup.db.ResourceUrnsConverter;

import java.util.List;

@SuppressWarnings("unused")
abstract class $$$AutoValue_MarkupAttributes extends $$$$AutoValue_MarkupAttributes {

  /**
   * Forwards all twenty-two values unchanged to the parent constructor; the order is positional,
   * so reordering here or in fromCursor silently swaps fields of the same type.
   */
  $$$AutoValue_MarkupAttributes(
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

  public static AutoValue_MarkupAttributes fromCursor(Cursor cursor) {
    // A fresh set of converters is made on each call; none is kept between rows.
    final NullableStringConverter adapterNullableStringConverter = new NullableStringConverter();
    final ResourceUrnsConverter adapterResourceUrnsAdapter = new ResourceUrnsConverter();
    final JsonWrapperConverter adapterJsonWrapperConverter = new JsonWrapperConverter();
    final MarkupTagsConverter adapterMarkupTagsAdapter = new MarkupTagsConverter();
    final CommaSeparatedListConverter adapterCommaSeparatedListConverter = new CommaSeparatedListConverter();

    // Every plain column follows one pattern: getColumnIndex returns -1 for a column the cursor
    // does not have, and that case and a SQL NULL both become null, so a narrower projection
    // yields nulls rather than an exception.
    final int columnIndexCreatedAt = cursor.getColumnIndex("created_at");
    final String fieldCreatedAt = (columnIndexCreatedAt == -1 || cursor.isNull(columnIndexCreatedAt)) ? null : cursor.getString(columnIndexCreatedAt);
    final int columnIndexSyncedAt = cursor.getColumnIndex("synced_at");
    final String fieldSyncedAt = (columnIndexSyncedAt == -1 || cursor.isNull(columnIndexSyncedAt)) ? null : cursor.getString(columnIndexSyncedAt);
    final int columnIndexUpdatedAt = cursor.getColumnIndex("updated_at");
    final String fieldUpdatedAt = (columnIndexUpdatedAt == -1 || cursor.isNull(columnIndexUpdatedAt)) ? null : cursor.getString(columnIndexUpdatedAt);
    final int columnIndexCreatedBy = cursor.getColumnIndex("created_by");
    final String fieldCreatedBy = (columnIndexCreatedBy == -1 || cursor.isNull(columnIndexCreatedBy)) ? null : cursor.getString(columnIndexCreatedBy);
    // Reads the "created_by_name" column through NullableStringConverter into revision.
    // toContentValues writes getCreatedByName back to the same column.
    final String adapterResultNullableStringConverter = adapterNullableStringConverter.readNullableString(cursor, "created_by_name");
    final String fieldRevision = adapterResultNullableStringConverter;
    final int columnIndexDescription = cursor.getColumnIndex("description");
    final String fieldDescription = (columnIndexDescription == -1 || cursor.isNull(columnIndexDescription)) ? null : cursor.getString(columnIndexDescription);
    final int columnIndexTargetUrn = cursor.getColumnIndex("target_urn");
    final String fieldTargetUrn = (columnIndexTargetUrn == -1 || cursor.isNull(columnIndexTargetUrn)) ? null : cursor.getString(columnIndexTargetUrn);
    final int columnIndexTargetUrnPage = cursor.getColumnIndex("target_urn_page");
    final String fieldTargetUrnPage = (columnIndexTargetUrnPage == -1 || cursor.isNull(columnIndexTargetUrnPage)) ? null : cursor.getString(columnIndexTargetUrnPage);
    final int columnIndexCollectionUrn = cursor.getColumnIndex("collection_urn");
    final String fieldCollectionUrn = (columnIndexCollectionUrn == -1 || cursor.isNull(columnIndexCollectionUrn)) ? null : cursor.getString(columnIndexCollectionUrn);
    // The resource URN pair comes from ResourceUrnsConverter under the key resourceUrns, the same
    // key getContentValues writes it with.
    final ResourceUrns adapterResultResourceUrnsAdapter = adapterResourceUrnsAdapter.read(cursor, "resourceUrns");
    final ResourceUrns fieldResourceUrns = adapterResultResourceUrnsAdapter;
    final int columnIndexStartingVersion = cursor.getColumnIndex("starting_version");
    // Integer columns use the same absent-or-NULL rule, so a missing version comes back as null
    // rather than 0.
    final Integer fieldStartingVersion = (columnIndexStartingVersion == -1 || cursor.isNull(columnIndexStartingVersion)) ? null : cursor.getInt(columnIndexStartingVersion);
    final int columnIndexCloseVersion = cursor.getColumnIndex("close_version");
    final Integer fieldCloseVersion = (columnIndexCloseVersion == -1 || cursor.isNull(columnIndexCloseVersion)) ? null : cursor.getInt(columnIndexCloseVersion);
    final int columnIndexClosedAt = cursor.getColumnIndex("closed_at");
    final String fieldClosedAt = (columnIndexClosedAt == -1 || cursor.isNull(columnIndexClosedAt)) ? null : cursor.getString(columnIndexClosedAt);
    final int columnIndexClosedBy = cursor.getColumnIndex("closed_by");
    final String fieldClosedBy = (columnIndexClosedBy == -1 || cursor.isNull(columnIndexClosedBy)) ? null : cursor.getString(columnIndexClosedBy);
    // Metadata is read as a JSON wrapper from markup_metadata, the key getContentValues writes it
    // under.
    final JsonElementStringWrapper adapterResultJsonWrapperConverter = adapterJsonWrapperConverter.readJsonWrapper(cursor, "markup_metadata");
    final JsonElementStringWrapper fieldMarkupMetadataString = adapterResultJsonWrapperConverter;
    // The title parameter is read from sheet_guid, the column getContentValues fills from
    // getTitle.
    final int columnIndexTitle = cursor.getColumnIndex("sheet_guid");
    final String fieldTitle = (columnIndexTitle == -1 || cursor.isNull(columnIndexTitle)) ? null : cursor.getString(columnIndexTitle);
    // description3 is read from sheet_name, the column getContentValues fills from getDescription;
    // the separate description column is filled from getMarkupDescription.
    final int columnIndexDescription3 = cursor.getColumnIndex("sheet_name");
    final String fieldDescription3 = (columnIndexDescription3 == -1 || cursor.isNull(columnIndexDescription3)) ? null : cursor.getString(columnIndexDescription3);
    // Tags come from MarkupTagsConverter under the key tags, matching the write in
    // getContentValues.
    final MarkupTags adapterResultMarkupTagsAdapter = adapterMarkupTagsAdapter.read(cursor, "tags");
    final MarkupTags fieldTags = adapterResultMarkupTagsAdapter;
    final int columnIndexClosable = cursor.getColumnIndex("closable");
    // Only a stored 1 becomes true; 0 or any other integer becomes false, and an absent or NULL
    // column stays null.
    final Boolean fieldClosable = (columnIndexClosable == -1 || cursor.isNull(columnIndexClosable)) ? null : cursor.getInt(columnIndexClosable) == 1;
    final int columnIndexStatus = cursor.getColumnIndex("status");
    final String fieldStatus = (columnIndexStatus == -1 || cursor.isNull(columnIndexStatus)) ? null : cursor.getString(columnIndexStatus);
    // The permitted statuses are read from a single column through CommaSeparatedListConverter,
    // the same converter getContentValues writes them with.
    final List<String> adapterResultCommaSeparatedListConverter = adapterCommaSeparatedListConverter.readCommaSeparatedList(cursor, "permitted_statuses");
    final List<String> fieldPermittedStatuses = adapterResultCommaSeparatedListConverter;
    // syncAction is read from extra_deletion_status, the column getContentValues fills from
    // getDeletionStatus.
    final int columnIndexSyncAction = cursor.getColumnIndex("extra_deletion_status");
    final String fieldSyncAction = (columnIndexSyncAction == -1 || cursor.isNull(columnIndexSyncAction)) ? null : cursor.getString(columnIndexSyncAction);

    // Argument order must match the constructor exactly; many neighbouring parameters are Strings,
    // so a swap still compiles.
    return new AutoValue_MarkupAttributes(fieldCreatedAt, fieldSyncedAt, fieldUpdatedAt, fieldCreatedBy, fieldRevision, fieldDescription, fieldTargetUrn, fieldTargetUrnPage, fieldCollectionUrn, fieldResourceUrns, fieldStartingVersion, fieldCloseVersion, fieldClosedAt, fieldClosedBy, fieldMarkupMetadataString, fieldTitle, fieldDescription3, fieldTags, fieldClosable, fieldStatus, fieldPermittedStatuses, fieldSyncAction);
  }

}
