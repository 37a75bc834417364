/*
 * Builds a PhotoUploadRequest whose nested data wraps a one-element list holding a single Files
 * entry made from the given file URN, name and folder URN.
 */
@file:JvmName("PhotoUploadRequestKt")

package com.evrinex.bim.docs.data.model.issue.activities.request

/**
 * The three arguments are passed through unchanged, and JsonApi is built with no arguments.
 */
fun createPhotoUploadRequest(
    fileUrn: String,
    fileName: String,
    folderUrn: String,
) = PhotoUploadRequest(
    jsonApi = JsonApi(),
    data = Data1(
        relationships = Relationships(
            extension = Extension(
                data = Data2(
                    listOf(
                        Files(
                            folderUrn = folderUrn,
                            name = fileName,
                            urn = fileUrn,
                        ),
                    ),
                ),
            ),
        ),
    ),
)
