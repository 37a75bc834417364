/*
 * A RequestChannel carrying String role values, with one declared action constant.
 */
package com.evrinex.bim.docs.ui.common.pointrole;

import com.evrinex.bim.docs.data.model.base.subject.RequestChannel;

public class RoleSource extends RequestChannel<String> {

  public enum RoleSourceAction {
    CREATE_ISSUE
  }
}
