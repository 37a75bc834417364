/*
 * Builds one IssuePairHolder and one FilterPairHolder per registry at construction. Both getters
 * return those same instances on every call, since neither field is reassigned afterwards.
 */
package com.evrinex.bim.docs.injection;

import com.evrinex.bim.docs.pairs.FilterPairHolder;
import com.evrinex.bim.docs.pairs.IssuePairHolder;

public class ComponentRegistry {
    private IssuePairHolder mainComponent;
    private FilterPairHolder secondaryComponent;

    public ComponentRegistry() {
        this.mainComponent = new IssuePairHolder();
        this.secondaryComponent = new FilterPairHolder();
    }

    public FilterPairHolder getSecondaryComponent() {
        return this.secondaryComponent;
    }

    public IssuePairHolder getMainComponent() {
        return this.mainComponent;
    }
}
