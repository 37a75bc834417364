/*
 * Value type linking a labor item to its labor record through a DataTypeId. create tags the given
 * labor id with kind LABORS, and createTypeAdapter supplies the Gson adapter for JSON.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.base.DataTypeId;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LaborRelationship implements Parcelable {

    public abstract DataTypeId getDataTypeId();

    public static LaborRelationship create(String laborId) {
        DataTypeId dataTypeId = DataTypeId.create(DataTypeId.DataTypeKind.LABORS, laborId);
        return new AutoValue_LaborRelationship(dataTypeId);
    }

    public static TypeAdapter<LaborRelationship> createTypeAdapter(Gson gson) {
        return new $AutoValue_LaborRelationship.GsonTypeAdapter(gson);
    }
}
