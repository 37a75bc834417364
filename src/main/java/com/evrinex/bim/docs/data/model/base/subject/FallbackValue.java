package com.evrinex.bim.docs.data.model.base.subject;

/**
 * Value that is not able to be null, because it fallbacks to its previous
 *
 * NOTE: Do NOT forget to set any value, because it has assume non null value
 *
 * @param <T> the type of the held value
 */
public class FallbackValue<T> extends BehaviorValue<T> {

    public FallbackValue(T value) {
        super(value);
    }

    public FallbackValue() {
        super();
    }

    /**
     * When built with no argument, the first value is null, so a null set before any real value
     * still stores null.
     */
    @Override
    public void setValue(T value) {
        // A null value keeps the previous value instead
        super.setValue(value == null ? getValue() : value);
    }
}
