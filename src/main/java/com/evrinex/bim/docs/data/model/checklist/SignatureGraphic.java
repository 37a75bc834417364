/*
 * Value type for a signature image, made through of, the builder, a database row or the Gson
 * adapter. It is Parcelable, so it can be passed between Android components.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A signature image: its type and its content (the SVG drawn for the signature). Either may be
 * absent.
 */
@AutoValue
abstract public class SignatureGraphic implements Parcelable, Comparable<SignatureGraphic> {

  @Nullable
  abstract public String getContent();

  @Nullable
  abstract public String getType();

  abstract public ContentValues getContentValues();

  public static SignatureGraphic fromCursor(Cursor cursor) {
    return $$$AutoValue_SignatureGraphic.createFromCursor(cursor);
  }

  public static TypeAdapter<SignatureGraphic> typeAdapter(Gson gson) {
    return new $AutoValue_SignatureGraphic.GsonTypeAdapter(gson);
  }

  public static SignatureGraphic of(String type, String content) {
    return new AutoValue_SignatureGraphic(type, content);
  }

  public static SignatureGraphicBuilder builder() {
    return new $$$$AutoValue_SignatureGraphic.Builder();
  }

  /**
   * Every pair compares as equal, so a stable sort such as Collections.sort keeps signature
   * graphics in the order they came in.
   */
  @Override
  public int compareTo(@NonNull SignatureGraphic another) {
    return 0;
  }


  /**
   * Lets callers set content and type separately before calling build. The class declares no
   * toBuilder, so each build starts from a fresh builder().
   */
  @AutoValue.Builder
  abstract static public class SignatureGraphicBuilder {

    public abstract SignatureGraphicBuilder setContent(String content);

    public abstract SignatureGraphicBuilder setType(String type);

    public abstract SignatureGraphic build();
  }
}
