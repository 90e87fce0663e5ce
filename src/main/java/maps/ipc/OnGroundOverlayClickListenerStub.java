/*
 * Handles the remote map's ground-overlay click. It turns the sent binder into a
 * GroundOverlayDelegate, either the local object or a proxy, wraps that in a GroundOverlay, and
 * searches the host listener's shapes for a matching ground-overlay shape. The stub must be a
 * GroundOverlayClickHost, and its listener must be a ShapesHolderB with content set. Only code 1
 * is handled; it either replies success on a match or throws NoSuchElementException.
 */
package maps.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.NoSuchElementException;
import java.util.Objects;

import compose.GroundOverlayShape;
import compose.Shape;
import compose.Shapes;
import compose.ShapesHolderB;
import internal.BinderStub;
import internal.GroundOverlayDelegate;
import internal.GroundOverlayDelegateProxy;
import lang.Checks;
import map.GroundOverlayClickHost;
import map.ListenerHosts;
import model.GroundOverlay;

public abstract class OnGroundOverlayClickListenerStub extends BinderStub implements OnGroundOverlayClickListener {
    @Override
    public final boolean onTransact(int what, Parcel src, Parcel dst) {
        if (what == 1) {
            IBinder binder = src.readStrongBinder();
            GroundOverlayDelegate delegate;
            // A null binder is allowed and gives a GroundOverlay with a null delegate.
            if (binder == null) {
                delegate = null;
            } else {
                // queryLocalInterface returns the in-process object when caller and stub share a
                // process; otherwise GroundOverlayDelegateProxy wraps the raw binder.
                IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
                delegate = iface instanceof GroundOverlayDelegate ? (GroundOverlayDelegate) iface : new GroundOverlayDelegateProxy(binder);
            }
            ListenerHosts.GroundOverlayClickListener listener = ((GroundOverlayClickHost) this).listener;
            GroundOverlay groundOverlay = new GroundOverlay(delegate);
            Shapes shapes = ((ShapesHolderB) listener).content;
            // The content list has to be present before iterating; the null check stops a missing
            // list here.
            Checks.checkNotNull(shapes, "");
            // Looks up the shape of the clicked ground overlay; no match throws.
            for (Object item : shapes.shapes) {
                Shape shape = (Shape) item;
                int matches;
                // Shapes of other kinds, such as circles or polygons in the same list, are passed
                // over as non-matches.
                if (shape instanceof GroundOverlayShape) {
                    Objects.requireNonNull((GroundOverlayShape) shape);
                    if (Checks.areEqual(null, groundOverlay)) {
                        matches = 1;
                    } else {
                        matches = 0;
                    }
                } else {
                    matches = 0;
                }
                if (matches != 0) {
                    if (item instanceof GroundOverlayShape) {
                        GroundOverlayShape groundOverlayShape = (GroundOverlayShape) item;
                    }
                    // A success header is written for the first match only, and the method returns
                    // at once.
                    dst.writeNoException();
                    return true;
                }
            }
            // Reached when the list is empty or holds no matching ground-overlay shape; the binder
            // caller then sees the exception instead of a success reply.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        return false;
    }

    public OnGroundOverlayClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener");
    }
}
