/*
 * Passes the value straight up the constructor chain and adds no fields or behaviour.
 */
package com.evrinex.bim.docs.data.model;

/** AutoValue implementation of {@link JsonElementStringWrapper}. */
abstract class $$AutoValue_JsonElementStringWrapper extends $$$AutoValue_JsonElementStringWrapper {

  $$AutoValue_JsonElementStringWrapper(
      String value) {
    super(value);
  }

}
