/*
 * Runs one of two deferred calls on the host's measurement service, choosing by kind and casting
 * payload to the type that call needs.
 */
package app.measurement;

import android.os.Bundle;

import java.util.Objects;

public final class MeasurementTask extends TaskBase {
    public final int kind;
    public final MeasurementHost host;
    public final Object payload;

    public MeasurementTask(MeasurementHost host, Object payload, int kind) {
        super(host, true);
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    // kind 0 sets a conditional user property from a Bundle; any other kind ends ad unit exposure
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MeasurementService measurementService = host.service;
                // Throws a NullPointerException if the host has no service, before payload is
                // cast.
                Objects.requireNonNull(measurementService, "null reference");
                measurementService.setConditionalUserProperty((Bundle) payload, timestamp);
                return;
            default:
                MeasurementService measurementService2 = host.service;
                Objects.requireNonNull(measurementService2, "null reference");
                // Every kind other than 0 reaches this call, so payload must then be a String or
                // the cast throws ClassCastException.
                measurementService2.endAdUnitExposure((String) payload, elapsedTimestamp);
                return;
        }
    }
}
