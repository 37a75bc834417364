/*
 * Wrapper for a response body whose "companies" array Gson turns into a list of CompanyEntity,
 * using the adapter of AutoValue_CompaniesResponse returned by typeAdapter.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class CompaniesResponse {
  public static TypeAdapter<CompaniesResponse> typeAdapter(Gson gson) {
    return new AutoValue_CompaniesResponse.GsonTypeAdapter(gson);
  }

  /**
   * Get all of the companies from the response
   */
  @SerializedName("companies")
  abstract public List<CompanyEntity> getCompanies();
}
