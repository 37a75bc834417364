/*
 * Groups a named model part with its property categories; the category list is kept as passed, so
 * the caller and this object share it.
 */
package com.evrinex.bim.docs.data.model.viewer.hierarchy;

import java.util.List;

public class ModelPart {
    private final String mPartName;
    private final List<ModelPartCategory> mModelPartCategories;

    public ModelPart(String partName, List<ModelPartCategory> modelPartCategories) {
        mPartName = partName;
        mModelPartCategories = modelPartCategories;
    }

    public List<ModelPartCategory> getCategories() {
        return mModelPartCategories;
    }

    public String getName() {
        return mPartName;
    }
}
