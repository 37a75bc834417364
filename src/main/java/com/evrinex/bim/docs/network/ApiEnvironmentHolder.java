/*
 * As an interface field this is implicitly static final, so the environment is always Production.
 */
package com.evrinex.bim.docs.network;

public interface ApiEnvironmentHolder {
    ApiEnvironment current = ApiEnvironment.Production;
}
