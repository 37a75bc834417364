/*
 * Holds a stored WebGL test result: a SupportStatus code and the SDK level it was recorded on.
 * isSdkOutdated is true whenever that level differs from the running device's level, whether
 * higher or lower.
 */
package com.evrinex.bim.docs.webgl;

import android.os.Build;

public class WebGlSupportInfo {
    public int status;
    public int sdkVersion;

    public WebGlSupportInfo(int status, int sdkVersion) {
        this.status = status;
        this.sdkVersion = sdkVersion;
    }

    public boolean isSdkOutdated() {
        return sdkVersion != Build.VERSION.SDK_INT;
    }

    public boolean isSupported() {
        return status == SupportStatus.Supported.value;
    }

    public boolean isUnknown() {
        return status == SupportStatus.Unknown.value;
    }
}
