/*
 * Describes a queued file download: the file, viewable and downloadable urns, the download URI and
 * id, whether the result must be unzipped, how many retries remain, the project and a raw status.
 * File urn, download URI and project id are required and are checked at construction; the other
 * six values may be null. equals, hashCode and toString cover all nine values, and equals accepts
 * any OfflineFileEntity holding the same values.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

abstract class PendingDownload extends OfflineFileEntity {

    private final Long downloadId;
    private final String viewableUrn;
    private final String downloadableUrn;
    private final String fileUrn;
    private final String downloadUri;
    /**
     * Boxed, so it may be null as well as true or false.
     */
    private final Boolean isUnzippingRequired;
    private final Integer retriesLeft;
    private final String projectId;
    private final String statusRaw;

    /**
     * A null required value throws NullPointerException with the field name; the checks run in the
     * order fileUrn, downloadUri, projectId.
     */
    PendingDownload(@Nullable Long downloadId, @Nullable String viewableUrn, @Nullable String downloadableUrn,
            String fileUrn, String downloadUri, @Nullable Boolean isUnzippingRequired, @Nullable Integer retriesLeft,
            String projectId, @Nullable String statusRaw) {
        this.downloadId = downloadId;
        this.viewableUrn = viewableUrn;
        this.downloadableUrn = downloadableUrn;
        Objects.requireNonNull(fileUrn, "Null fileUrn");
        this.fileUrn = fileUrn;
        Objects.requireNonNull(downloadUri, "Null downloadUri");
        this.downloadUri = downloadUri;
        this.isUnzippingRequired = isUnzippingRequired;
        this.retriesLeft = retriesLeft;
        Objects.requireNonNull(projectId, "Null projectId");
        this.projectId = projectId;
        this.statusRaw = statusRaw;
    }

    @Override
    @Nullable
    public Long getDownloadId() {
        return downloadId;
    }

    @Override
    @Nullable
    public String getViewableUrn() {
        return viewableUrn;
    }

    @Override
    @Nullable
    public String getDownloadableUrn() {
        return downloadableUrn;
    }

    @Override
    public String getFileUrn() {
        return fileUrn;
    }

    @Override
    public String getDownloadUri() {
        return downloadUri;
    }

    @Override
    @Nullable
    public Boolean isUnzippingRequired() {
        return isUnzippingRequired;
    }

    @Override
    @Nullable
    public Integer getRetriesLeft() {
        return retriesLeft;
    }

    @Override
    @NonNull
    public String getProjectId() {
        return projectId;
    }

    @Override
    @Nullable
    public String getStatus() {
        // The status is returned as the raw string, with no parsing.
        return statusRaw;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OfflineFileEntity) {
            OfflineFileEntity that = (OfflineFileEntity) o;
            // Nullable values match when both are null or both are equal, and required ones are
            // compared directly. The other side's status is read through getStatus, which here
            // returns statusRaw.
            return (downloadId == null ? that.getDownloadId() == null : downloadId.equals(that.getDownloadId()))
                    && (viewableUrn == null ? that.getViewableUrn() == null
                            : viewableUrn.equals(that.getViewableUrn()))
                    && (downloadableUrn == null ? that.getDownloadableUrn() == null
                            : downloadableUrn.equals(that.getDownloadableUrn()))
                    && fileUrn.equals(that.getFileUrn())
                    && downloadUri.equals(that.getDownloadUri())
                    && (isUnzippingRequired == null ? that.isUnzippingRequired() == null
                            : isUnzippingRequired.equals(that.isUnzippingRequired()))
                    && (retriesLeft == null ? that.getRetriesLeft() == null
                            : retriesLeft.equals(that.getRetriesLeft()))
                    && projectId.equals(that.getProjectId())
                    && (statusRaw == null ? that.getStatus() == null : statusRaw.equals(that.getStatus()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step XORs in the next value's hash, using 0 for a null, and multiplies by 1000003,
        // in the same order as equals so that equal downloads hash alike.
        int hash = ((downloadId == null ? 0 : downloadId.hashCode()) ^ 1000003) * 1000003;
        hash = (hash ^ (viewableUrn == null ? 0 : viewableUrn.hashCode())) * 1000003;
        hash = (((hash ^ (downloadableUrn == null ? 0 : downloadableUrn.hashCode())) * 1000003 ^ fileUrn.hashCode())
                * 1000003 ^ downloadUri.hashCode()) * 1000003;
        hash = (hash ^ (isUnzippingRequired == null ? 0 : isUnzippingRequired.hashCode())) * 1000003;
        hash = ((hash ^ (retriesLeft == null ? 0 : retriesLeft.hashCode())) * 1000003 ^ projectId.hashCode())
                * 1000003;
        // The last value is XORed in without a final multiplication.
        return hash ^ (statusRaw != null ? statusRaw.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels the output PendingDownloadEntity and prints the status under the name statusRaw.
        return "PendingDownloadEntity{downloadId=" + downloadId + ", viewableUrn=" + viewableUrn + ", downloadableUrn="
                + downloadableUrn + ", fileUrn=" + fileUrn + ", downloadUri=" + downloadUri + ", isUnzippingRequired="
                + isUnzippingRequired + ", retriesLeft=" + retriesLeft + ", projectId=" + projectId + ", statusRaw="
                + statusRaw + "}";
    }

}
