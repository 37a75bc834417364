/*
 * Wraps the answer list. SectionItemResponseType parses its stored JSON text into this class with
 * Gson and returns only getAnswerList, or null when no text is stored.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract public class SectionItemPossibleAnswerMetadata implements Parcelable {

  public abstract SectionItemPossibleAnswerListResponse getAnswerList();

  public static TypeAdapter<SectionItemPossibleAnswerMetadata> typeAdapter(Gson gson) {
    return new $AutoValue_SectionItemPossibleAnswerMetadata.GsonTypeAdapter(gson);
  }

}
