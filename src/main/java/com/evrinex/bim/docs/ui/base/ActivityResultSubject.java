package com.evrinex.bim.docs.ui.base;

import android.content.Intent;

import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;
import com.evrinex.bim.docs.util.Triple;

import rx.Observable;

/**
 * The last activity result (request code, result code, data) that an activity received; the
 * listener that handles it clears it so a later subscriber does not handle it again.
 */
public class ActivityResultSubject extends BehaviorValue<Triple<Integer, Integer, Intent>> {

    public ActivityResultSubject() {
    }

    public void setResult(Triple<Integer, Integer, Intent> result) {
        setValue(result);
    }

    /**
     * A subscriber that arrives later still gets the stored result, unless the handler cleared it.
     */
    public Observable<Triple<Integer, Integer, Intent>> observe() {
        return asObservable();
    }
}
