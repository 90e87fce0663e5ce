/*
 * Forwards info-window clicks from the remote map. It reads the marker binder and wraps it in a
 * Marker, finds the info-window shape for that marker in the host's shape list, and calls that
 * shape's click handler with the marker. The stub must be an InfoWindowClickHost whose listener is
 * a ShapesHolderB.
 */
package maps.ipc;

import android.os.Parcel;

import compose.InfoWindowShape;
import compose.Shapes;
import compose.ShapesHolderB;
import func.OneArgFunction;
import internal.BinderStub;
import internal.MarkerDelegate;
import internal.MarkerDelegateFactory;
import lang.Checks;
import map.InfoWindowClickHost;
import map.ListenerHosts;
import model.Marker;
import util.ComposeUtils;

public abstract class OnInfoWindowClickListenerStub extends BinderStub implements OnInfoWindowClickListener {
    @Override
    public final boolean onTransact(int what, Parcel src, Parcel dst) {
        if (what == 1) {
            // MarkerDelegateFactory turns the incoming binder into the marker delegate used by the
            // Marker.
            MarkerDelegate delegate = MarkerDelegateFactory.fromBinder(src.readStrongBinder());
            ListenerHosts.InfoWindowClickListener listener = ((InfoWindowClickHost) this).listener;
            Marker marker = new Marker(delegate);
            Shapes shapes = ((ShapesHolderB) listener).content;
            Checks.checkNotNull(shapes, "");
            // Unlike the circle and polygon stubs, a missing shape or a shape without a click
            // handler is tolerated, and the call still replies success.
            InfoWindowShape shape = ComposeUtils.firstOrNull(shapes.shapes, marker);
            if (shape != null) {
                OneArgFunction onClick = shape.onInfoWindowClick;
                if (onClick != null) {
                    // The handler runs before the reply is written, so an exception from it skips
                    // the success header.
                    onClick.invoke(marker);
                }
            }
            dst.writeNoException();
            return true;
        }
        return false;
    }

    public OnInfoWindowClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }
}
