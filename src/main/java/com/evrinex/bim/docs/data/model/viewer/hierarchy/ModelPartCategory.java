/*
 * Holds one named category of part properties as a map from name to value. putProperty replaces
 * any earlier value for the same name, and getProperties returns the live map, in no set order.
 */
package com.evrinex.bim.docs.data.model.viewer.hierarchy;

import java.util.HashMap;
import java.util.Map;

public class ModelPartCategory {
    private final Map<String, String> mProperties = new HashMap<>();
    private final String mName;

    public ModelPartCategory(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public Map<String, String> getProperties() {
        return mProperties;
    }

    public void putProperty(String propertyName, String propertyValue) {
        mProperties.put(propertyName, propertyValue);
    }
}
