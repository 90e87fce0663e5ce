/*
 * Routes an info-window long-click from the map to the matching composed marker's callback. For
 * code 1 it turns the incoming marker binder into a MapMarker and reaches the MapHost through the
 * bridge's listener. It then searches the host's nodes for that marker and invokes the node's
 * onInfoWindowLongClick callback if both the node and the callback exist.
 */
package maps.ipc;

import android.os.Parcel;

import compose.ComposeUtils;
import functions.OneArgCallback;
import mapsapi.InfoWindowLongClickBridge;
import mapsapi.MapController;
import mapscompose.InfoWindowLongClickHandler;
import mapscompose.MapHost;
import mapscompose.MarkerNode;
import mapsinternal.BinderStub;
import mapsinternal.MarkerDelegate;
import mapsinternal.MarkerDelegateStub;
import model.MapMarker;
import runtime.NullChecks;

public abstract class OnInfoWindowLongClickListenerStub extends BinderStub implements OnInfoWindowLongClickListener {
    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out) {
        if (code == 1) {
            final MarkerDelegate wrapper = MarkerDelegateStub.asInterface(in.readStrongBinder());
            // The stub must be an InfoWindowLongClickBridge and its listener an
            // InfoWindowLongClickHandler; otherwise these casts throw.
            MapController.InfoWindowLongClickListener owner = ((InfoWindowLongClickBridge) this).listener;
            final MapMarker marker = new MapMarker(wrapper);
            MapHost host = ((InfoWindowLongClickHandler) owner).host;
            NullChecks.checkNotNull(host, "this$0");
            // The same marker object is used for the lookup and passed to the callback, so the
            // callback sees the marker that matched.
            MarkerNode cbs = ComposeUtils.findMarkerNode(host.nodes, marker);
            if (cbs != null) {
                OneArgCallback function1 = cbs.onInfoWindowLongClick;
                if (function1 != null) {
                    function1.invoke(marker);
                }
            }
            // The reply reports success even when no node or callback was found.
            out.writeNoException();
            return true;
        }
        // Codes other than 1 return false, reporting the transaction as not handled here.
        return false;
    }

    public OnInfoWindowLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
    }
}
