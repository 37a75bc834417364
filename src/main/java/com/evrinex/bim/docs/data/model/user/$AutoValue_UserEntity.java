/*
 * Converts user entities to and from JSON through the nested Gson TypeAdapter; the outer abstract
 * class only forwards sixteen constructor values to its superclass. read maps JSON keys onto
 * locals, often under different names: "extra_project_id", "profile_img_20", "profile_img_50",
 * "project_status" and "roleIds" feed projectId, the two profile images, statusInProject and
 * scopes. The nested "company" object and the "roles" array are delegated to the adapters Gson
 * supplies for UserCompany and List<RoleEntity>. write mirrors the same key names, but leaves out
 * most keys when their getter returns null. Absent keys and JSON nulls both leave values null.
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

abstract class $AutoValue_UserEntity extends $$AutoValue_UserEntity {

  $AutoValue_UserEntity(
      Boolean isInherited,
      String entityId,
      String projectId,
      String name,
      String firstName,
      String lastName,
      String email,
      String oxygenId,
      String profileImageSmall,
      String profileImageLarge,
      String accessType,
      String statusInProject,
      String analyticsId,
      UserCompany company,
      List<String> scopes,
      List<RoleEntity> roles) {
    // The sixteen values go up in exactly the order read passes them; here projectId comes before
    // name, so a positional mix-up between the two String arguments would compile without error.
    super(isInherited, entityId, projectId, name, firstName, lastName, email, oxygenId, profileImageSmall, profileImageLarge, accessType, statusInProject, analyticsId, company, scopes, roles);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserEntity> {

    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<Boolean> isInheritedAdapter;
    private final TypeAdapter<String> nameRawAdapter;
    private final TypeAdapter<String> projectIdAdapter;
    private final TypeAdapter<String> firstNameAdapter;
    private final TypeAdapter<String> lastNameAdapter;
    private final TypeAdapter<String> emailAdapter;
    private final TypeAdapter<String> oxygenIdAdapter;
    private final TypeAdapter<String> profileImageSmallAdapter;
    private final TypeAdapter<String> profileImageLargeAdapter;
    private final TypeAdapter<String> statusInProjectAdapter;
    private final TypeAdapter<String> accessTypeAdapter;
    private final TypeAdapter<String> analyticsIdAdapter;
    private final TypeAdapter<UserCompany> companyAdapter;
    private final TypeAdapter<List<String>> roleIdsAdapter;
    private final TypeAdapter<List<RoleEntity>> rolesAdapter;

    /**
     * Every String field shares the String.class adapter. Company and roles take Gson's adapters
     * for their types, so any adapter registered for UserCompany or RoleEntity also governs nested
     * parsing here.
     */
    public GsonTypeAdapter(Gson gson) {
      isInheritedAdapter = gson.getAdapter(Boolean.class);
      idAdapter = gson.getAdapter(String.class);
      projectIdAdapter = gson.getAdapter(String.class);
      nameRawAdapter = gson.getAdapter(String.class);
      firstNameAdapter = gson.getAdapter(String.class);
      lastNameAdapter = gson.getAdapter(String.class);
      emailAdapter = gson.getAdapter(String.class);
      oxygenIdAdapter = gson.getAdapter(String.class);
      profileImageSmallAdapter = gson.getAdapter(String.class);
      profileImageLargeAdapter = gson.getAdapter(String.class);
      statusInProjectAdapter = gson.getAdapter(String.class);
      accessTypeAdapter = gson.getAdapter(String.class);
      analyticsIdAdapter = gson.getAdapter(String.class);
      companyAdapter = gson.getAdapter(UserCompany.class);
      // The anonymous TypeToken subclasses keep the generic element type, so Gson returns list
      // adapters that convert each element as String or as RoleEntity rather than as untyped
      // objects.
      roleIdsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      rolesAdapter = gson.getAdapter(new TypeToken<List<RoleEntity>>() {});
    }

    @Override
    public UserEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Boolean isInherited = null;
      String entityId = null;
      String projectId = null;
      String name = null;
      String firstName = null;
      String lastName = null;
      String email = null;
      String oxygenId = null;
      String profileImageSmall = null;
      String profileImageLarge = null;
      String accessType = null;
      String statusInProject = null;
      String analyticsId = null;
      UserCompany company = null;
      List<String> scopes = null;
      List<RoleEntity> roles = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null value is consumed before continuing, so an explicit null and a missing key give
        // the same result and the reader stays aligned for the next nextName.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // The switch is the loop's last statement, so break and continue both move on to the next
        // key; a key that appears twice keeps its last value.
        switch (_name) {
          case "isInherited": {
            isInherited = isInheritedAdapter.read(jsonReader);
            break;
          }
          case "id": {
            entityId = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameRawAdapter.read(jsonReader);
            continue;
          }
          // The project id is read from "extra_project_id", and write uses the same key, so a
          // plain "project_id" key in user JSON falls through to the default branch and is
          // skipped.
          case "extra_project_id": {
            projectId = projectIdAdapter.read(jsonReader);
            continue;
          }
          case "first_name": {
            firstName = firstNameAdapter.read(jsonReader);
            continue;
          }
          case "last_name": {
            lastName = lastNameAdapter.read(jsonReader);
            continue;
          }
          case "email": {
            email = emailAdapter.read(jsonReader);
            continue;
          }
          case "oxygen_id": {
            oxygenId = oxygenIdAdapter.read(jsonReader);
            continue;
          }
          // The "20" and "50" in these keys are only matched as text: profile_img_20 fills
          // profileImageSmall and profile_img_50 fills profileImageLarge.
          case "profile_img_20": {
            profileImageSmall = profileImageSmallAdapter.read(jsonReader);
            continue;
          }
          case "profile_img_50": {
            profileImageLarge = profileImageLargeAdapter.read(jsonReader);
            continue;
          }
          // This value reaches the constructor as statusInProject, and write reads it back through
          // getProjectStatus under the same "project_status" key.
          case "project_status": {
            statusInProject = statusInProjectAdapter.read(jsonReader);
            continue;
          }
          case "access_type": {
            accessType = accessTypeAdapter.read(jsonReader);
            continue;
          }
          case "analytics_id": {
            analyticsId = analyticsIdAdapter.read(jsonReader);
            continue;
          }
          case "company": {
            company = companyAdapter.read(jsonReader);
            continue;
          }
          // The "roleIds" array fills scopes, and write emits scopes under "roleIds" again, so the
          // JSON key and the Java name differ on purpose on both sides.
          case "roleIds": {
            scopes = roleIdsAdapter.read(jsonReader);
            continue;
          }
          case "roles": {
            roles = rolesAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped whole, nested content included, so extra server fields do not
          // stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Argument order must match the constructor above: for example, accessType precedes
      // statusInProject here, even though "project_status" is read before "access_type".
      return new AutoValue_UserEntity(
          isInherited,
          entityId,
          projectId,
          name,
          firstName,
          lastName,
          email,
          oxygenId,
          profileImageSmall,
          profileImageLarge,
          accessType,
          statusInProject,
          analyticsId,
          company,
          scopes,
          roles);
    }

    @Override
    public void write(JsonWriter jsonWriter, UserEntity object) throws IOException {
      jsonWriter.beginObject();
      // Apart from "id" and "company", each key is written only when its getter is non-null. A
      // user read from JSON that lacked "email" is therefore written back without an "email" key
      // rather than with a null one.
      if (object.isInherited() != null) {
        jsonWriter.name("isInherited");
        isInheritedAdapter.write(jsonWriter, object.isInherited());
      }
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getEntityId());
      if (object.getProjectId() != null) {
        jsonWriter.name("extra_project_id");
        projectIdAdapter.write(jsonWriter, object.getProjectId());
      }
      if (object.getName() != null) {
        jsonWriter.name("name");
        nameRawAdapter.write(jsonWriter, object.getName());
      }
      if (object.getFirstName() != null) {
        jsonWriter.name("first_name");
        firstNameAdapter.write(jsonWriter, object.getFirstName());
      }
      if (object.getLastName() != null) {
        jsonWriter.name("last_name");
        lastNameAdapter.write(jsonWriter, object.getLastName());
      }
      if (object.getEmail() != null) {
        jsonWriter.name("email");
        emailAdapter.write(jsonWriter, object.getEmail());
      }
      if (object.getOxygenId() != null) {
        jsonWriter.name("oxygen_id");
        oxygenIdAdapter.write(jsonWriter, object.getOxygenId());
      }
      if (object.getProfileImageSmall() != null) {
        jsonWriter.name("profile_img_20");
        profileImageSmallAdapter.write(jsonWriter, object.getProfileImageSmall());
      }
      if (object.getProfileImageLarge() != null) {
        jsonWriter.name("profile_img_50");
        profileImageLargeAdapter.write(jsonWriter, object.getProfileImageLarge());
      }
      if (object.getAccessType() != null) {
        jsonWriter.name("access_type");
        accessTypeAdapter.write(jsonWriter, object.getAccessType());
      }
      if (object.getProjectStatus() != null) {
        jsonWriter.name("project_status");
        statusInProjectAdapter.write(jsonWriter, object.getProjectStatus());
      }
      if (object.getAnalyticsId() != null) {
        jsonWriter.name("analytics_id");
        analyticsIdAdapter.write(jsonWriter, object.getAnalyticsId());
      }
      // "company" is always named, even when getCompany is null, in which case the null is passed
      // to the company adapter.
      jsonWriter.name("company");
      companyAdapter.write(jsonWriter, object.getCompany());
      if (object.getScopes() != null) {
        jsonWriter.name("roleIds");
        roleIdsAdapter.write(jsonWriter, object.getScopes());
      }
      if (object.getRoles() != null) {
        jsonWriter.name("roles");
        rolesAdapter.write(jsonWriter, object.getRoles());
      }
      jsonWriter.endObject();
    }
  }

}
