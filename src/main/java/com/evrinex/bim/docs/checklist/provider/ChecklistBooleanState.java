package com.evrinex.bim.docs.checklist.provider;

import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;

/**
 * Boolean subject state, provided through {@link ChecklistBooleanStateProvider}.
 */
public class ChecklistBooleanState extends BehaviorValue<Boolean> {
}
