/*
 * Enum holding a single error constant, ERROR_OFFLINE_TRY_AGAIN.
 */
package com.evrinex.bim.docs.util.errors;

public enum OfflineError {
    ERROR_OFFLINE_TRY_AGAIN
}
