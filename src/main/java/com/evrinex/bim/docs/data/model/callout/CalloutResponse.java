/*
 * Parcelable response holding the value found under the dm_calloutlink JSON key, wrapped as a
 * JsonElementStringWrapper; typeAdapter hands Gson the adapter that reads it.
 */
package com.evrinex.bim.docs.data.model.callout;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CalloutResponse implements Parcelable {

  @SerializedName("dm_calloutlink")
  public abstract JsonElementStringWrapper getCalloutLink();

  public static TypeAdapter<CalloutResponse> typeAdapter(Gson gson) {
    return new $AutoValue_CalloutResponse.GsonTypeAdapter(gson);
  }
}
