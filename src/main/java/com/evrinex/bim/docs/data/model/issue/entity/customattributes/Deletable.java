/*
 * Exposes an entity's nullable deletion timestamp as a string.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes;

import org.jetbrains.annotations.Nullable;

public interface Deletable {

    @Nullable
    String getDeletedAt();
}
