/*
 * Holds a formal signature's four values (signer name, company, signing time as a string, and a
 * SignatureGraphic) in final fields behind getters, with equality and hashing defined over all
 * four. The nested Builder gathers values in mutable fields, and build() hands them by position to
 * the AutoValue_ChecklistFormalSignatureAttributes constructor. toBuilder() seeds a Builder from
 * an existing instance, so a changed copy can be made while the original stays as it was. No value
 * is checked, so any field, or all of them, may be null.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;

/**
 * Immutable value holder for a formal signature; every field may be null.
 */
abstract class $$$$AutoValue_ChecklistFormalSignatureAttributes extends ChecklistFormalSignatureAttributes {

  private final String signedName;
  private final String signedCompany;
  private final String signedAt;
  private final SignatureGraphic graphic;

  /**
   * Stores each argument as given, with no checks; build() and the subclass constructors must pass
   * the arguments in this same order.
   */
  $$$$AutoValue_ChecklistFormalSignatureAttributes(
      @Nullable String signedName,
      @Nullable String signedCompany,
      @Nullable String signedAt,
      @Nullable SignatureGraphic graphic) {
    this.signedName = signedName;
    this.signedCompany = signedCompany;
    this.signedAt = signedAt;
    this.graphic = graphic;
  }

  @Nullable
  @Override
  public String getSignedName() {
    return signedName;
  }

  @Nullable
  @Override
  public String getSignedCompany() {
    return signedCompany;
  }

  @Nullable
  @Override
  public String getSignedAt() {
    return signedAt;
  }

  @Nullable
  @Override
  public SignatureGraphic getSignatureGraphic() {
    return graphic;
  }

  @Override
  public String toString() {
    return "ChecklistFormalSignatureAttributes{"
           + "signedName=" + signedName + ", "
           + "signedCompany=" + signedCompany + ", "
           + "signedAt=" + signedAt + ", "
           + "graphic=" + graphic
           + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistFormalSignatureAttributes) {
      ChecklistFormalSignatureAttributes that = (ChecklistFormalSignatureAttributes) o;
      // Reads the other object only through its getters, so any ChecklistFormalSignatureAttributes
      // can be equal to this one; a null field matches only a null field.
      return ((this.signedName == null) ? (that.getSignedName() == null) : this.signedName.equals(that.getSignedName()))
           && ((this.signedCompany == null) ? (that.getSignedCompany() == null) : this.signedCompany.equals(that.getSignedCompany()))
           && ((this.signedAt == null) ? (that.getSignedAt() == null) : this.signedAt.equals(that.getSignedAt()))
           && ((this.graphic == null) ? (that.getSignatureGraphic() == null) : this.graphic.equals(that.getSignatureGraphic()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before folding in each field, so field order matters and a null field
    // still shifts the result. With signedName "a" (hash 97), the first step gives 1000003 ^ 97 =
    // 999970; later steps wrap around in int arithmetic, so the result may be negative.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (signedName == null) ? 0 : this.signedName.hashCode();
    h$ *= 1000003;
    h$ ^= (signedCompany == null) ? 0 : this.signedCompany.hashCode();
    h$ *= 1000003;
    h$ ^= (signedAt == null) ? 0 : this.signedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (graphic == null) ? 0 : this.graphic.hashCode();
    return h$;
  }

  @Override
  public ChecklistFormalSignatureAttributes.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Fields start null, so build() on a fresh Builder with no setters called yields an instance
   * whose four getters all return null.
   */
  static final class Builder extends ChecklistFormalSignatureAttributes.Builder {
    private String signedName;
    private String signedCompany;
    private String signedAt;
    private SignatureGraphic graphic;
    Builder() {
    }
    private Builder(ChecklistFormalSignatureAttributes source) {
      this.signedName = source.getSignedName();
      this.signedCompany = source.getSignedCompany();
      this.signedAt = source.getSignedAt();
      this.graphic = source.getSignatureGraphic();
    }
    @Override
    public ChecklistFormalSignatureAttributes.Builder setSignedName(String signedName) {
      this.signedName = signedName;
      return this;
    }
    @Override
    public ChecklistFormalSignatureAttributes.Builder setSignedCompany(String signedCompany) {
      this.signedCompany = signedCompany;
      return this;
    }
    @Override
    public ChecklistFormalSignatureAttributes.Builder setSignedAt(String signedAt) {
      this.signedAt = signedAt;
      return this;
    }
    @Override
    public ChecklistFormalSignatureAttributes.Builder setSignatureGraphic(SignatureGraphic graphic) {
      this.graphic = graphic;
      return this;
    }
    @Override
    public ChecklistFormalSignatureAttributes build() {
      // Argument order must match the constructor's: name, company, time, graphic. Swapping two of
      // the String arguments would compile and silently swap the values.
      return new AutoValue_ChecklistFormalSignatureAttributes(
          this.signedName,
          this.signedCompany,
          this.signedAt,
          this.graphic);
    }
  }

}
