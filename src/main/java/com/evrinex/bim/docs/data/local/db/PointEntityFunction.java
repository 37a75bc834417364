/*
 * Stateless pass-through mapper for Rx streams: each PointEntity is handed to
 * DatabaseHelper.preparePointEntity, and the same reference is emitted.
 */
package com.evrinex.bim.docs.data.local.db;

import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;

import rx.functions.Func1;

public final class PointEntityFunction implements Func1<PointEntity, PointEntity> {

  public static final PointEntityFunction INSTANCE = new PointEntityFunction();

  private PointEntityFunction() {
  }

  @Override
  public PointEntity call(PointEntity pointEntity) {
    DatabaseHelper.preparePointEntity(pointEntity);
    return pointEntity;
  }
}
