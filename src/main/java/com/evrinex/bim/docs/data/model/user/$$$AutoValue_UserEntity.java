/*
 * Rebuilds a user entity from the current row of an Android Cursor. id must exist as a column; the
 * eleven plain string properties are optional, each read as null when its column is missing or
 * holds SQL NULL. isInherited, company and the two lists are delegated to converter and mapper
 * objects created fresh on each call, and the collected values go to AutoValue_UserEntity in
 * constructor order. The constructor only forwards all sixteen arguments to the superclass.
 */
package com.evrinex.bim.docs.data.model.user;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.adapter.BooleanColumnConverter;
import com.evrinex.bim.docs.data.model.adapter.ReadOnlyStringListConverter;
import com.evrinex.bim.docs.data.model.adapter.RoleListConverter;
import com.evrinex.bim.docs.data.model.user.UserCompany.UserCompanyMapper;

import java.util.List;

abstract class $$$AutoValue_UserEntity extends $$$$AutoValue_UserEntity {

  $$$AutoValue_UserEntity(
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

  /**
   * Reads one row and never moves the cursor, so the caller must position it on a row first.
   */
  static AutoValue_UserEntity createFromCursor(Cursor cursor) {

    @Nullable Boolean isInherited;
    String id;
    @Nullable String projectId;
    @Nullable String nameRaw;
    @Nullable String firstName;
    @Nullable String lastName;
    @Nullable String email;
    @Nullable String oxygenId;
    @Nullable String profileImageSmall;
    @Nullable String profileImageLarge;
    @Nullable String accessType;
    @Nullable String statusInProject;
    @Nullable String analyticsId;
    UserCompany company;
    @Nullable List<String> roleIds;
    @Nullable List<RoleEntity> roles;

    // Reused for every optional column; each lookup overwrites it before it is tested.
    int __cursorIndex;

    // New converter and mapper instances are made on each call, and none is kept after this method
    // returns.
    BooleanColumnConverter __jsonAnnotationBooleanConverter = new BooleanColumnConverter();
    UserCompanyMapper __jsonAnnotationUserCompanyMapper = new UserCompanyMapper();
    ReadOnlyStringListConverter __jsonAnnotationReadOnlyStringListConverter = new ReadOnlyStringListConverter();
    RoleListConverter __jsonAnnotationRoleListConverter = new RoleListConverter();
    isInherited = __jsonAnnotationBooleanConverter.readBoolean(cursor, "isInherited");

    // The only column here looked up with getColumnIndexOrThrow, so a projection without id fails
    // with IllegalArgumentException while any other missing plain column is tolerated.
    id = cursor.getString(cursor.getColumnIndexOrThrow("id"));

    // Pattern for the optional columns: getColumnIndex returns -1 when the column is absent and
    // isNull catches SQL NULL, so both cases leave the property null. Example: a query that omits
    // extra_project_id yields projectId null rather than an error.
    __cursorIndex = cursor.getColumnIndex("extra_project_id");
    if (__cursorIndex != -1 && !cursor.isNull(__cursorIndex)) {
      projectId = cursor.getString(__cursorIndex);

    } else {
      projectId = null;
    }

    __cursorIndex = cursor.getColumnIndex("name");
    if (__cursorIndex != -1 && !cursor.isNull(__cursorIndex)) {
      nameRaw = cursor.getString(__cursorIndex);

    } else {
      nameRaw = null;
    }

    __cursorIndex = cursor.getColumnIndex("first_name");
    if (__cursorIndex != -1 && !cursor.isNull(__cursorIndex)) {
      firstName = cursor.getString(__cursorIndex);

    } else {
      firstName = null;
    }

    __cursorIndex = cursor.getColumnIndex("last_name");
    if (__cursorIndex != -1 && !cursor.isNull(__cursorIndex)) {
      lastName = cursor.getString(__cursorIndex);

    } else {
      lastName = null;
    }

    __cursorIndex = cursor.getColumnIndex("email");
    if (__cursorIndex != -1 && !cursor.isNull(__cursorIndex)) {
      email = cursor.getString(__cursorIndex);

    } else {
      email = null;
    }

    __cursorIndex = cursor.getColumnIndex("oxygen_id");
    if (__cursorIndex != -1 && !cursor.isNull(__cursorIndex)) {
      oxygenId = cursor.getString(__cursorIndex);

    } else {
      oxygenId = null;
    }

    __cursorIndex = cursor.getColumnIndex("profile_img_20");
    if (__cursorIndex != -1 && !cursor.isNull(__cursorIndex)) {
      profileImageSmall = cursor.getString(__cursorIndex);

    } else {
      profileImageSmall = null;
    }

    __cursorIndex = cursor.getColumnIndex("profile_img_50");
    if (__cursorIndex != -1 && !cursor.isNull(__cursorIndex)) {
      profileImageLarge = cursor.getString(__cursorIndex);

    } else {
      profileImageLarge = null;
    }

    __cursorIndex = cursor.getColumnIndex("access_type");
    if (__cursorIndex != -1 && !cursor.isNull(__cursorIndex)) {
      accessType = cursor.getString(__cursorIndex);

    } else {
      accessType = null;
    }

    // This column name differs from the getter's serialized key project_status; it must stay in
    // step with toContentValues, which writes status_in_project.
    __cursorIndex = cursor.getColumnIndex("status_in_project");
    if (__cursorIndex != -1 && !cursor.isNull(__cursorIndex)) {
      statusInProject = cursor.getString(__cursorIndex);

    } else {
      statusInProject = null;
    }

    __cursorIndex = cursor.getColumnIndex("analytics_id");
    if (__cursorIndex != -1 && !cursor.isNull(__cursorIndex)) {
      analyticsId = cursor.getString(__cursorIndex);

    } else {
      analyticsId = null;
    }

    // $$$$AutoValue_UserEntity rejects a null company with NullPointerException, so the mapper's
    // result must be non-null for an instance to be built from this row.
    company = __jsonAnnotationUserCompanyMapper.mapFromCursor(cursor, "company");

    // Both list properties are decoded by converters rather than read with getColumnIndex, so how
    // an absent or null column is handled is decided inside those converters.
    roleIds = __jsonAnnotationReadOnlyStringListConverter.readStringList(cursor, "role_ids");

    roles = __jsonAnnotationRoleListConverter.readRoles(cursor, "role_ids");

    // Argument order must match the constructor exactly; many neighbouring parameters are Strings,
    // so a swap would still compile and silently mix up properties.
    return new AutoValue_UserEntity(isInherited, id, projectId, nameRaw, firstName, lastName, email, oxygenId, profileImageSmall, profileImageLarge, accessType, statusInProject, analyticsId, company, roleIds, roles);
  }
}
