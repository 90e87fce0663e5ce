/*
 * Binder proxy bound to the fused location provider callback descriptor in mode 0, adding no calls
 * beyond AbstractServiceProxy.
 */
package app.location;

import android.os.IBinder;

public final class FusedLocationProviderCallbackProxy extends AbstractServiceProxy implements FusedLocationCallback {
    public FusedLocationProviderCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 0);
    }
}
