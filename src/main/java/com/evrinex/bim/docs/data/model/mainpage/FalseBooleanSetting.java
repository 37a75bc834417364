package com.evrinex.bim.docs.data.model.mainpage;

import com.evrinex.bim.docs.data.model.base.subject.FallbackValue;

/** Boolean setting that defaults to false. */
public class FalseBooleanSetting extends FallbackValue<Boolean> {
    /**
     * Passes FALSE as the fallback, so a read before any value is set yields false rather than
     * null.
     */
    public FalseBooleanSetting() {
        super(Boolean.FALSE);
    }
}
