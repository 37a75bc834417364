/*
 * Labor widget attributes that add nothing beyond BaseWidgetAttributes. fromCursor builds an
 * instance from the cursor's current row, and createTypeAdapter supplies Gson's JSON adapter.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetAttributes;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LaborWidgetAttributes extends BaseWidgetAttributes {

    public static LaborWidgetAttributes fromCursor(Cursor cursor) {
        return $$$AutoValue_LaborWidgetAttributes.createFromCursor(cursor);
    }

    public static TypeAdapter<LaborWidgetAttributes> createTypeAdapter(Gson gson) {
        return new $AutoValue_LaborWidgetAttributes.GsonTypeAdapter(gson);
    }
}
