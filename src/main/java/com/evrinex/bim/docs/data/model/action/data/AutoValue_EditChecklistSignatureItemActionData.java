/*
 * Converts an edit-checklist-signature action's six string fields to and from a JSON object with
 * snake_case keys through Gson. The outer class only forwards the six values to its superclass
 * constructor, and the nested adapter does the work with one String adapter per field, each taken
 * from the Gson instance when the adapter is built. Writing always emits the container, checklist,
 * signature and section ids, but emits the request and SVG content only when they are non-null.
 * Reading collects whatever known keys appear, in any order, and builds a new instance from them.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EditChecklistSignatureItemActionData extends C$AutoValue_EditChecklistSignatureItemActionData {
  AutoValue_EditChecklistSignatureItemActionData(
      String containerId,
      String checklistId,
      String signatureId,
      String request,
      String sectionId,
      String svgContent) {
    super(containerId, checklistId, signatureId, request, sectionId, svgContent);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditChecklistSignatureItemActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> checklistIdAdapter;
    private final TypeAdapter<String> signatureIdAdapter;
    private final TypeAdapter<String> requestAdapter;
    private final TypeAdapter<String> sectionIdAdapter;
    private final TypeAdapter<String> svgContentAdapter;

    /**
     * Each field adapter is looked up once here and reused by every write and read call on this
     * instance.
     */
    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.checklistIdAdapter = gson.getAdapter(String.class);
      this.signatureIdAdapter = gson.getAdapter(String.class);
      this.requestAdapter = gson.getAdapter(String.class);
      this.sectionIdAdapter = gson.getAdapter(String.class);
      this.svgContentAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, EditChecklistSignatureItemActionData object) throws IOException {
      jsonWriter.beginObject();
      // The four id keys are named even when their value is null; the String adapter then writes a
      // JSON null, which the writer keeps or drops according to its serializeNulls setting.
      jsonWriter.name("container_id");
      this.containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("checklist_id");
      this.checklistIdAdapter.write(jsonWriter, object.checklistId());
      jsonWriter.name("signature_id");
      String value = object.signatureId();
      this.signatureIdAdapter.write(jsonWriter, value);
      // The local is reused for request and svg_content, which are optional: their key is emitted
      // only for a non-null value. A null request, for example, yields an object with no request
      // key at all.
      value = object.request();
      if (value != null) {
        jsonWriter.name("request");
        this.requestAdapter.write(jsonWriter, value);
      }
      jsonWriter.name("section_id");
      String sectionIdValue = object.sectionId();
      this.sectionIdAdapter.write(jsonWriter, sectionIdValue);
      value = object.svgContent();
      if (value != null) {
        jsonWriter.name("svg_content");
        this.svgContentAdapter.write(jsonWriter, value);
      }
      jsonWriter.endObject();
    }

    @Override
    public EditChecklistSignatureItemActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String checklistId = null;
      String signatureId = null;
      String request = null;
      String sectionId = null;
      String svgContent = null;
      while (jsonReader.hasNext()) {
        String nextName = jsonReader.nextName();
        // A JSON null for any key is consumed and leaves the variable at its initial null, so an
        // explicit null and an absent key read the same.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
        } else {
          // Keys may arrive in any order, and if a key repeats, the later value overwrites the
          // earlier one.
          switch (nextName) {
            case "container_id":
              containerId = this.containerIdAdapter.read(jsonReader);
              break;
            case "checklist_id":
              checklistId = this.checklistIdAdapter.read(jsonReader);
              break;
            case "signature_id":
              signatureId = this.signatureIdAdapter.read(jsonReader);
              break;
            case "request":
              request = this.requestAdapter.read(jsonReader);
              break;
            case "section_id":
              sectionId = this.sectionIdAdapter.read(jsonReader);
              break;
            case "svg_content":
              svgContent = this.svgContentAdapter.read(jsonReader);
              break;
            // Unknown keys have their whole value skipped, including nested objects or arrays, so
            // extra fields do not stop parsing.
            default:
              jsonReader.skipValue();
              break;
          }
        }
      }
      jsonReader.endObject();
      // Any key missing from the input arrives here as null, because this method checks no field
      // before construction.
      return new AutoValue_EditChecklistSignatureItemActionData(containerId, checklistId, signatureId, request, sectionId, svgContent);
    }
  }
}
