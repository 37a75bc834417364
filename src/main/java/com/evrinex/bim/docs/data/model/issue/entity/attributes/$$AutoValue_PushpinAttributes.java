/*
 * Writes a pushpin's five properties into a ContentValues map. Every key carries a "pushpin_"
 * prefix, so the pushpin's values have their own names. Scalars are put directly, while the
 * location and the viewer-state JSON wrapper go through helper objects.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapter.JsonWrapperConverter;
import com.evrinex.bim.docs.data.model.attributes.adapter.LocationMapper;
import com.evrinex.bim.docs.data.model.issue.common.Location;

abstract class $$AutoValue_PushpinAttributes extends $$$AutoValue_PushpinAttributes {


  /**
   * The five values go to the superclass in the order type, location, external_id,
   * attributes_version, viewer_state.
   */
  $$AutoValue_PushpinAttributes(
      String type,
      Location location,
      String external_id,
      Integer attributes_version,
      JsonElementStringWrapper viewer_state) {

    super(type, location, external_id, attributes_version, viewer_state);
  }

  @Override
  public ContentValues toContentValues() {
    // The capacity of 5 matches the property count. It is only a sizing hint if a helper writes
    // extra keys.
    final ContentValues contentValues = new ContentValues(5);
    final LocationMapper locationMapper = new LocationMapper();
    final JsonWrapperConverter jsonWrapperConverter
        = new JsonWrapperConverter();

    contentValues.put("pushpin_type", getType());
    // The location is written through LocationMapper under the key "pushpin_location", because a
    // nested object cannot be put directly.
    locationMapper.write(contentValues, "pushpin_location", getLocation());
    // A null external id or version is stored as a null entry for its key.
    contentValues.put("pushpin_external_id", getExternalId());
    contentValues.put("pushpin_attributes_version", getAttributesVersion());
    // The viewer state is a wrapped JSON element, so the converter turns it into a storable value
    // under "pushpin_viewer_state".
    jsonWrapperConverter.writeJsonWrapper(contentValues, "pushpin_viewer_state",
        getViewerState());

    return contentValues;
  }

}
