/*
 * Models a user's company, whose only value is an optional name, and moves it between JSON,
 * Parcels, database cursors and ContentValues. The custom Gson adapter checks the next token: a
 * bare string becomes a company through the builder, and anything else goes to the object adapter.
 * Writing always uses the object adapter. The nested mapper copies a company's own content values
 * into a row and reads a company back from a cursor.
 */
package com.evrinex.bim.docs.data.model.user;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@AutoValue
public abstract class UserCompany implements Parcelable {

  @SerializedName("name")
  @Nullable
  public abstract String getName();

  /**
   * Gives the content values a company adds to a row, which the mapper merges into the caller's
   * values.
   */
  public abstract ContentValues getContentValues();

  public static Builder newBuilder() {
    return new $$$$AutoValue_UserCompany.Builder();
  }

  public static UserCompany fromCursor(Cursor cursor) {
    return $$$AutoValue_UserCompany.createFromCursor(cursor);
  }

  /**
   * Type adapter that also accepts a plain string in place of the company object, using it as the
   * company name (an empty string gives no name).
   */
  public static TypeAdapter<UserCompany> typeAdapter(Gson g) {
    return new TypeAdapter<UserCompany>() {
      TypeAdapter<UserCompany> autoValueAdapter = new $AutoValue_UserCompany.GsonTypeAdapter(g);
      @Override
      public void write(JsonWriter out, UserCompany value) throws IOException {
        autoValueAdapter.write(out, value);
      }

      @Override
      public UserCompany read(JsonReader in) throws IOException {
        // peek does not consume the token, so the object adapter still sees the whole value when
        // the token is not a string.
        if (in.peek() == JsonToken.STRING) {
          // Example: "company": "abc" gives a company named "abc" without reaching the object
          // adapter.
          final String name = g.getAdapter(String.class).read(in);
          return UserCompany.newBuilder()
              .setName(AppUtils.isNullOrEmpty(name) ? null : name)
              .build();
        }
        return autoValueAdapter.read(in);
      }
    };
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setName(@Nullable String value);

    public abstract UserCompany build();

  }

  /**
   * Maps {@link UserCompany} values to content values and from cursors.
   */
  public static class UserCompanyMapper {
    /**
     * The key argument is not used. A null company adds nothing, and keys from the company's
     * values overwrite entries of the same name already in contentValues.
     */
    public void putIntoValues(ContentValues contentValues, String key, UserCompany value) {
      if (value != null) {
        contentValues.putAll(value.getContentValues());
      }
    }

    /**
     * Also ignores the key and reads from the cursor's current row.
     */
    public UserCompany mapFromCursor(Cursor cursor, String key) {
      return UserCompany.fromCursor(cursor);
    }
  }
}
