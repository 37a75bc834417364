/*
 * A RequestChannel carrying String type values, with one declared action constant.
 */
package com.evrinex.bim.docs.ui.common.pointtype;

import com.evrinex.bim.docs.data.model.base.subject.RequestChannel;

public class TypeSource extends RequestChannel<String> {

  public enum TypeSourceAction {
    CREATE_ISSUE
  }

}
