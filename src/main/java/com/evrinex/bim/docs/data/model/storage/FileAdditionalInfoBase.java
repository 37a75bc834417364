package com.evrinex.bim.docs.data.model.storage;

/**
 * A file additional info base entity
 *
 * Additional info related to file.
 */
abstract class FileAdditionalInfoBase extends FileAdditionalInfo {

    /**
     * Only forwards the fields, so the null checks in FileAdditionalInfo still apply.
     */
    FileAdditionalInfoBase(String fileUrn, String projectId, Long viewTime) {
        super(fileUrn, projectId, viewTime);
    }
}
