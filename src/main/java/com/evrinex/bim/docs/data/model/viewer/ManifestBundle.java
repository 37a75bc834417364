/*
 * Pairs a Manifest with a raw bubble response string, both fixed at construction and exposed as
 * public final fields.
 */
package com.evrinex.bim.docs.data.model.viewer;

public class ManifestBundle {
    public final Manifest manifest;
    public final String bubbleResponseRaw;

    public ManifestBundle(Manifest manifest, String bubbleResponseRaw) {
        this.manifest = manifest;
        this.bubbleResponseRaw = bubbleResponseRaw;
    }

}
