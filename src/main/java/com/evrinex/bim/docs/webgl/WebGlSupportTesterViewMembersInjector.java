/*
 * Assigns the AppSettingsStore through which WebGlSupportTesterView reads and writes its test
 * result.
 */
package com.evrinex.bim.docs.webgl;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

public final class WebGlSupportTesterViewMembersInjector {
  public static void injectStore(WebGlSupportTesterView instance, AppSettingsStore store) {  
    instance.store = store;
  }
}
