/*
 * Handles the remote map's polyline-click call. It resolves the polyline binder to a local
 * delegate or a PolylineDelegateProxy and wraps it in a Polyline. It then walks the host
 * listener's shapes looking for a matching polyline shape. The stub must be a PolylineClickHost
 * whose listener is a ShapesHolderB, the same holder type used by the ground-overlay and
 * info-window stubs. A match replies success, no match throws NoSuchElementException, and unknown
 * codes return false.
 */
package maps.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.NoSuchElementException;
import java.util.Objects;

import compose.PolylineShape;
import compose.Shape;
import compose.Shapes;
import compose.ShapesHolderB;
import internal.BinderStub;
import internal.PolylineDelegate;
import internal.PolylineDelegateProxy;
import lang.Checks;
import map.ListenerHosts;
import map.PolylineClickHost;
import model.Polyline;

public abstract class OnPolylineClickListenerStub extends BinderStub implements OnPolylineClickListener {
    @Override
    public final boolean onTransact(int what, Parcel src, Parcel dst) {
        if (what == 1) {
            IBinder binder = src.readStrongBinder();
            PolylineDelegate delegate;
            // The binder may be null; a Polyline is then created around a null delegate.
            if (binder == null) {
                delegate = null;
            } else {
                IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
                // A local PolylineDelegate is used as is; a remote binder gets a proxy.
                delegate = iface instanceof PolylineDelegate ? (PolylineDelegate) iface : new PolylineDelegateProxy(binder);
            }
            ListenerHosts.PolylineClickListener listener = ((PolylineClickHost) this).listener;
            Polyline polyline = new Polyline(delegate);
            Shapes shapes = ((ShapesHolderB) listener).content;
            // The content list is checked for null before it is iterated.
            Checks.checkNotNull(shapes, "");
            // Looks up the shape of the clicked polyline; no match throws.
            for (Object item : shapes.shapes) {
                Shape shape = (Shape) item;
                int matches;
                // Entries of any other shape class are skipped as non-matches.
                if (shape instanceof PolylineShape) {
                    Objects.requireNonNull((PolylineShape) shape);
                    if (Checks.areEqual(null, polyline)) {
                        matches = 1;
                    } else {
                        matches = 0;
                    }
                } else {
                    matches = 0;
                }
                if (matches != 0) {
                    if (item instanceof PolylineShape) {
                        PolylineShape polylineShape = (PolylineShape) item;
                    }
                    // Returning on the first hit means the order of the list decides which entry
                    // wins.
                    dst.writeNoException();
                    return true;
                }
            }
            // An empty list or no matching polyline shape ends here, and the binder caller
            // receives the exception.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        return false;
    }

    public OnPolylineClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
    }
}
