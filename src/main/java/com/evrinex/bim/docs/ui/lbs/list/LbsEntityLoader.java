/*
 * Holds the current LBS entity and lets observers see it only when it differs by equals from the
 * previously emitted value.
 */
package com.evrinex.bim.docs.ui.lbs.list;

import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;

import rx.Observable;

public class LbsEntityLoader extends BehaviorValue<LbsEntity> {
    @Override
    public Observable<LbsEntity> asObservable() {
        return super.asObservable().distinctUntilChanged();
    }
}
