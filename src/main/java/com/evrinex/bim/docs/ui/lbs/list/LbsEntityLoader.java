package com.evrinex.bim.docs.ui.lbs.list;

import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;

import n.e_2;

/**
 * Exposes the current entity as a stream that skips consecutive repeats.
 */
public class LbsEntityLoader extends BehaviorValue<LbsEntity> {
    @Override
    public e_2<LbsEntity> asObservable() {
        return super.asObservable().u();
    }
}
