/*
 * Stand-in for Google Play services' fused location provider on the Android host (Robolectric),
 * for the tests that install it (@Config(shadows=..., instrumentedPackages="com.google.android.gms.location")).
 * On a phone LocationServices.getFusedLocationProviderClient(...) talks to Play services, which
 * cannot run here: the client's tasks never complete. This shadow answers from the platform
 * LocationManager instead (Robolectric's ShadowLocationManager holds the fixes a test simulates):
 * the last location is the newest last known fix of the enabled providers (null when there is none);
 * a current location is that fix, and stays pending while there is none, as without Play services.
 * The app keeps the Play-services classes.
 */
package stubs.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class LastKnownLocationShadow {

    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        Context app = context.getApplicationContext();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLastLocation":
                            return Tasks.forResult(lastKnown(app));
                        case "getCurrentLocation": {
                            Location fix = lastKnown(app);
                            return fix != null ? Tasks.forResult(fix) : new TaskCompletionSource<Location>().getTask();
                        }
                        case "toString":
                            return "LastKnownLocationClient";
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            // updates, mock mode, flushes: nothing happens, as without Play services
                            return Task.class.isAssignableFrom(method.getReturnType()) ? new TaskCompletionSource<>().getTask() : null;
                    }
                });
    }

    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return getFusedLocationProviderClient((Context) activity);
    }

    private static Location lastKnown(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location fix;
            try {
                fix = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                fix = null;
            }
            if (fix != null && (best == null || fix.getTime() > best.getTime())) best = fix;
        }
        return best;
    }
}
