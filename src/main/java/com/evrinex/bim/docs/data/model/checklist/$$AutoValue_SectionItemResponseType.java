/*
 * Writes a section item response type as a three-column row. The type code and the name are put in
 * directly. The metadata wrapper goes through JsonWrapperConverter, which decides how the JSON is
 * stored under response_type_metadata.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapter.JsonWrapperConverter;

abstract class $$AutoValue_SectionItemResponseType extends $$$AutoValue_SectionItemResponseType {

  $$AutoValue_SectionItemResponseType(Integer responseTypeId, String responseTypeName, JsonElementStringWrapper responseTypeMetadata) {
    super(responseTypeId, responseTypeName, responseTypeMetadata);
  }

  @Override
  public ContentValues getContentValues() {
    ContentValues values = new ContentValues(3);
    final JsonWrapperConverter jsonWrapperConverter = new JsonWrapperConverter();
    values.put("response_type_id", getTypeCode());
    values.put("response_type_name", getName());
    jsonWrapperConverter.writeJsonWrapper(values, "response_type_metadata", getWrapper());
    return values;
  }
}
