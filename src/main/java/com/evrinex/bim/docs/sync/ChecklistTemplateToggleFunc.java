package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;

import rx.functions.Func1;

/**
 * Passes the given flag with the template to the repository and returns the template given at construction.
 */
public final class ChecklistTemplateToggleFunc
    implements Func1<Boolean, ChecklistTemplateEntity> {

  /**
   * Set once; every call returns this object regardless of the flag received.
   */
  public final ChecklistTemplateEntity checklistTemplate;

  public ChecklistTemplateToggleFunc(
      ChecklistTemplateEntity checklistTemplate) {
    this.checklistTemplate = checklistTemplate;
  }

  @Override
  public ChecklistTemplateEntity call(Boolean enumValue) {
    // The template goes to the repository with the flag first, then the same instance is returned
    // for the next step.
    ActionRepository.access$4700(checklistTemplate, enumValue);
    return checklistTemplate;
  }
}
