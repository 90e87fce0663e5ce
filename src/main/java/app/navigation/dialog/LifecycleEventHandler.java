/*
 * Lifecycle observer whose behaviour is chosen by kind, with target cast to the type that kind
 * expects. Kind 1 sets a StartStopFlag's started on ON_START and clears it on ON_STOP. Kind 0
 * keeps dialog fragments in step with a DialogNavigator's back stack: a dialog created with no
 * matching entry is dismissed, and one that stops after being hidden pops its entry. Every other
 * kind refreshes a LocationPermissionsState on ON_START. A target of the wrong type for its kind
 * throws ClassCastException on the first event.
 */
package app.navigation.dialog;

import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

import kp.s_2;

import lifecycle.StartStopFlag;

import permissions.LocationPermissionsState;

import app.lifecycle.h_2;

public final class LifecycleEventHandler implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleEventHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch ( this.kind ){
            case 1:
                // The cast is repeated on every event; nothing is cached between calls.
                StartStopFlag startStopFlag = (StartStopFlag)this.target;
                Intrinsics.checkNotNullParameter(startStopFlag, "this$0");
                if (event == Lifecycle.Event.ON_START) {
                    startStopFlag.started = true;
                    return;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    startStopFlag.started = false;
                    return;
                } else {
                    return;
                }
            case 0:
                final DialogNavigator dialogNavigator;
                dialogNavigator = (DialogNavigator) this.target;
                Intrinsics.checkNotNullParameter(dialogNavigator, "this$0");
                boolean missing = false;
                if (event == Lifecycle.Event.ON_CREATE) {
                    DialogFragment dialogFragment = (DialogFragment) source;
                    final Iterator it = ((Iterable) dialogNavigator.getViewModel().backStack.getValue()).iterator();
                    // Looks for a back stack entry that belongs to this dialog; missing stays false when one is found
                    loop0:

                    do {
                        while (it.hasNext()) {
                            if (Intrinsics.areEqual(((h_2) it.next()).D, dialogFragment.getTag())) {
                                break loop0;
                            }
                        }
                        // Reached only when the iterator runs out without a match; the enclosing
                        // do-while runs once and serves only as a labelled exit.
                        missing = true;
                        break;
                    } while (true);

                    // A dialog with no entry whose D equals its tag is dismissed as soon as it is
                    // created, leaving the back stack unchanged.
                    if (missing) {
                        dialogFragment.dismiss();
                        return;
                    }
                    return;
                }
                if (event == Lifecycle.Event.ON_STOP) {
                    DialogFragment dialogFragment = (DialogFragment) source;
                    // A stop while the dialog is still showing pops nothing; only a stop after the
                    // dialog was hidden reaches the back stack.
                    if (dialogFragment.requireDialog().isShowing()) {
                        return;
                    }
                    final List list = (List) dialogNavigator.getViewModel().backStack.getValue();
                    // Walks from the end so that, when several entries share the tag, the last one
                    // is chosen.
                    ListIterator listIterator = list.listIterator(list.size());
                    Object next;
                    while (true) {
                        if (!listIterator.hasPrevious()) {
                            next = null;
                            break;
                        }
                        next = listIterator.previous();
                        if (Intrinsics.areEqual(((h_2) next).D, dialogFragment.getTag())) {
                            break;
                        }
                    }
                    if (next == null) {
                        throw new IllegalStateException("Dialog " + dialogFragment + " has already been popped off of the Navigation back stack");
                    } else {
                        final h_2 beingPopped = (h_2) next;
                        // A mismatch with s_2.b0(list) only adds an info log; the pop below runs
                        // either way.
                        if (!Intrinsics.areEqual(s_2.b0(list), beingPopped)) {
                            Log.i("DialogFragmentNavigator", "Dialog " + dialogFragment + " was dismissed while it was not the top of the back stack, popping all dialogs above this dismissed dialog");
                        }
                        dialogNavigator.popBackStack(beingPopped, false);
                        return;
                    }
                }
                return;
            default:
                LocationPermissionsState locationPermissionsState = (LocationPermissionsState)this.target;
                Intrinsics.checkNotNullParameter(locationPermissionsState, "$locationPermissionsState");
                // Only ON_START triggers a refresh; every other event is ignored.
                switch (event) {
                    case ON_START:
                        locationPermissionsState.refresh();
                        break;
                }
        }

    }
}
