package com.evrinex.bim.docs.appstate;

import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;

import n.e_2;
import n.u.a;

/**
 * Model part selection that also publishes a part id, starting at null.
 */
public class ModelPartSelectionHolder extends SelectedItemHolder<ModelPartEntity> {

  private a<String> partIdSubject = a.W0(null);

  @Override
  public void clear() {
    // Clears the secondary and the part id; the primary is left as it was.
    super.clear();
    setPartId(null);
  }

  public e_2<String> observePartId() {
    return partIdSubject;
  }

  public void setPartId(String partId) {
    partIdSubject.onNext(partId);
  }
}
