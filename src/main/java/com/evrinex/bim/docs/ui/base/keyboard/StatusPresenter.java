/*
 * Holds an EntityStatus through BehaviorValue and adds no members.
 */
package com.evrinex.bim.docs.ui.base.keyboard;

import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;

public final class StatusPresenter extends BehaviorValue<EntityStatus> {
}
