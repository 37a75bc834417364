/*
 * A Boolean BehaviorValue under its own type, with no added behavior.
 */
package com.evrinex.bim.docs.appstate;

import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;

public class ViewFlagModel extends BehaviorValue<Boolean> {
}
