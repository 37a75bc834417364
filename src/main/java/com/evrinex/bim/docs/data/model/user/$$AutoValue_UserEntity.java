/*
 * Writes a user entity to an Android ContentValues under the column names its cursor factory
 * reads, including status_in_project, which differs from the getter's project_status key. Plain
 * strings are put directly, null included; isInherited, company and the two lists go through the
 * same converter and mapper classes the factory uses. The constructor only forwards all sixteen
 * arguments to the superclass.
 */
package com.evrinex.bim.docs.data.model.user;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.adapter.BooleanColumnConverter;
import com.evrinex.bim.docs.data.model.adapter.ReadOnlyStringListConverter;
import com.evrinex.bim.docs.data.model.adapter.RoleListConverter;
import com.evrinex.bim.docs.data.model.user.UserCompany.UserCompanyMapper;

import java.util.List;

abstract class $$AutoValue_UserEntity extends $$$AutoValue_UserEntity {

  $$AutoValue_UserEntity(
      @Nullable Boolean isInherited,
      String id,
      @Nullable String projectId,
      @Nullable String nameRaw,
      @Nullable String firstName,
      @Nullable String lastName,
      @Nullable String email,
      @Nullable String oxygenId,
      @Nullable String profileImageSmall,
      @Nullable String profileImageLarge,
      @Nullable String accessType,
      @Nullable String statusInProject,
      @Nullable String analyticsId,
      UserCompany company,
      @Nullable List<String> roleIds,
      @Nullable List<RoleEntity> roles) {
    super(isInherited, id, projectId, nameRaw, firstName, lastName, email, oxygenId, profileImageSmall, profileImageLarge, accessType, statusInProject, analyticsId, company, roleIds, roles);
  }

  @Override
  public ContentValues toContentValues() {
    // 16 is only an initial size, one per property; ContentValues grows if the mapper or
    // converters put more entries.
    ContentValues contentValues = new ContentValues(16);
    BooleanColumnConverter __jsonAnnotationBooleanConverter = new BooleanColumnConverter();
    UserCompanyMapper __jsonAnnotationUserCompanyMapper = new UserCompanyMapper();
    ReadOnlyStringListConverter __jsonAnnotationReadOnlyStringListConverter = new ReadOnlyStringListConverter();
    RoleListConverter __jsonAnnotationRoleListConverter = new RoleListConverter();
    __jsonAnnotationBooleanConverter.writeBoolean(contentValues, "isInherited", isInherited());
    contentValues.put("id", getEntityId());
    contentValues.put("extra_project_id", getProjectId());
    contentValues.put("name", getName());
    contentValues.put("first_name", getFirstName());
    contentValues.put("last_name", getLastName());
    contentValues.put("email", getEmail());
    contentValues.put("oxygen_id", getOxygenId());
    contentValues.put("profile_img_20", getProfileImageSmall());
    contentValues.put("profile_img_50", getProfileImageLarge());
    contentValues.put("access_type", getAccessType());
    contentValues.put("status_in_project", getProjectStatus());
    contentValues.put("analytics_id", getAnalyticsId());
    // company is passed to the mapper under the key "company", matching the mapper call in the
    // cursor factory; the exact columns written are decided by that mapper.
    __jsonAnnotationUserCompanyMapper.putIntoValues(contentValues, "company", getCompany());
    // Scope ids are written through the string-list converter under role_ids, the key the cursor
    // factory reads them from.
    __jsonAnnotationReadOnlyStringListConverter.writeStringList(contentValues, "role_ids", getScopes());
    __jsonAnnotationRoleListConverter.writeRoles(contentValues, "role_ids", getRoles());
    return contentValues;
  }
}
