/*
 * A named list of possible answers. It is the object that SectionItemPossibleAnswerMetadata holds
 * as its answer list and that SectionItemResponseType.getPossibleAnswerList returns.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
abstract public class SectionItemPossibleAnswerListResponse implements Parcelable {

  public abstract String getName();

  public abstract List<SectionItemPossibleAnswer> getPossibleAnswers();

  public static TypeAdapter<SectionItemPossibleAnswerListResponse> typeAdapter(Gson gson) {
    return new $AutoValue_SectionItemPossibleAnswerListResponse.GsonTypeAdapter(gson);
  }
}
