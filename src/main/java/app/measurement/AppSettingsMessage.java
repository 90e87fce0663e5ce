/*
 * Holds an app instance id, an enabled flag and nested details and settings messages, with one
 * shared default instance built and registered once in the static block. Presence is tracked in
 * bitField: bit 1 for settings, 2 for details, 4 for the flag and 8 for the instance id, and the
 * static setter shown here sets only bit 8. The nested-message getters fall back to their type's
 * default instance, so they never return null.
 */
package app.measurement;

public final class AppSettingsMessage extends ProtoMessage<AppSettingsMessage, Builder> implements MessageOrBuilder {
    private static final AppSettingsMessage DEFAULT_INSTANCE;
    private String appInstanceId;
    private int bitField;
    private boolean enabled;
    private AppDetails details;
    private AppSettings settings;

    static {
        AppSettingsMessage message = new AppSettingsMessage();
        DEFAULT_INSTANCE = message;
        ProtoMessage.registerDefaultInstance(AppSettingsMessage.class, message);
    }

    public AppSettingsMessage() {
        // Starts as an empty string rather than null, so getAppInstanceId returns a string before
        // any set.
        this.appInstanceId = "";
    }

    public static AppSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AppSettingsMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches message operations by method index
    @Override
    public final Object dynamicMethod(int method) {
        // Indexes are shifted down by one: method 1 returns byte 1, method 4 a fresh message, 5 a
        // new builder and 6 the shared default, while 2 and any unknown value give null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                AppSettingsMessage appSettingsMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(appSettingsMessage, "", objArr);
            case 3:
                return new AppSettingsMessage();
            case 4:
                return new Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final AppDetails getDetails() {
        AppDetails appDetails = this.details;
        return appDetails == null ? AppDetails.getDefaultInstance() : appDetails;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean hasSettings() {
        return (this.bitField & 1) != 0;
    }

    public final AppSettings getSettings() {
        AppSettings appSettings = this.settings;
        return appSettings == null ? AppSettings.getDefaultInstance() : appSettings;
    }

    public final boolean hasDetails() {
        return (this.bitField & 2) != 0;
    }

    public final boolean hasFlag() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasAppInstanceId() {
        return (this.bitField & 8) != 0;
    }

    public final String getAppInstanceId() {
        return this.appInstanceId;
    }

    public static void setAppInstanceId(AppSettingsMessage appSettingsMessage, String str) {
        // The bit is set whatever the value, so hasAppInstanceId becomes true even after storing
        // an empty string.
        appSettingsMessage.bitField |= 8;
        appSettingsMessage.appInstanceId = str;
    }
}
