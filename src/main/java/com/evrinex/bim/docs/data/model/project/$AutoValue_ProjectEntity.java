/*
 * Maps project JSON objects to ProjectEntity values and back through the nested Gson adapter,
 * while the abstract class forwards its sixteen constructor values unchanged to its parent. The
 * adapter fetches one delegate adapter per field from the Gson instance when it is built. read
 * collects the snake_case members into locals and builds an AutoValue_ProjectEntity, and write
 * walks the getters in a fixed order. id, name, title and the flag under "tb_number_only" are
 * always written; every other member is written only when non-null, and absent or null members
 * read back as null.
 */
package com.evrinex.bim.docs.data.model.project;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ProjectEntity extends $$AutoValue_ProjectEntity {
  /**
   * Arguments go to the parent in declaration order. Fourteen of them are Strings, so swapping two
   * would still compile but store each value under the wrong getter.
   */
  $AutoValue_ProjectEntity(
      String id,
      String name,
      String title,
      @Nullable String rootUrn,
      @Nullable String urn,
      @Nullable String normalFolderUrn,
      @Nullable String plansFolderUrn,
      @Nullable String drawingFolderUrn,
      @Nullable String photosFolderUrn,
      @Nullable AccountStatus accountStatus,
      @Nullable String issueContainerId,
      @Nullable String lbsContainerId,
      @Nullable String checklistContainerId,
      @Nullable String accountId,
      @Nullable String accountDisplayName,
      Boolean isNewProject) {
    super(
        id,
        name,
        title,
        rootUrn,
        urn,
        normalFolderUrn,
        plansFolderUrn,
        drawingFolderUrn,
        photosFolderUrn,
        accountStatus,
        issueContainerId,
        lbsContainerId,
        checklistContainerId,
        accountId,
        accountDisplayName,
        isNewProject);
  }

  /**
   * Holds no per-call state beyond the delegate adapters, so one instance serves any number of
   * read and write calls in sequence.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ProjectEntity> {
    private final TypeAdapter<String> idAdapter;

    private final TypeAdapter<String> nameAdapter;

    private final TypeAdapter<String> titleAdapter;

    private final TypeAdapter<String> rootUrnAdapter;

    private final TypeAdapter<String> urnAdapter;

    private final TypeAdapter<String> normalFolderUrnAdapter;

    private final TypeAdapter<String> plansFolderUrnAdapter;

    private final TypeAdapter<String> drawingFolderUrnAdapter;

    private final TypeAdapter<String> photosFolderUrnAdapter;

    private final TypeAdapter<AccountStatus> accountStatusAdapter;

    private final TypeAdapter<String> issueContainerIdAdapter;

    private final TypeAdapter<String> lbsContainerIdAdapter;

    private final TypeAdapter<String> checklistContainerIdAdapter;

    private final TypeAdapter<String> accountIdAdapter;

    private final TypeAdapter<String> accountDisplayNameAdapter;

    private final TypeAdapter<Boolean> isNewProjectAdapter;

    /**
     * Each delegate is looked up once here rather than per value. accountStatus uses whatever
     * adapter this Gson instance supplies for AccountStatus, and isNewProject uses its Boolean
     * adapter.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.rootUrnAdapter = gson.getAdapter(String.class);
      this.urnAdapter = gson.getAdapter(String.class);
      this.normalFolderUrnAdapter = gson.getAdapter(String.class);
      this.plansFolderUrnAdapter = gson.getAdapter(String.class);
      this.drawingFolderUrnAdapter = gson.getAdapter(String.class);
      this.photosFolderUrnAdapter = gson.getAdapter(String.class);
      this.accountStatusAdapter = gson.getAdapter(AccountStatus.class);
      this.issueContainerIdAdapter = gson.getAdapter(String.class);
      this.lbsContainerIdAdapter = gson.getAdapter(String.class);
      this.checklistContainerIdAdapter = gson.getAdapter(String.class);
      this.accountIdAdapter = gson.getAdapter(String.class);
      this.accountDisplayNameAdapter = gson.getAdapter(String.class);
      this.isNewProjectAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    @SuppressWarnings("unchecked") // Final fields received using gson
    public ProjectEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String name = null;
      String title = null;
      String rootUrn = null;
      String urn = null;
      String normalFolderUrn = null;
      String plansFolderUrn = null;
      String drawingFolderUrn = null;
      String photosFolderUrn = null;
      AccountStatus accountStatus = null;
      String issueContainerId = null;
      String lbsContainerId = null;
      String checklistContainerId = null;
      String accountId = null;
      String accountDisplayName = null;
      Boolean isNewProject = null;
      // Loops until the object's closing brace, and each pass consumes exactly one name and its
      // value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A member whose value is JSON null is consumed and ignored. It therefore leaves any
        // earlier value for the same key in place rather than clearing it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);

            break;
          }
          case "name": {
            name = this.nameAdapter.read(jsonReader);

            break;
          }
          case "title": {
            title = this.titleAdapter.read(jsonReader);

            break;
          }
          case "root_urn": {
            rootUrn = this.rootUrnAdapter.read(jsonReader);

            break;
          }
          case "urn": {
            urn = this.urnAdapter.read(jsonReader);

            break;
          }
          case "normal_folder_urn": {
            normalFolderUrn = this.normalFolderUrnAdapter.read(jsonReader);

            break;
          }
          case "plans_folder_urn": {
            plansFolderUrn = this.plansFolderUrnAdapter.read(jsonReader);

            break;
          }
          case "drawing_folder_urn": {
            drawingFolderUrn = this.drawingFolderUrnAdapter.read(jsonReader);

            break;
          }
          case "photos_folder_urn": {
            photosFolderUrn = this.photosFolderUrnAdapter.read(jsonReader);

            break;
          }
          // The nested object is parsed by the AccountStatus delegate, which reads the whole
          // sub-object before control returns to this loop.
          case "account_status": {
            accountStatus = this.accountStatusAdapter.read(jsonReader);

            break;
          }
          case "issue_container_id": {
            issueContainerId = this.issueContainerIdAdapter.read(jsonReader);

            break;
          }
          case "lbs_container_id": {
            lbsContainerId = this.lbsContainerIdAdapter.read(jsonReader);

            break;
          }
          case "checklist_container_id": {
            checklistContainerId = this.checklistContainerIdAdapter.read(jsonReader);

            break;
          }
          case "account_id": {
            accountId = this.accountIdAdapter.read(jsonReader);

            break;
          }
          case "account_display_name": {
            accountDisplayName = this.accountDisplayNameAdapter.read(jsonReader);

            break;
          }
          // The JSON key "tb_number_only" is the source of isNewProject. write uses the same key,
          // so the two must be changed together.
          case "tb_number_only": {
            isNewProject = this.isNewProjectAdapter.read(jsonReader);

            break;
          }
          // Members not listed above are consumed and dropped, so they are lost on a
          // read-then-write round trip.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Argument order must match the constructor exactly, for the same reason as the
      // constructor's own forwarding.
      return new AutoValue_ProjectEntity(
          id,
          name,
          title,
          rootUrn,
          urn,
          normalFolderUrn,
          plansFolderUrn,
          drawingFolderUrn,
          photosFolderUrn,
          accountStatus,
          issueContainerId,
          lbsContainerId,
          checklistContainerId,
          accountId,
          accountDisplayName,
          isNewProject);
    }

    /**
     * Writes keys in a fixed order regardless of how they arrived. For example, an object read as
     * {"title":"t","id":"1"} comes back out with id before title.
     */
    @Override
    @SuppressWarnings("unchecked") // Final fields written using gson
    public void write(JsonWriter jsonWriter, ProjectEntity analyticsData) throws IOException {
      jsonWriter.beginObject();
      // id, name and title are written even when null. In that case the String delegate emits a
      // JSON null, and the writer's serializeNulls setting decides whether the name and null
      // appear at all.
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, analyticsData.getId());
      jsonWriter.name("name");
      this.nameAdapter.write(jsonWriter, analyticsData.getName());
      jsonWriter.name("title");
      this.titleAdapter.write(jsonWriter, analyticsData.getTitle());
      // Optional members are skipped entirely when null, which keeps output compact and still
      // reads back as null.
      if (analyticsData.getRootUrn() != null) {
        jsonWriter.name("root_urn");
        this.rootUrnAdapter.write(jsonWriter, analyticsData.getRootUrn());
      }

      if (analyticsData.getUrn() != null) {
        jsonWriter.name("urn");
        this.urnAdapter.write(jsonWriter, analyticsData.getUrn());
      }

      if (analyticsData.getNormalFolderUrn() != null) {
        jsonWriter.name("normal_folder_urn");
        this.normalFolderUrnAdapter.write(jsonWriter, analyticsData.getNormalFolderUrn());
      }

      if (analyticsData.getPlansFolderUrn() != null) {
        jsonWriter.name("plans_folder_urn");
        this.plansFolderUrnAdapter.write(jsonWriter, analyticsData.getPlansFolderUrn());
      }

      if (analyticsData.getDrawingFolderUrn() != null) {
        jsonWriter.name("drawing_folder_urn");
        this.drawingFolderUrnAdapter.write(jsonWriter, analyticsData.getDrawingFolderUrn());
      }

      if (analyticsData.getPhotosFolderUrn() != null) {
        jsonWriter.name("photos_folder_urn");
        this.photosFolderUrnAdapter.write(jsonWriter, analyticsData.getPhotosFolderUrn());
      }

      if (analyticsData.getAccountStatus() != null) {
        jsonWriter.name("account_status");
        this.accountStatusAdapter.write(jsonWriter, analyticsData.getAccountStatus());
      }

      if (analyticsData.getIssueContainerId() != null) {
        jsonWriter.name("issue_container_id");
        this.issueContainerIdAdapter.write(jsonWriter, analyticsData.getIssueContainerId());
      }

      if (analyticsData.getLbsContainerId() != null) {
        jsonWriter.name("lbs_container_id");
        this.lbsContainerIdAdapter.write(jsonWriter, analyticsData.getLbsContainerId());
      }

      if (analyticsData.getChecklistContainerId() != null) {
        jsonWriter.name("checklist_container_id");
        this.checklistContainerIdAdapter.write(jsonWriter, analyticsData.getChecklistContainerId());
      }

      if (analyticsData.getAccountId() != null) {
        jsonWriter.name("account_id");
        this.accountIdAdapter.write(jsonWriter, analyticsData.getAccountId());
      }

      if (analyticsData.getAccountDisplayName() != null) {
        jsonWriter.name("account_display_name");
        this.accountDisplayNameAdapter.write(jsonWriter, analyticsData.getAccountDisplayName());
      }

      // Written unconditionally like id, name and title, so a null flag is handled the same way as
      // a null id.
      jsonWriter.name("tb_number_only");
      this.isNewProjectAdapter.write(jsonWriter, analyticsData.isNewProject());
      jsonWriter.endObject();
    }

  }

}
