/*
 * Copies every entry of the model's own content values into the caller's ContentValues; there is
 * no matching read method.
 */
package com.evrinex.bim.docs.data.model.issue.activities.values;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.issue.activities.RfiCommentAttributes;

/**
 * Writes RFI comment attributes into content values.
 */
public class RfiCommentAttributesMapper {

    public void write(ContentValues contentValues, String prefix, RfiCommentAttributes model) {
        contentValues.putAll(model.getContentValues());
    }
}
