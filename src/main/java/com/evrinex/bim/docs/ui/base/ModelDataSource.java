package com.evrinex.bim.docs.ui.base;

import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;
import com.evrinex.bim.docs.data.model.i.AttachmentEvent;

/**
 * Holder for the latest AttachmentEvent.Builder value.
 */
public final class ModelDataSource extends BehaviorValue<AttachmentEvent.Builder> {
}
