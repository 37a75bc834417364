/*
 * Holds one metadata entry as two final strings, with value semantics over both of them.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

/**
 * Both strings are required. getName() returns name and getValue() returns guid.
 */
abstract class BaseModelMetadataResponseMetadata extends ModelMetadataResponseMetadata {
    private final String name;
    private final String guid;

    /**
     * name is checked before guid, so when both are null the message is "Null name".
     */
    BaseModelMetadataResponseMetadata(String name, String guid) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (guid == null) {
            throw new NullPointerException("Null guid");
        }
        this.guid = guid;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return guid;
    }

    @Override
    public String toString() {
        return "ModelMetadataResponseMetadata{"
                + "name=" + name + ", "
                + "guid=" + guid
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ModelMetadataResponseMetadata) {
            ModelMetadataResponseMetadata that = (ModelMetadataResponseMetadata) o;
            // The comparison follows the getters: name against getName() and guid against
            // getValue().
            return (this.name.equals(that.getName()))
                    && (this.guid.equals(that.getValue()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Example with name "a" (hash 97) and guid "b" (hash 98): 1000003 ^ 97 = 999970, times
        // 1000003 overflows to -754380058, and XOR 98 gives -754380156.
        h ^= name.hashCode();
        h *= 1000003;
        h ^= guid.hashCode();
        return h;
    }
}
