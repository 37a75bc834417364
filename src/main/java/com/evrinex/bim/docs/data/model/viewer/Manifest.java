/*
 * Collects a document's sheets and its bubble child resources, and looks up a sheet by guid or the
 * model data urn among the resources.
 */
package com.evrinex.bim.docs.data.model.viewer;

import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the resources and sheets of a document manifest.
 */
public class Manifest {
    private List<BubbleChild> mResources = new ArrayList<>();

    public List<SheetEntity> sheets;

    public Manifest() {
        sheets = new ArrayList<>();
    }

    /**
     * Returns the first sheet whose guid equals sheetNumber, or null when none matches; when
     * AppUtils reports sheetNumber as null or empty, the scan is skipped.
     */
    public static SheetEntity findSheet(List<SheetEntity> sheets, String sheetNumber) {
        if (!AppUtils.isNullOrEmpty(sheetNumber)) {
            for (SheetEntity item : sheets) {
                if (item.getGuid().equals(sheetNumber)) {
                    timber.log.Timber.d("Found sheet: %1$s", item.getGuid());
                    return item;
                }
            }
        }
        return null;
    }

    public void addResource(BubbleChild child) {
        mResources.add(child);
    }

    public void addResources(List<BubbleChild> children) {
        mResources.addAll(children);
    }

    /**
     * Scans resources in insertion order and returns the urn of the first one with the model data
     * role, or null if none has it.
     */
    public String getModelDataUrn() {
        for (BubbleChild resource : mResources) {
            if ("Autodesk.AEC.ModelData".equals(resource.getRole())) {
                return resource.getUrn();
            }
        }
        return null;
    }

    public List<BubbleChild> getResources() {
        return mResources;
    }

    /**
     * Keeps the passed list itself, so the caller and this manifest share it.
     */
    public Manifest(List<SheetEntity> sheets) {
        this.sheets = sheets;
    }
}
