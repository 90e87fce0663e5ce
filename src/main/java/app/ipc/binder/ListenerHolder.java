/*
 * Holds one shared OptionsListener and a one-element array containing that same instance.
 */
package app.ipc.binder;

import options.OptionsListener;

public final class ListenerHolder {
    public static final OptionsListener defaultListener = new OptionsListener();
    public static final OptionsListener[] listeners = new OptionsListener[]{ defaultListener };
}
