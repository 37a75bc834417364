/*
 * Returns a new list holding only visible folders, in their original order. syncFolders applies
 * the shared instance to each saved folder list.
 */
package com.evrinex.bim.docs.rx

import com.evrinex.bim.docs.data.model.storage.FolderEntity
import rx.functions.Func1

/**
 * Keeps folders that are not dummies and have a supported type.
 */
internal class VisibleFolderFilter : Func1<List<FolderEntity>, List<FolderEntity>> {
    override fun call(folders: List<FolderEntity>): List<FolderEntity> {
        val result = ArrayList<FolderEntity>()
        for (folder in folders) {
            if (!folder.isDummy && folder.isSupportedType) {
                result.add(folder)
            }
        }
        return result
    }

    companion object {

        /**
         * The filter keeps no state, so one shared instance serves every caller.
         */
        val instance = VisibleFolderFilter()
    }
}
