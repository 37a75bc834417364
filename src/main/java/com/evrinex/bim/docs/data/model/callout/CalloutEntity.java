/*
 * Database row for the file_callouts table that pairs a file URN with a raw JSON string of
 * callouts, keyed as file_urn and callouts_data in JSON. Instances come from the Builder, from a
 * Cursor or from Gson. getCalloutDataList parses the raw string again on each call and turns it
 * into CalloutDataEntity values.
 */
package com.evrinex.bim.docs.data.model.callout;

import android.database.Cursor;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@AutoValue
public abstract class CalloutEntity implements Parcelable, DbEntity {

  @SerializedName("file_urn")
  public abstract String getFileUrn();

  @SerializedName("callouts_data")
  public abstract String getCalloutsData();

  @Override
  public String tableName() {
    return "file_callouts";
  }

  // The stored JSON is an object whose every value holds one callout under "calloutData".
  public List<CalloutDataEntity> getCalloutDataList() {
    final String calloutsJson = getCalloutsData();
    final List<CalloutDataEntity> calloutDataList = new ArrayList<>();
    // Null or empty data yields an empty list, never null.
    if (AppUtils.isNullOrEmpty(calloutsJson)) {
      return calloutDataList;
    }
    // Malformed JSON, or a top-level value that is not an object, throws rather than returning an
    // empty list.
    final JsonObject allItems = new JsonParser().parse(calloutsJson).getAsJsonObject();
    for (Map.Entry<String, JsonElement> item : allItems.entrySet()) {
      final JsonObject entry = item.getValue().getAsJsonObject();
      // Each value must be an object with a calloutData key. That element is turned back into JSON
      // text and parsed by CalloutDataEntity.fromJson, so {"a":{"calloutData":{"label":"L"}}}
      // gives one entry labelled L.
      final String calloutDataStr = entry.get("calloutData").toString();
      calloutDataList.add(CalloutDataEntity.fromJson(calloutDataStr));
    }
    return calloutDataList;
  }

  public static Builder builder() {
    return new $$$$AutoValue_CalloutEntity.AutoValueBuilder();
  }

  public static TypeAdapter<CalloutEntity> typeAdapter(Gson gson) {
    return new $AutoValue_CalloutEntity.GsonTypeAdapter(gson);
  }

  public static CalloutEntity fromCursor(Cursor cursor) {
    return $$$AutoValue_CalloutEntity.createFromCursor(cursor);
  }

  public abstract static class Builder {

    public abstract Builder setFileUrn(String fileUrn);

    public abstract Builder setCalloutsData(String calloutsData);

    public abstract CalloutEntity build();
  }
}
