package com.evrinex.bim.docs.data.model.error;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Field-specific error object.
 */
@AutoValue
public abstract class BimFieldError {
  /**
   * Status of error
   */
  public abstract String getStatus();

  /**
   * Code of the error.
   */
  public abstract String getCode();

  /**
   * Explanation of the error.
   *
   * @return detail string
   */
  public abstract String getDetail();

  /**
   * Returns a new adapter on each call; register it with Gson so every field is required when
   * parsing.
   */
  public static TypeAdapter<BimFieldError> typeAdapter(Gson gson) {
    return new AutoValue_BimFieldError.GsonTypeAdapter(gson);
  }
}
