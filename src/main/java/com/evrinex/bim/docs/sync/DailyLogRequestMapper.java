package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttributes;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.request.DailyLogResource;

/**
 * Maps daily log requests to entities and builds status update requests.
 */
public class DailyLogRequestMapper {

    /**
     * With no existing log, attributes start empty instead of copying the old ones.
     */
    private static DailyLogAttributes.DailyLogAttributesBuilder defaultAttributes(DailyLogEntity dailylog) {
        if (dailylog == null) {
            return DailyLogAttributes.builder();
        }
        return dailylog.getAttributes().toBuilder();
    }

    private DailyLogEntity.DailyLogEntityBuilder buildEntityBuilder(DailyLogEntity dailylog,
                                                                    DailyLogAttributes attributes) {
        DailyLogEntity.DailyLogEntityBuilder entityBuilder = (dailylog == null)
                ? DailyLogEntity.builder()
                : dailylog.toBuilder();
        return entityBuilder.setAttributes(attributes);
    }

    /**
     * Creates a {@link DailyLogEntity} from a dailylog update request
     *
     * @param dailylog    the dailylog being updated
     * @param myRequest A request to update a dailylog
     */
    public DailyLogEntity mapRequest(DailyLogEntity dailylog,
                                     DailyLogResource myRequest) {
        DailyLogAttributes.DailyLogAttributesBuilder attributesBuilder =
                defaultAttributes(dailylog);

        if (myRequest.hasStatus()) {
            // The request's status is written into the description attribute.
            attributesBuilder.setDescription(myRequest.getStatus());
        }
        DailyLogEntity.DailyLogEntityBuilder entityBuilder =
                buildEntityBuilder(dailylog,
                        attributesBuilder.build());

        // The request id replaces the existing one only when present.
        if (myRequest.getId() != null) {
            entityBuilder.setId(myRequest.getId());
        }

        // Container id and sync counter are carried over only when an existing dailylog is given.
        if (dailylog != null) {
            entityBuilder.setExtraContainerId(dailylog.getExtraContainerId())
                    .setSyncCounter(dailylog.getSyncCounter());
        }
        return entityBuilder.build();
    }

    /**
     * Create a {@link DailyLogResource} for the given id and dailylog status
     *
     */
    public DailyLogResource createRequest(String id,
                                          DailyLogStatus status) {
        DailyLogResource myRequest = new DailyLogResource(id);
        myRequest.setStatus(status.getValue());
        return myRequest;
    }
}
