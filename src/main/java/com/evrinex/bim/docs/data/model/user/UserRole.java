/*
 * Maps role names, as they arrive as strings, to enum constants, each paired with a localized
 * string resource used to show the role.
 */
package com.evrinex.bim.docs.data.model.user;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

public enum UserRole {

  Owner("Owner", R.string.role_owner),
  Executive("Executive", R.string.role_executive),
  ConstructionManager("Construction Manager", R.string.role_construction_manager),
  ProjectManager("Project Manager", R.string.role_project_manager),
  GeneralContractor("General Contractor", R.string.role_general_contractor),
  Contractor("Contractor", R.string.role_contractor),
  Subcontractor("Subcontractor", R.string.role_subcontractor),
  ProjectEngineer("Project Engineer", R.string.role_project_engineer),
  Engineer("Engineer", R.string.role_engineer),
  Architect("Architect", R.string.role_architect),
  Superintendent("Superintendent", R.string.role_superintendent),
  Designer("Designer", R.string.role_designer),
  DocumentManager("Document Manager", R.string.role_document_manager),
  Inspector("Inspector", R.string.role_inspector),
  Scheduler("Scheduler", R.string.role_scheduler),
  Estimator("Estimator", R.string.role_estimator),
  IT("IT", R.string.role_it);

  /**
   * Exact text matched by fromValue; roles with more than one word keep their space, as in
   * "Document Manager".
   */
  private final String mValue;

  @StringRes
  private final int mStringResId;

  UserRole(String value, @StringRes int stringResId) {
    mValue = value;
    mStringResId = stringResId;
  }

  @StringRes
  public int getStringResId() {
    return mStringResId;
  }

  /**
   * Scans the constants in order and compares strings exactly and case-sensitively, so "Project
   * Manager" gives ProjectManager. "project manager", an unknown value or null returns null, and
   * unlike AssigneeType.fromName nothing is logged.
   */
  @Nullable
  public static UserRole fromValue(String value) {
    for (UserRole userRole : values()) {
      if (userRole.mValue.equals(value)) {
        return userRole;
      }
    }
    return null;
  }
}
