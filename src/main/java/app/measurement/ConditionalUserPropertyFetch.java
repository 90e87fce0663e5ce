/*
 * Task that asks the measurement host's service for conditional user properties matching an origin
 * and name, with the listener passed as the callback for the results. The other entry point hands
 * that same callback a null result without consulting the service.
 */
package app.measurement;

import java.util.Objects;

public final class ConditionalUserPropertyFetch extends TaskBase {

	public final MeasurementHost appMeasurement;
	public final String origin;
	public final String name;
	public final S3FileDataSource callback;

	public ConditionalUserPropertyFetch(MeasurementHost appMeasurement, String origin, String name, S3FileDataSource listener) {
		super(appMeasurement, true);
		this.appMeasurement = appMeasurement;
		this.origin = origin;
		this.name = name;
		this.callback = listener;
	}

	@Override
	public final void fetchConditionalProperties() {
		MeasurementService service = this.appMeasurement.service;
		// Throws NullPointerException when the host has no service yet, so the fetch needs a bound
		// service.
		Objects.requireNonNull(service, "null reference");
		service.getConditionalUserProperties(this.origin, this.name, this.callback);
	}

	@Override
	public final void deliverResult() {
		this.callback.onResult(null);
	}
}
