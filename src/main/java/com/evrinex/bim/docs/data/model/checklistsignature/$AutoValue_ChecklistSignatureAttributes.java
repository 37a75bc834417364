/*
 * Adds Gson JSON support for checklist signature attributes on top of the $$AutoValue parent,
 * whose fifteen constructor values are forwarded unchanged. GsonTypeAdapter.write emits each
 * non-null property as a JSON member, and read rebuilds an AutoValue_ChecklistSignatureAttributes
 * from those members, so the key names in the two methods must stay in step. Every key matches its
 * property name except checklistId. Absent and null members leave their value null, and
 * unrecognised members are ignored.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_ChecklistSignatureAttributes extends $$AutoValue_ChecklistSignatureAttributes {

  /**
   * Arguments are positional, so the order must match both the super call and the constructor call
   * at the end of read(). Many adjacent parameters share a type, so a swap compiles silently.
   */
  $AutoValue_ChecklistSignatureAttributes(
      List<String> permittedAttributes,
      List<String> permittedActions,
      String instanceRevision,
      Integer index,
      Integer displayIndex,
      String checklistId,
      String requiredBy,
      Boolean isRequired,
      String requiredName,
      String requiredCompany,
      String updatedAt,
      String submittedBy,
      Boolean isSigned,
      ChecklistFormalSignatureAttributes formalSignature,
      SignatureError error) {
    super(permittedAttributes, permittedActions, instanceRevision, index, displayIndex, checklistId, requiredBy, isRequired, requiredName, requiredCompany, updatedAt, submittedBy, isSigned, formalSignature, error);
  }

  /**
   * Holds one child adapter per property, resolved from the Gson instance once at construction and
   * reused for every write and read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSignatureAttributes> {

    private final TypeAdapter<List<String>> permittedAttributesAdapter;
    private final TypeAdapter<List<String>> permittedActionsAdapter;
    private final TypeAdapter<String> instanceRevisionAdapter;
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<Integer> displayIndexAdapter;
    private final TypeAdapter<String> checklistIdAdapter;
    private final TypeAdapter<String> requiredByAdapter;
    private final TypeAdapter<Boolean> isRequiredAdapter;
    private final TypeAdapter<String> requiredNameAdapter;
    private final TypeAdapter<String> requiredCompanyAdapter;
    private final TypeAdapter<String> updatedAtAdapter;
    private final TypeAdapter<String> submittedByAdapter;
    private final TypeAdapter<Boolean> isSignedAdapter;
    private final TypeAdapter<ChecklistFormalSignatureAttributes> formalSignatureAdapter;
    private final TypeAdapter<SignatureError> errorAdapter;

    /**
     * The anonymous TypeToken subclasses capture the full List<String> type, which List.class
     * alone cannot express, so Gson returns an adapter for lists of strings.
     */
    public GsonTypeAdapter(Gson gson) {
      this.permittedAttributesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.permittedActionsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.instanceRevisionAdapter = gson.getAdapter(String.class);
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.displayIndexAdapter = gson.getAdapter(Integer.class);
      this.checklistIdAdapter = gson.getAdapter(String.class);
      this.requiredByAdapter = gson.getAdapter(String.class);
      this.isRequiredAdapter = gson.getAdapter(Boolean.class);
      this.requiredNameAdapter = gson.getAdapter(String.class);
      this.requiredCompanyAdapter = gson.getAdapter(String.class);
      this.updatedAtAdapter = gson.getAdapter(String.class);
      this.submittedByAdapter = gson.getAdapter(String.class);
      this.isSignedAdapter = gson.getAdapter(Boolean.class);
      // Nested formal signatures and errors are handled by whatever adapters this Gson instance
      // supplies for those types.
      this.formalSignatureAdapter = gson.getAdapter(ChecklistFormalSignatureAttributes.class);
      this.errorAdapter = gson.getAdapter(SignatureError.class);
    }

    /**
     * Members are written in a fixed order, and a null property is left out rather than written as
     * JSON null. An empty list is not null, so it is written as [].
     */
    @Override
    public void write(JsonWriter jsonWriter, ChecklistSignatureAttributes object) throws IOException {
      jsonWriter.beginObject();
      if (object.getPermittedAttributes() != null) {
        jsonWriter.name("permittedAttributes");
        permittedAttributesAdapter.write(jsonWriter, object.getPermittedAttributes());
      }
      if (object.getPermittedActions() != null) {
        jsonWriter.name("permittedActions");
        permittedActionsAdapter.write(jsonWriter, object.getPermittedActions());
      }
      if (object.getInstanceRevision() != null) {
        jsonWriter.name("instanceRevision");
        instanceRevisionAdapter.write(jsonWriter, object.getInstanceRevision());
      }
      // "instanceId" carries getChecklistId(). read() must mirror this exact pairing or values
      // will land in the wrong fields after a round trip.
      if (object.getIndex() != null) {
        jsonWriter.name("index");
        indexAdapter.write(jsonWriter, object.getIndex());
      }
      // index and displayIndex are separate Integer members with their own keys; neither is
      // derived from the other.
      if (object.getDisplayIndex() != null) {
        jsonWriter.name("displayIndex");
        displayIndexAdapter.write(jsonWriter, object.getDisplayIndex());
      }
      if (object.getChecklistId() != null) {
        jsonWriter.name("instanceId");
        checklistIdAdapter.write(jsonWriter, object.getChecklistId());
      }
      if (object.getRequiredBy() != null) {
        jsonWriter.name("requiredBy");
        requiredByAdapter.write(jsonWriter, object.getRequiredBy());
      }
      // isRequired() and isSigned() return Boolean, so the null check works here as for object
      // properties, and a false value is still written.
      if (object.isRequired() != null) {
        jsonWriter.name("isRequired");
        isRequiredAdapter.write(jsonWriter, object.isRequired());
      }
      if (object.getRequiredName() != null) {
        jsonWriter.name("requiredName");
        requiredNameAdapter.write(jsonWriter, object.getRequiredName());
      }
      if (object.getRequiredCompany() != null) {
        jsonWriter.name("requiredCompany");
        requiredCompanyAdapter.write(jsonWriter, object.getRequiredCompany());
      }
      if (object.getUpdatedAt() != null) {
        jsonWriter.name("updatedAt");
        updatedAtAdapter.write(jsonWriter, object.getUpdatedAt());
      }
      if (object.getSubmittedBy() != null) {
        jsonWriter.name("submittedBy");
        submittedByAdapter.write(jsonWriter, object.getSubmittedBy());
      }
      if (object.isSigned() != null) {
        jsonWriter.name("isSigned");
        isSignedAdapter.write(jsonWriter, object.isSigned());
      }
      if (object.getFormalSignature() != null) {
        jsonWriter.name("formalSignature");
        formalSignatureAdapter.write(jsonWriter, object.getFormalSignature());
      }
      if (object.getError() != null) {
        jsonWriter.name("error");
        errorAdapter.write(jsonWriter, object.getError());
      }
      jsonWriter.endObject();
    }

    /**
     * Each local starts as null and is set only when its key appears with a non-null value.
     * Example: {"instanceId":"42","index":3,"isSigned":null,"extra":1} gives checklistId "42" and
     * index 3, leaves isSigned null and ignores extra.
     */
    @Override
    public ChecklistSignatureAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<String> permittedAttributes = null;
      List<String> permittedActions = null;
      String instanceRevision = null;
      Integer index = null;
      Integer displayIndex = null;
      String checklistId = null;
      String requiredBy = null;
      Boolean isRequired = null;
      String requiredName = null;
      String requiredCompany = null;
      String updatedAt = null;
      String submittedBy = null;
      Boolean isSigned = null;
      ChecklistFormalSignatureAttributes formalSignature = null;
      SignatureError error = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Peeking before the switch consumes an explicit JSON null here, so no child adapter is
        // ever asked to read a null token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Key order in the input does not matter, and a key that appears twice keeps its last
        // value.
        switch (_name) {
          case "permittedAttributes": {
            permittedAttributes = permittedAttributesAdapter.read(jsonReader);
            break;
          }
          case "permittedActions": {
            permittedActions = permittedActionsAdapter.read(jsonReader);
            break;
          }
          case "instanceRevision": {
            instanceRevision = instanceRevisionAdapter.read(jsonReader);
            break;
          }
          case "index": {
            index = indexAdapter.read(jsonReader);
            break;
          }
          case "displayIndex": {
            displayIndex = displayIndexAdapter.read(jsonReader);
            break;
          }
          // There is no case for a member literally named checklistId, so such a key falls to the
          // default branch and is dropped.
          case "instanceId": {
            checklistId = checklistIdAdapter.read(jsonReader);
            break;
          }
          case "requiredBy": {
            requiredBy = requiredByAdapter.read(jsonReader);
            break;
          }
          case "isRequired": {
            isRequired = isRequiredAdapter.read(jsonReader);
            break;
          }
          case "requiredName": {
            requiredName = requiredNameAdapter.read(jsonReader);
            break;
          }
          case "requiredCompany": {
            requiredCompany = requiredCompanyAdapter.read(jsonReader);
            break;
          }
          case "updatedAt": {
            updatedAt = updatedAtAdapter.read(jsonReader);
            break;
          }
          case "submittedBy": {
            submittedBy = submittedByAdapter.read(jsonReader);
            break;
          }
          case "isSigned": {
            isSigned = isSignedAdapter.read(jsonReader);
            break;
          }
          case "formalSignature": {
            formalSignature = formalSignatureAdapter.read(jsonReader);
            break;
          }
          case "error": {
            error = errorAdapter.read(jsonReader);
            break;
          }
          // skipValue consumes the whole unknown value, including nested objects or arrays, so the
          // reader stays positioned at the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor's order, not the order the keys arrived in. A property
      // that was missing or null reaches the constructor as null.
      return new AutoValue_ChecklistSignatureAttributes(permittedAttributes, permittedActions, instanceRevision, index, displayIndex, checklistId, requiredBy, isRequired, requiredName, requiredCompany, updatedAt, submittedBy, isSigned, formalSignature, error);
    }
  }
}
