/*
 * Forwards an info-window-close event from the map to the composed marker it belongs to. For code
 * 1 it reads a marker binder, wraps it in a MapMarker, and reaches the MapHost through the
 * bridge's listener. It then looks up that marker's MarkerNode among the host's nodes and, when
 * one exists, runs its onInfoWindowClose callback with the marker.
 */
package maps.ipc;

import android.os.Parcel;

import compose.ComposeUtils;
import functions.OneArgCallback;
import mapsapi.InfoWindowCloseBridge;
import mapsapi.MapController;
import mapscompose.InfoWindowCloseHandler;
import mapscompose.MapHost;
import mapscompose.MarkerNode;
import mapsinternal.BinderStub;
import mapsinternal.MarkerDelegate;
import mapsinternal.MarkerDelegateStub;
import model.MapMarker;
import runtime.NullChecks;

public abstract class OnInfoWindowCloseListenerStub extends BinderStub implements OnMarkerDragListener {
    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out) {
        if (code == 1) {
            final MarkerDelegate wrapper = MarkerDelegateStub.asInterface(in.readStrongBinder());
            // The two casts assume this stub is an InfoWindowCloseBridge whose listener is an
            // InfoWindowCloseHandler; any other pairing throws ClassCastException.
            MapController.InfoWindowCloseListener owner = ((InfoWindowCloseBridge) this).listener;
            final MapMarker marker = new MapMarker(wrapper);
            MapHost host = ((InfoWindowCloseHandler) owner).host;
            NullChecks.checkNotNull(host, "this$0");
            // A marker with no matching node, or a node without a close callback, is skipped
            // without error.
            MarkerNode cbs = ComposeUtils.findMarkerNode(host.nodes, marker);
            if (cbs != null) {
                OneArgCallback function1 = cbs.onInfoWindowClose;
                if (function1 != null) {
                    function1.invoke(marker);
                }
            }
            // Success is written whether or not a callback ran, so an unknown marker never comes
            // back to the caller as a failure.
            out.writeNoException();
            return true;
        }
        return false;
    }

    public OnInfoWindowCloseListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener");
    }
}
