/*
 * Wraps one fixed value so it can be passed as either a ValueSupplier or a ValueSource; both
 * getters return the same object.
 */
package app.sdk.core;

import provide.ValueSource;

import supply.ValueSupplier;

public final class ResultHolder implements ValueSupplier, ValueSource {
    public final Object value;

    public ResultHolder(Object obj) {
        this.value = obj;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object get() {
        return this.value;
    }
}
