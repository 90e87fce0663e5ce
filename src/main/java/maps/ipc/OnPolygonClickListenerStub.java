/*
 * Handles the remote map's polygon-click call. The polygon binder becomes a local PolygonDelegate
 * or a PolygonDelegateProxy, is wrapped in a Polygon, and is matched against the polygon shapes in
 * the host listener's list. The stub must be a PolygonClickHost whose listener is a ShapesHolderA,
 * the same holder type the circle stub uses. Code 1 either replies success on the first match or
 * throws NoSuchElementException; other codes return false.
 */
package maps.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.NoSuchElementException;
import java.util.Objects;

import compose.PolygonShape;
import compose.Shape;
import compose.Shapes;
import compose.ShapesHolderA;
import internal.BinderStub;
import internal.PolygonDelegate;
import internal.PolygonDelegateProxy;
import lang.Checks;
import map.ListenerHosts;
import map.PolygonClickHost;
import model.Polygon;

public abstract class OnPolygonClickListenerStub extends BinderStub implements OnPolygonClickListener {
    @Override
    public final boolean onTransact(int what, Parcel src, Parcel dst) {
        if (what == 1) {
            IBinder binder = src.readStrongBinder();
            PolygonDelegate delegate;
            // A null binder leaves the delegate null, but a Polygon is still built around it.
            if (binder == null) {
                delegate = null;
            } else {
                // The same-process object is used directly when the descriptor matches; otherwise
                // calls go through the proxy.
                IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
                delegate = iface instanceof PolygonDelegate ? (PolygonDelegate) iface : new PolygonDelegateProxy(binder);
            }
            ListenerHosts.PolygonClickListener listener = ((PolygonClickHost) this).listener;
            Polygon polygon = new Polygon(delegate);
            Shapes shapes = ((ShapesHolderA) listener).content;
            // The list must be set on the listener before any polygon click arrives.
            Checks.checkNotNull(shapes, "");
            // Looks up the shape of the clicked polygon; no match throws.
            for (Object item : shapes.shapes) {
                Shape shape = (Shape) item;
                int matches;
                // Each entry is tested in list order, and non-polygon shapes never match.
                if (shape instanceof PolygonShape) {
                    Objects.requireNonNull((PolygonShape) shape);
                    if (Checks.areEqual(null, polygon)) {
                        matches = 1;
                    } else {
                        matches = 0;
                    }
                } else {
                    matches = 0;
                }
                if (matches != 0) {
                    if (item instanceof PolygonShape) {
                        PolygonShape polygonShape = (PolygonShape) item;
                    }
                    // The success reply is written for the first match, so duplicates later in the
                    // list are ignored.
                    dst.writeNoException();
                    return true;
                }
            }
            // With no matching entry the exception leaves onTransact, and no reply header is
            // written.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        return false;
    }

    public OnPolygonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }
}
