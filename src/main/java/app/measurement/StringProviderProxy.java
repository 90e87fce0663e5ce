/*
 * Wraps an IBinder as a StringProvider proxy by passing the base class a fixed interface
 * descriptor string and the value 1.
 */
package app.measurement;

import android.os.IBinder;

import app.location.AbstractServiceProxy;

public final class StringProviderProxy extends AbstractServiceProxy implements StringProvider {
    public StringProviderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IStringProvider", 1);
    }
}
