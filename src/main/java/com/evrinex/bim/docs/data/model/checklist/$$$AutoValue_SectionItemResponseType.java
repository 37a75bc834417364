/*
 * Reads a response type from the current cursor row, taking the code and name from required
 * columns and the metadata through a JsonWrapperConverter created per call.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapter.JsonWrapperConverter;

abstract class $$$AutoValue_SectionItemResponseType extends $$$$AutoValue_SectionItemResponseType {

    $$$AutoValue_SectionItemResponseType(
            Integer typeCode,
            String name,
            JsonElementStringWrapper jsonElementStringWrapper) {
        super(typeCode, name, jsonElementStringWrapper);
    }

    static AutoValue_SectionItemResponseType createFromCursor(Cursor cursor) {
        JsonWrapperConverter jsonWrapperConverter = new JsonWrapperConverter();
        // Code and name are required: a missing column throws IllegalArgumentException from
        // getColumnIndexOrThrow, and neither is checked for NULL here.
        Integer __typeCode = cursor.getInt(cursor.getColumnIndexOrThrow("response_type_id"));
        String __name = cursor.getString(cursor.getColumnIndexOrThrow("response_type_name"));
        // Metadata is left to the converter, which decides the result for a missing or NULL
        // column.
        JsonElementStringWrapper __jsonElementStringWrapper = jsonWrapperConverter.readJsonWrapper(cursor, "response_type_metadata");
        return new AutoValue_SectionItemResponseType(__typeCode, __name, __jsonElementStringWrapper);
    }

}
