package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.activities.SyncStatus2;
import com.evrinex.bim.docs.data.model.markup.MarkupAttributes;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.MarkupTags;
import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.SheetUtils;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Factory to build a markup entity object.
 */
public class MarkupEntityFactory {
    /*package*/ static final String EMPTY_RESOURCE_URN = "EMPTY_RESOURCE_URN";
    /**
     * The date formatter used for updatedAt timestamps.
     */
    private DateFormatter dateFormatter;

    public MarkupEntityFactory(DateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
    }

    /**
     * Builds a markup object.
     *
     * @param markupId           the id of the markup
     * @param title              the title of the markup
     * @param startingVersion    the starting version of the markup
     * @param revision           the revision of the markup
     * @param metaData           the meta data of the markup
     * @param screenUrn          the resource that save the screenshot image
     * @param markupUrn          the resource that save the markup object
     * @param markupStatus       the status of the markup
     * @param permittedStatuses  the permitted statuses of the markup
     * @return the markup entity
     */
    public MarkupEntity buildMarkup(String markupId,
                                    String title,
                                    String startingVersion,
                                    String revision,
                                    JsonObject metaData,
                                    String screenUrn,
                                    String markupUrn,
                                    MarkupStatus markupStatus,
                                    List<String> permittedStatuses) {
        String isoNow = dateFormatter.formatNowIso();

        ResourceUrns resourceUrns = ResourceUrns.builder()
                .setScreenCapture(screenUrn)
                .setUrn(markupUrn)
                .build();

        // The metadata is stored as its JSON string form. A null metaData throws.
        JsonElementStringWrapper markupMetadata = JsonElementStringWrapper.builder().setValue(metaData.toString()).build();
        // The title is shown where the list shows the sheet name, and the sheet guid comes from
        // the metadata, as the type adapter does for server markups. The revision goes in the tags.
        MarkupAttributes markupAttributes = MarkupAttributes.builder()
                .setSheetName(title)
                .setSheetGuid(SheetUtils.getSheetGuid(metaData))
                .setStartingVersion(AppUtils.parseIntOrZero(startingVersion))
                .setCreatedAt(isoNow)
                .setResourceUrns(resourceUrns)
                .setMarkupMetadata(markupMetadata)
                .setUpdatedAt(isoNow)
                .setStatus(markupStatus.getValue())
                .setPermittedStatuses(permittedStatuses)
                .setDeletionStatus(SyncStatus2.EXISTS_LOCALLY.getValue())
                .setTags(MarkupTags.create(null, revision))
                .build();

        return MarkupEntity.builder()
                .setId(markupId)
                .setAttributes(markupAttributes)
                .build();
    }

    /**
     * Updates a markup object.
     *
     * @param markupEntity       the entity that will be updated
     * @param title              the title of the markup
     * @param startingVersion    the starting version of the markup
     * @param revision           the revision of the markup
     * @param metaData           the meta data of the markup
     * @param screenUrn          the resource that save the screenshot image
     * @param markupUrn          the resource that save the markup object
     * @return the markup entity
     */
    public MarkupEntity updateMarkup(MarkupEntity markupEntity,
                                     String title,
                                     String startingVersion,
                                     String revision,
                                     JsonObject metaData,
                                     String screenUrn,
                                     String markupUrn) {
        String isoNow = dateFormatter.formatNowIso();

        ResourceUrns resourceUrns = ResourceUrns.builder()
                .setScreenCapture(screenUrn)
                .setUrn(markupUrn)
                .build();

        JsonElementStringWrapper markupMetadata = JsonElementStringWrapper.builder().setValue(metaData.toString()).build();
        // Status and permitted statuses are kept from the existing attributes. The content fields,
        // the sync status and the revision in the tags change.
        MarkupAttributes markupAttributes = markupEntity.getAttributes()
                .toBuilder()
                .setSheetName(title)
                .setStartingVersion(AppUtils.parseIntOrZero(startingVersion))
                .setResourceUrns(resourceUrns)
                .setMarkupMetadata(markupMetadata)
                .setUpdatedAt(isoNow)
                .setDeletionStatus(SyncStatus2.EXISTS_LOCALLY.getValue())
                .setTags(MarkupTags.create(markupEntity.getAttributes().getTags() != null
                        ? markupEntity.getAttributes().getTags().getResourceEmbed() : null, revision))
                .build();


        // A new entity is built with just the id and attributes, so any other entity fields are
        // not carried over, unlike the toBuilder methods below.
        return MarkupEntity.builder()
                .setId(markupEntity.getId())
                .setAttributes(markupAttributes)
                .build();
    }

