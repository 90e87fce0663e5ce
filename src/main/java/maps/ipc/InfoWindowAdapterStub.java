/*
 * Answers info-window requests that arrive over binder with views built by the app's adapter.
 * Transaction codes 1 and 2 each read a marker binder, wrap it in a MapMarker, and ask the adapter
 * for either the whole window or just its contents. The resulting view goes back wrapped in a
 * ValueWrapper and written as a strong interface. Any other code returns false.
 */
package maps.ipc;

import android.os.Parcel;
import android.view.View;

import mapsapi.InfoWindowAdapterBridge;
import mapsinternal.BinderStub;
import mapsinternal.MarkerDelegate;
import mapsinternal.MarkerDelegateStub;
import mapsinternal.ParcelHelper;
import model.MapMarker;
import wrapper.ValueWrapper;

public abstract class InfoWindowAdapterStub extends BinderStub implements InfoWindowAdapter {
    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out) {
        switch (code) {
            case 1: {
                // Both codes read the same payload, a single marker binder, and differ only in
                // which adapter method builds the view.
                MarkerDelegate wrapper = MarkerDelegateStub.asInterface(in.readStrongBinder());
                // The cast requires every concrete subclass to be an InfoWindowAdapterBridge,
                // since the adapter is reached through it.
                View view = ((InfoWindowAdapterBridge) this).adapter.windowView(new MapMarker(wrapper));

                ValueWrapper wrapped = new ValueWrapper<>(view);

                // The no-exception header is written before the view binder, so the caller reads
                // the status first.
                out.writeNoException();
                ParcelHelper.writeStrongInterface(out, wrapped);

                return true;
            }
            case 2: {
                MarkerDelegate wrapper = MarkerDelegateStub.asInterface(in.readStrongBinder());
                View view = ((InfoWindowAdapterBridge) this).adapter.contentsView(new MapMarker(wrapper));

                ValueWrapper wrapped = new ValueWrapper<>(view);

                out.writeNoException();
                ParcelHelper.writeStrongInterface(out, wrapped);

                return true;
            }
        }
        return false;
    }

    public InfoWindowAdapterStub() {
        // The descriptor must match the one the remote caller puts on each request.
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }
}
