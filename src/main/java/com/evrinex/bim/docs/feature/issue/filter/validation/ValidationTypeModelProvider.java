/*
 * Builds ValidationTypeModel instances for injection. get and createModel return a fresh model on
 * every call, while getInstance returns the one provider held by the lazily loaded holder class.
 */
package com.evrinex.bim.docs.feature.issue.filter.validation;

public final class ValidationTypeModelProvider implements javax.inject.Provider {
  @Override
  public ValidationTypeModel get() {
    return createModel();
  }

  public static ValidationTypeModelProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidationTypeModel createModel() {
    return new ValidationTypeModel();
  }

  private static final class InstanceHolder {
    private static final ValidationTypeModelProvider INSTANCE = new ValidationTypeModelProvider();
  }
}
