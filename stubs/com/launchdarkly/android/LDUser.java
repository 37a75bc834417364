/*
 * Stand-in for the LaunchDarkly Android SDK 2.x class com.launchdarkly.android.LDUser (the SDK is not
 * served by Maven Central). Only the members the app calls: the user is built from a key, custom
 * attributes and the anonymous flag. No network; the app's flags come from res/raw/configuration.
 */
package com.launchdarkly.android;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class LDUser {

    private final String key;
    private final boolean anonymous;
    private final Map<String, Object> custom;

    protected LDUser(Builder builder) {
        key = builder.key;
        anonymous = builder.anonymous;
        custom = Collections.unmodifiableMap(new LinkedHashMap<>(builder.custom));
    }

    public String getKey() {
        return key;
    }

    public boolean getAnonymous() {
        return anonymous;
    }

    public Object getCustom(String name) {
        return custom.get(name);
    }

    public static class Builder {
        private final String key;
        private boolean anonymous;
        private final Map<String, Object> custom = new LinkedHashMap<>();

        public Builder(String key) {
            this.key = key;
        }

        public Builder custom(String name, String value) {
            custom.put(name, value);
            return this;
        }

        public Builder custom(String name, Number value) {
            custom.put(name, value);
            return this;
        }

        public Builder anonymous(Boolean anonymous) {
            this.anonymous = anonymous != null && anonymous;
            return this;
        }

        public LDUser build() {
            return new LDUser(this);
        }
    }
}
