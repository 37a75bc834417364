/*
 * WebGL support states, each carrying the integer code that is stored in settings.
 */
package com.evrinex.bim.docs.webgl;

public enum SupportStatus {
    Unknown(-2),
    NotSupported(-1),
    SupportedDisabled(0),
    Supported(1);

    public int value;

    SupportStatus(int value) {
        this.value = value;
    }
}
