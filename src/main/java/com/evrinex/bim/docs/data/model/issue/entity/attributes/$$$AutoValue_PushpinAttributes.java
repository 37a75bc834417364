/*
 * Reads the pushpin columns of the cursor's current row into a PushpinAttributes value, and the
 * constructor forwards the five values unchanged to $$$$AutoValue_PushpinAttributes.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapter.JsonWrapperConverter;
import com.evrinex.bim.docs.data.model.attributes.adapter.LocationMapper;
import com.evrinex.bim.docs.data.model.issue.common.Location;

abstract class $$$AutoValue_PushpinAttributes extends $$$$AutoValue_PushpinAttributes {

  $$$AutoValue_PushpinAttributes(final String type, final Location location, final String externalId,
      final Integer attributesVersion, final JsonElementStringWrapper viewerState) {
    super(type, location, externalId, attributesVersion, viewerState);
  }

  static AutoValue_PushpinAttributes createFromCursor(Cursor cursor) {
    LocationMapper locationMapper = new LocationMapper();
    JsonWrapperConverter jsonWrapperConverter = new JsonWrapperConverter();

    // Every column here carries a "pushpin_" prefix and none is required. Plain columns use
    // getColumnIndex, so a missing or NULL one gives null. Location and viewer state come from
    // LocationMapper and JsonWrapperConverter under the keys "pushpin_location" and
    // "pushpin_viewer_state".
    final int type_columnIndex = cursor.getColumnIndex("pushpin_type");
    final java.lang.String type_value = type_columnIndex != -1 && !cursor.isNull(type_columnIndex) ? cursor.getString(type_columnIndex) : null;
    final Location location_value = locationMapper.read(cursor, "pushpin_location");
    final int externalId_columnIndex = cursor.getColumnIndex("pushpin_external_id");
    final java.lang.String externalId_value = externalId_columnIndex != -1 && !cursor.isNull(externalId_columnIndex) ? cursor.getString(externalId_columnIndex) : null;
    final int attributesVersion_columnIndex = cursor.getColumnIndex("pushpin_attributes_version");
    // The attributes version is boxed, so a NULL pushpin_attributes_version stays null rather than
    // becoming 0.
    final java.lang.Integer attributesVersion_value = attributesVersion_columnIndex != -1 && !cursor.isNull(attributesVersion_columnIndex) ? cursor.getInt(attributesVersion_columnIndex) : null;
    final JsonElementStringWrapper viewerState_value = jsonWrapperConverter.readJsonWrapper(cursor, "pushpin_viewer_state");

    return new com.evrinex.bim.docs.data.model.issue.entity.attributes.AutoValue_PushpinAttributes(type_value,location_value,externalId_value,attributesVersion_value,viewerState_value);
  }
}
