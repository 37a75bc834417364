/*
 * Turns account-status JSON objects into AccountStatus values and back through the nested Gson
 * adapter, while the abstract class itself only hands its two optional strings to its parent
 * constructor. Reading walks the object once, keeps the members named "category" and
 * "price_model", and builds an AutoValue_AccountStatus from them. Writing emits only the members
 * that are non-null, so a value with both fields null becomes {} and reads back the same.
 */
package com.evrinex.bim.docs.data.model.project;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_AccountStatus extends $$AutoValue_AccountStatus {
  $AutoValue_AccountStatus(
      @Nullable String category,
      @Nullable String priceModel) {
    super(category, priceModel);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AccountStatus> {
    private final TypeAdapter<String> categoryRawAdapter;

    private final TypeAdapter<String> priceModelRawAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.categoryRawAdapter = gson.getAdapter(String.class);
      this.priceModelRawAdapter = gson.getAdapter(String.class);

    }

    @Override
    @SuppressWarnings("unchecked") // Final fields received using gson
    public AccountStatus read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String category = null;
      String priceModel = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and treated like an absent member, so the local stays
        // at null. If the same key appears twice, the later non-null value wins.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "category": {
            category = this.categoryRawAdapter.read(jsonReader);

            break;
          }
          case "price_model": {
            priceModel = this.priceModelRawAdapter.read(jsonReader);

            break;
          }
          // Unrecognised members are consumed with skipValue so the reader stays positioned on the
          // next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AccountStatus(
          category,
          priceModel);
    }

    @Override
    @SuppressWarnings("unchecked") // Final fields written using gson
    public void write(JsonWriter jsonWriter, AccountStatus analyticsData) throws IOException {
      jsonWriter.beginObject();
      if (analyticsData.getCategory() != null) {
        jsonWriter.name("category");
        this.categoryRawAdapter.write(jsonWriter, analyticsData.getCategory());
      }

      if (analyticsData.getPriceModel() != null) {
        jsonWriter.name("price_model");
        this.priceModelRawAdapter.write(jsonWriter, analyticsData.getPriceModel());
      }

      jsonWriter.endObject();
    }

  }

}
