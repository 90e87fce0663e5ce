/*
 * Handles the remote map's circle-click call. It resolves the sent circle binder to a local
 * delegate or a proxy and wraps it in a Circle, then scans the host listener's shape list for a
 * matching circle shape. The stub must be a CircleClickHost whose listener is a ShapesHolderA with
 * content set. A match writes a success reply; no match throws NoSuchElementException; and codes
 * other than 1 return false.
 */
package maps.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.NoSuchElementException;
import java.util.Objects;

import compose.CircleShape;
import compose.Shape;
import compose.Shapes;
import compose.ShapesHolderA;
import internal.BinderStub;
import internal.CircleDelegate;
import internal.CircleDelegateProxy;
import lang.Checks;
import map.CircleClickHost;
import map.ListenerHosts;
import model.Circle;

public abstract class OnCircleClickListenerStub extends BinderStub implements OnCircleClickListener {
    @Override
    public final boolean onTransact(int what, Parcel src, Parcel dst) {
        if (what == 1) {
            IBinder binder = src.readStrongBinder();
            CircleDelegate delegate;
            // A null binder still produces a Circle, wrapping a null delegate.
            if (binder == null) {
                delegate = null;
            } else {
                // A binder from the same process yields its local CircleDelegate; otherwise a
                // CircleDelegateProxy forwards calls across the binder.
                IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
                delegate = iface instanceof CircleDelegate ? (CircleDelegate) iface : new CircleDelegateProxy(binder);
            }
            ListenerHosts.CircleClickListener listener = ((CircleClickHost) this).listener;
            Circle circle = new Circle(delegate);
            Shapes shapes = ((ShapesHolderA) listener).content;
            // The shape list is checked for null before the scan, so a host without content fails
            // here rather than inside the loop.
            Checks.checkNotNull(shapes, "");
            // Looks up the shape of the clicked circle; no match throws.
            for (Object item : shapes.shapes) {
                Shape shape = (Shape) item;
                int matches;
                // Only CircleShape entries are compared with the clicked circle; every other shape
                // kind counts as no match.
                if (shape instanceof CircleShape) {
                    Objects.requireNonNull((CircleShape) shape);
                    if (Checks.areEqual(null, circle)) {
                        matches = 1;
                    } else {
                        matches = 0;
                    }
                } else {
                    matches = 0;
                }
                if (matches != 0) {
                    if (item instanceof CircleShape) {
                        CircleShape circleShape = (CircleShape) item;
                    }
                    // The first matching entry ends the scan with a success reply, so later
                    // duplicates are never reached.
                    dst.writeNoException();
                    return true;
                }
            }
            // An empty list, or one with no match, ends here, and the exception propagates to the
            // binder caller without a reply header.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        return false;
    }

    public OnCircleClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCircleClickListener");
    }
}
