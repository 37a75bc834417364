package com.evrinex.bim.docs.data.local.db;

import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;

import n.o.e_2;

/**
 * Stateless mapper that prepares a point entity in place and passes the same object on.
 */
public final class PointEntityFunction implements e_2<PointEntity, PointEntity> {

  public static final PointEntityFunction INSTANCE = new PointEntityFunction();

  private PointEntityFunction() {
  }

  @Override
  public PointEntity call(PointEntity pointEntity) {
    // Mutates the argument; the return value is the input, not a copy.
    DatabaseHelper.preparePointEntity(pointEntity);
    return pointEntity;
  }
}
