package app.logging;

import android.util.Log;

import java.util.Locale;
import java.util.Objects;

public final class PerfLogger {
    public static volatile PerfLogger instance;
    public boolean enabled = false;
    public final LogTarget logger;

    public PerfLogger() {
        synchronized (LogTarget.class) {
            if (LogTarget.sharedInstance == null) {
                LogTarget.sharedInstance = new LogTarget();
            }
            this.logger = LogTarget.sharedInstance;
        }
    }

    public static PerfLogger getInstance() {
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public final void debug(String message) {
        if (this.enabled) {
            Objects.requireNonNull(logger);
            Log.d("FirebasePerformance", message);
        }
    }

    public final void warn(String message) {
        if (this.enabled) {
            Objects.requireNonNull(logger);
            Log.w("FirebasePerformance", message);
        }
    }

    public final void infoFormat(String format, Object... args) {
        if (this.enabled) {
            String formatted = String.format(Locale.ENGLISH, format, args);
            LogTarget l = logger;
            Objects.requireNonNull(l);
            Log.i("FirebasePerformance", formatted);
        }
    }

    public final void errorFormat(String format, Object... args) {
        if (this.enabled) {
            String formatted = String.format(Locale.ENGLISH, format, args);
            LogTarget l = logger;
            Objects.requireNonNull(l);
            Log.e("FirebasePerformance", formatted);
        }
    }

    public final void warnFormat(String format, Object... args) {
        if (this.enabled) {
            String formatted = String.format(Locale.ENGLISH, format, args);
            LogTarget l = logger;
            Objects.requireNonNull(l);
            Log.w("FirebasePerformance", formatted);
        }
    }

    public final void debugFormat(String format, Object... args) {
        if (this.enabled) {
            String formatted = String.format(Locale.ENGLISH, format, args);
            LogTarget l = logger;
            Objects.requireNonNull(l);
            Log.d("FirebasePerformance", formatted);
        }
    }

    public final void info(String message) {
        if (this.enabled) {
            Objects.requireNonNull(logger);
            Log.i("FirebasePerformance", message);
        }
    }
}
