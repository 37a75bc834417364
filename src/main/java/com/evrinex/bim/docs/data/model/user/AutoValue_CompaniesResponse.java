/*
 * Wraps the list returned under the "companies" key and converts it with a Gson adapter. Each
 * element of that list goes through the adapter Gson provides for CompanyEntity. A missing key, or
 * a JSON null, yields a response whose list is null rather than empty. write always names the key.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_CompaniesResponse extends CompaniesResponseBase {

  AutoValue_CompaniesResponse(
      List<CompanyEntity> companies) {
    super(companies);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CompaniesResponse> {

    private final TypeAdapter<List<CompanyEntity>> companiesAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The TypeToken keeps the CompanyEntity element type, so list elements are parsed as
      // companies and not as generic maps.
      companiesAdapter = gson.getAdapter(new TypeToken<List<CompanyEntity>>() {});
    }

    @Override
    public CompaniesResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<CompanyEntity> companies = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null value is consumed so the reader stays aligned, and companies stays null exactly
        // as if the key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "companies": {
            companies = companiesAdapter.read(jsonReader);
            break;
          }
          // Any other top-level key is skipped whole, including nested arrays or objects.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CompaniesResponse(
          companies);
    }

    @Override
    public void write(JsonWriter jsonWriter, CompaniesResponse object) throws IOException {
      jsonWriter.beginObject();
      // There is no null check here, so a null list is handed to the list adapter.
      jsonWriter.name("companies");
      companiesAdapter.write(jsonWriter, object.getCompanies());
      jsonWriter.endObject();
    }
  }

}
