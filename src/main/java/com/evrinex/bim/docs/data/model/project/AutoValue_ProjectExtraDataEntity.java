/*
 * Concrete project extra-data value plus the Gson adapter that reads and writes it; the class
 * itself only forwards its seven values to ProjectExtraDataValues. The adapter looks up one
 * delegate per field when built, and read gathers the camelCase members into locals and returns a
 * new instance typed as ProjectExtraDataEntity. write emits projectId every time and each other
 * member only when non-null. Absent members and members set to JSON null leave the value null, and
 * unknown members are dropped.
 */
package com.evrinex.bim.docs.data.model.project;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ProjectExtraDataEntity extends ProjectExtraDataValues {
  AutoValue_ProjectExtraDataEntity(
      String projectId,
      @Nullable Boolean isCreateFieldIssueEnabled,
      @Nullable Boolean isCreateChecklistEnabled,
      @Nullable String stickyIssueTypeId,
      @Nullable String stickyIssueSubTypeId,
      @Nullable String projectScopes,
      @Nullable Integer dailyLogsPermission) {
    super(
        projectId,
        isCreateFieldIssueEnabled,
        isCreateChecklistEnabled,
        stickyIssueTypeId,
        stickyIssueSubTypeId,
        projectScopes,
        dailyLogsPermission);
  }

  /**
   * Declared for ProjectExtraDataEntity, and read can return this class because
   * ProjectExtraDataValues is itself a ProjectExtraDataEntity.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ProjectExtraDataEntity> {
    private final TypeAdapter<String> projectIdAdapter;

    private final TypeAdapter<Boolean> isCreateFieldIssueEnabledAdapter;

    private final TypeAdapter<Boolean> isCreateChecklistEnabledAdapter;

    private final TypeAdapter<String> stickyIssueTypeIdAdapter;

    private final TypeAdapter<String> stickyIssueSubTypeIdAdapter;

    private final TypeAdapter<String> projectScopesAdapter;

    private final TypeAdapter<Integer> dailyLogsPermissionAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.projectIdAdapter = gson.getAdapter(String.class);
      // With Gson's default Boolean adapter, JSON true and false are read directly and a string
      // value is parsed. So "true" gives true, and any other string gives false.
      this.isCreateFieldIssueEnabledAdapter = gson.getAdapter(Boolean.class);
      this.isCreateChecklistEnabledAdapter = gson.getAdapter(Boolean.class);
      this.stickyIssueTypeIdAdapter = gson.getAdapter(String.class);
      this.stickyIssueSubTypeIdAdapter = gson.getAdapter(String.class);
      this.projectScopesAdapter = gson.getAdapter(String.class);
      // With Gson's default Integer adapter, a whole number such as 3 reads fine, but a fractional
      // value such as 2.5 makes read fail with an exception.
      this.dailyLogsPermissionAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    @SuppressWarnings("unchecked") // Final fields received using gson
    public ProjectExtraDataEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String projectId = null;
      Boolean isCreateFieldIssueEnabled = null;
      Boolean isCreateChecklistEnabled = null;
      String stickyIssueTypeId = null;
      String stickyIssueSubTypeId = null;
      String projectScopes = null;
      Integer dailyLogsPermission = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so for example "isCreateChecklistEnabled": null
        // yields null rather than false.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "projectId": {
            projectId = this.projectIdAdapter.read(jsonReader);
            break;
          }
          case "isCreateFieldIssueEnabled": {
            isCreateFieldIssueEnabled = this.isCreateFieldIssueEnabledAdapter.read(jsonReader);
            break;
          }
          case "isCreateChecklistEnabled": {
            isCreateChecklistEnabled = this.isCreateChecklistEnabledAdapter.read(jsonReader);
            break;
          }
          case "stickyIssueTypeId": {
            stickyIssueTypeId = this.stickyIssueTypeIdAdapter.read(jsonReader);
            break;
          }
          case "stickyIssueSubTypeId": {
            stickyIssueSubTypeId = this.stickyIssueSubTypeIdAdapter.read(jsonReader);
            break;
          }
          case "projectScopes": {
            projectScopes = this.projectScopesAdapter.read(jsonReader);
            break;
          }
          case "dailyLogsPermission": {
            dailyLogsPermission = this.dailyLogsPermissionAdapter.read(jsonReader);
            break;
          }
          // Unrecognised members are consumed so parsing continues at the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ProjectExtraDataEntity(
          projectId,
          isCreateFieldIssueEnabled,
          isCreateChecklistEnabled,
          stickyIssueTypeId,
          stickyIssueSubTypeId,
          projectScopes,
          dailyLogsPermission);
    }

    @Override
    @SuppressWarnings("unchecked") // Final fields written using gson
    public void write(JsonWriter jsonWriter, ProjectExtraDataEntity analyticsData) throws IOException {
      jsonWriter.beginObject();
      // projectId is emitted even when null, and the writer's serializeNulls setting decides
      // whether that name and null appear.
      jsonWriter.name("projectId");
      this.projectIdAdapter.write(jsonWriter, analyticsData.getProjectId());
      if (analyticsData.isCreateFieldIssueEnabled() != null) {
        jsonWriter.name("isCreateFieldIssueEnabled");
        this.isCreateFieldIssueEnabledAdapter.write(jsonWriter, analyticsData.isCreateFieldIssueEnabled());
      }

      if (analyticsData.isCreateChecklistEnabled() != null) {
        jsonWriter.name("isCreateChecklistEnabled");
        this.isCreateChecklistEnabledAdapter.write(jsonWriter, analyticsData.isCreateChecklistEnabled());
      }

      if (analyticsData.getStickyIssueTypeId() != null) {
        jsonWriter.name("stickyIssueTypeId");
        this.stickyIssueTypeIdAdapter.write(jsonWriter, analyticsData.getStickyIssueTypeId());
      }

      if (analyticsData.getStickyIssueSubTypeId() != null) {
        jsonWriter.name("stickyIssueSubTypeId");
        this.stickyIssueSubTypeIdAdapter.write(jsonWriter, analyticsData.getStickyIssueSubTypeId());
      }

      if (analyticsData.getProjectScopes() != null) {
        jsonWriter.name("projectScopes");
        this.projectScopesAdapter.write(jsonWriter, analyticsData.getProjectScopes());
      }

      if (analyticsData.getDailyLogsPermission() != null) {
        jsonWriter.name("dailyLogsPermission");
        this.dailyLogsPermissionAdapter.write(jsonWriter, analyticsData.getDailyLogsPermission());
      }

      jsonWriter.endObject();
    }
  }
}
