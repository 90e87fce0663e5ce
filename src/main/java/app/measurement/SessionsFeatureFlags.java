/*
 * Creates three session config flags from one factory bound to ConfigSource, each defaulting to
 * true, when the class initializes. Only the reset-and-enable check flag is kept, and isEnabled
 * reads it on each call; init does nothing.
 */
package app.measurement;

public final class SessionsFeatureFlags implements FeatureFlags {

	public static final ConfigFlag sessionsCheckOnReset;

	static {
		ConfigFlagFactory factory = new ConfigFlagFactory(ConfigSource.get());
		sessionsCheckOnReset = (ConfigFlag) factory.createFlag("measurement.client.sessions.check_on_reset_and_enable2", true);
		factory.createFlag("measurement.client.sessions.check_on_startup", true);
		factory.createFlag("measurement.client.sessions.start_session_before_view_screen", true);
	}

	@Override
	public final boolean isEnabled() {
		// Unboxes the flag's current value, so a null value would throw NullPointerException.
		return ((Boolean) sessionsCheckOnReset.get()).booleanValue();
	}

	@Override
	public final void init() {
	}
}
