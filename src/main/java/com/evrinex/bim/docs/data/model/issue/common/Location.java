/*
 * Represents an optional x, y, z point as a Parcelable value that can also be built from a
 * database Cursor, turned into ContentValues, or read and written as JSON. typeAdapter returns the
 * private GsonTypeAdapter declared here, whose reader accepts only non-string coordinate values.
 * create and that reader both build AutoValue_Location directly.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@AutoValue
public abstract class Location implements Parcelable {

  @SerializedName("x")
  @Nullable
  public abstract Double getX();

  @SerializedName("y")
  @Nullable
  public abstract Double getY();

  @SerializedName("z")
  @Nullable
  public abstract Double getZ();

  public static Location fromCursor(Cursor cursor) {
    return $$$AutoValue_Location.createFromCursor(cursor);
  }

  public abstract ContentValues toContentValues();

  public static Location create(Double x,
                                Double y,
                                Double z) {
    return new AutoValue_Location(x, y, z);
  }

  /**
   * Callers that register this adapter get the string-skipping reader below, not
   * $AutoValue_Location.GsonTypeAdapter, which passes every non-null token to the Double adapter.
   */
  public static TypeAdapter<Location> typeAdapter(Gson gson) {
    return new GsonTypeAdapter(gson);
  }

  private static final class GsonTypeAdapter extends TypeAdapter<Location> {
    private final TypeAdapter<Double> mValXAdapter;
    private final TypeAdapter<Double> mValYAdapter;
    private final TypeAdapter<Double> mValZAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.mValXAdapter = gson.getAdapter(Double.class);
      this.mValYAdapter = gson.getAdapter(Double.class);
      this.mValZAdapter = gson.getAdapter(Double.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Location object) throws IOException {
      jsonWriter.beginObject();
      // Null coordinates are left out, so a Location with only z=3.5 set writes {"z":3.5}.
      if (object.getX() != null) {
        jsonWriter.name("x");
        mValXAdapter.write(jsonWriter, object.getX());
      }
      if (object.getY() != null) {
        jsonWriter.name("y");
        mValYAdapter.write(jsonWriter, object.getY());
      }
      if (object.getZ() != null) {
        jsonWriter.name("z");
        mValZAdapter.write(jsonWriter, object.getZ());
      }
      jsonWriter.endObject();
    }

    @Override
    public Location read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Double x = null;
      Double y = null;
      Double z = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // null and string values are skipped, only numbers are read
        if (jsonReader.peek() == JsonToken.NULL || jsonReader.peek() == JsonToken.STRING) {
          jsonReader.skipValue();
          continue;
        }
        // Worked example: {"x":"1.5","y":2,"w":4} gives x null because the string is skipped, y
        // 2.0 from the Double adapter, w skipped by the default case, and z null because it never
        // appears.
        switch (_name) {
          case "x": {
            x = mValXAdapter.read(jsonReader);
            break;
          }
          case "y": {
            y = mValYAdapter.read(jsonReader);
            break;
          }
          case "z": {
            z = mValZAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Repeated numeric keys overwrite earlier ones, so the last x in the object wins.
      return new AutoValue_Location(x, y, z);
    }
  }
}
