/*
 * Wraps the single LaborRelationship of a labor item so it can travel as a Parcelable and be
 * mapped to JSON by the generated Gson adapter.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LaborWidgetItemRelationships implements Parcelable {

    public abstract LaborRelationship getRelationship();

    public static LaborWidgetItemRelationships create(LaborRelationship laborRelationship) {
        return new AutoValue_LaborWidgetItemRelationships(laborRelationship);
    }

    public static TypeAdapter<LaborWidgetItemRelationships> createTypeAdapter(Gson gson) {
        return new $AutoValue_LaborWidgetItemRelationships.GsonTypeAdapter(gson);
    }

}
