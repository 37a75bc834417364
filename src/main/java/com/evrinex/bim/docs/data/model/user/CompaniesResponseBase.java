/*
 * Holds the companies list of a response as a required value. Equality, hashing and the text form
 * all depend on that list alone.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings({"unused", "AutoValue", "List<CompanyEntity>"})
abstract class CompaniesResponseBase extends CompaniesResponse {
  private final List<CompanyEntity> companies;

  CompaniesResponseBase(List<CompanyEntity> companies) {
    // Rejecting null here means getCompanies never returns null, and equals and hashCode can use
    // the field without checks.
    if (companies == null) {
      throw new NullPointerException("Null companies");
    }
    this.companies = companies;
  }

  @SerializedName("companies")
  @Override
  public List<CompanyEntity> getCompanies() {
    return companies;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CompaniesResponse and compares through its getter, so another subclass holding
    // an equal list compares equal.
    if (o instanceof CompaniesResponse) {
      CompaniesResponse that = (CompaniesResponse) o;
      return (this.companies.equals(that.getCompanies()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: h = 1 * 1000003, then XOR with the list hash. An empty list hashes to 1, giving
    // 1000003 ^ 1 = 1000002.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= companies.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "CompaniesResponse{"
        + "companies=" + companies
        + "}";
  }

}
