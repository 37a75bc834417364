/*
 * Concrete layer of FolderToSyncEntity that forwards projectId and folderUrn unchanged to the
 * class it extends.
 */
package com.evrinex.bim.docs.data.model.storage;

abstract class $$AutoValue_FolderToSyncEntity extends $$$AutoValue_FolderToSyncEntity {

  $$AutoValue_FolderToSyncEntity(
      String projectId,
      String folderUrn) {
    super(
        projectId,
        folderUrn);
  }
}