    /**
     * Sets the label value of a markup entity
     * @param markupEntity   the entity that will be updated
     * @param label          the label string
     * @return the new Markup Entity
     */
    public MarkupEntity setMarkupLabel(MarkupEntity markupEntity, String label) {
        MarkupAttributes markupAttributes = markupEntity.getAttributes()
                .toBuilder()
                .setCreatedBy(label)
                .build();
        return markupEntity.toBuilder().setAttributes(markupAttributes).build();
    }

    /**
     * Clear the resource urns from a markup entity
     * @param markupEntity  the entity that will be cleared
     * @return the new Markup Entity
     */
    public static MarkupEntity clearResourceUrns(MarkupEntity markupEntity) {
        // A sentinel value is used rather than null for both urns, so callers can recognise
        // cleared resources.
        ResourceUrns emptyRefs = ResourceUrns.builder()
                                             .setScreenCapture(EMPTY_RESOURCE_URN)
                                             .setUrn(EMPTY_RESOURCE_URN).build();

        // Requires existing tags. Only the resource embed is cleared.
        MarkupTags cleanTags = markupEntity.getAttributes()
                                           .getTags()
                                           .toBuilder()
                                           .setResourceEmbed(null)
                                           .build();

        MarkupAttributes newAttributes = markupEntity.getAttributes()
                                                     .toBuilder()
                                                     .setResourceUrns(emptyRefs)
                                                     .setTags(cleanTags)
                                                     .build();

        return markupEntity.toBuilder().setAttributes(newAttributes).build();
    }

    /**
     * Sets the sync status of a markup entity
     * @param markupEntity  the entity that will be updated
     * @param syncStatus    the sync status value
     * @return the new Markup Entity
     */
    public MarkupEntity setSyncStatus(MarkupEntity markupEntity, final String syncStatus) {
        MarkupAttributes markupAttributes = markupEntity.getAttributes().toBuilder().setDeletionStatus(syncStatus).build();

        return markupEntity.toBuilder().setAttributes(markupAttributes).build();
    }

    /**
     * Updates the markup details.
     * @param markupEntity        the entity that will be updated
     * @param markupStatus        the status of the markup
     * @param closeUserId         the user id who closes the markup
     * @param closedAt            the date timestamp when it was closed
     * @param closeVersion        the revision set on the markup
     * @param permittedStatuses  the permitted statuses of the markup
     * @return the new Markup Entity
     */
    public MarkupEntity updateMarkupDetails(MarkupEntity markupEntity,
                                            MarkupStatus markupStatus,
                                            String closeUserId,
                                            String closedAt,
                                            int closeVersion,
                                            List<String> permittedStatuses) {
        MarkupAttributes.MarkupAttributesBuilder markupAttributesBuilder = markupEntity.getAttributes().toBuilder();
        // Closing always sets closable to false. The revision is overwritten with closeVersion.
        markupAttributesBuilder.setStatus(markupStatus.getValue())
                .setClosedAt(closedAt)
                .setClosedBy(closeUserId)
                .setClosable(Boolean.FALSE)
                .setCloseVersion(closeVersion)
                .setPermittedStatuses(permittedStatuses);
        MarkupAttributes markupAttributes = markupAttributesBuilder.build();

        return markupEntity.toBuilder().setAttributes(markupAttributes).build();
    }
}
