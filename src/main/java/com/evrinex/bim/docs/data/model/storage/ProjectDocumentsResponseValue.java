/*
 * Value implementation of ProjectDocumentsResponse that holds one non-null document list.
 * Equality, hashing and the string form are all derived from that list.
 */
package com.evrinex.bim.docs.data.model.storage;

import java.util.List;
import java.util.Objects;

abstract class ProjectDocumentsResponseValue extends ProjectDocumentsResponse {
    ProjectDocumentsResponseValue(List<FileEntity> documents) {
        // Fails fast with a NullPointerException, so getDocuments never returns null.
        Objects.requireNonNull(documents, "Null documents");
        this.documents = documents;
    }

    private final List<FileEntity> documents;

    @Override
    @com.google.gson.annotations.SerializedName("project_documents")
    public List<FileEntity> getDocuments() {
        return documents;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ProjectDocumentsResponse, not only this class, and compares the document
        // lists alone.
        if (o instanceof ProjectDocumentsResponse) {
            ProjectDocumentsResponse that = (ProjectDocumentsResponse) o;
            return documents.equals(that.getDocuments());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal lists give equal hashes, which keeps hashCode consistent with equals; a fixed
        // constant is XORed in.
        return documents.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return "ProjectDocumentsResponse{documents=" + documents + "}";
    }
}
