/*
 * One answer that a list-type item offers, with its code, label, sort order and description. It is
 * read from JSON by the Gson adapter only and has no database form.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract public class SectionItemPossibleAnswer implements Parcelable {

  public abstract Integer getAnswerCode();

  public abstract String getLabel();

  public abstract Integer getSortOrder();

  public abstract String getDescription();

  public static TypeAdapter<SectionItemPossibleAnswer> typeAdapter(Gson gson) {
    return new $AutoValue_SectionItemPossibleAnswer.GsonTypeAdapter(gson);
  }

  /**
   * Conformance classes, whose numeric values 1 to 3 are read through getValue.
   */
  public enum ConformanceType {
    CONFORMING(1),
    NON_CONFORMING(2),
    NA(3);

    private int mValue;

    ConformanceType(int value) {
      mValue = value;
    }

    public int getValue() {
      return mValue;
    }
  }
}
