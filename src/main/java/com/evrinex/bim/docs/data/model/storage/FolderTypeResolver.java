/*
 * Reads a folder entity's type string and maps it to a FolderType. It returns null when the string
 * is null, empty or unknown to FolderType.fromStrType.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.evrinex.bim.docs.util.AppUtils;

public class FolderTypeResolver {

    public static FolderType resolveFolderType(FolderEntity entity) {
        String folderType = entity.getFolderType();

        if (!AppUtils.isNullOrEmpty(folderType)) {
            return FolderType.fromStrType(folderType);
        }

        return null;
    }
}
