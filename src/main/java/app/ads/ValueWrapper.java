/*
 * Wraps one object by handing it to the BaseWrapper constructor.
 */
package app.ads;

import app.ads.base.BaseWrapper;

public final class ValueWrapper extends BaseWrapper {
    public ValueWrapper(Object obj) {
        super(obj);
    }
}
