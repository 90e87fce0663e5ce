/*
 * Stand-in for the platform geocoder on the Android host (Robolectric), installed by
 * src/test/resources/robolectric.properties (shadows=) for the tests and the start command.
 * On a phone android.location.Geocoder asks Google's location service, which cannot run here
 * (Robolectric's own ShadowGeocoder leaves the name lookup to the platform, which then times out).
 * This shadow answers from a small table of Indian postal codes and the centres of their areas;
 * the reverse lookup gives the nearest entry within 50 km. The app keeps the platform class.
 */
package stubs.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class TableGeocoderShadow {

    private static final class Place {
        final String postalCode, locality, state;
        final double lat, lng;

        Place(String postalCode, String locality, String state, double lat, double lng) {
            this.postalCode = postalCode;
            this.locality = locality;
            this.state = state;
            this.lat = lat;
            this.lng = lng;
        }
    }

    private static final List<Place> PLACES = List.of(
            new Place("400001", "Mumbai", "Maharashtra", 18.9388, 72.8354),
            new Place("411001", "Pune", "Maharashtra", 18.5204, 73.8567),
            new Place("440001", "Nagpur", "Maharashtra", 21.1458, 79.0882),
            new Place("110001", "New Delhi", "Delhi", 28.6328, 77.2197),
            new Place("560001", "Bengaluru", "Karnataka", 12.9716, 77.5946),
            new Place("600001", "Chennai", "Tamil Nadu", 13.0827, 80.2707),
            new Place("700001", "Kolkata", "West Bengal", 22.5726, 88.3639),
            new Place("500001", "Hyderabad", "Telangana", 17.3850, 78.4867));

    private Locale locale = Locale.getDefault();

    @Implementation
    protected void __constructor__(Context context, Locale locale) {
        this.locale = locale;
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    private Address toAddress(Place p) {
        Address a = new Address(locale);
        a.setPostalCode(p.postalCode);
        a.setLocality(p.locality);
        a.setAdminArea(p.state);
        a.setCountryCode("IN");
        a.setLatitude(p.lat);
        a.setLongitude(p.lng);
        return a;
    }

    /** The places whose postal code or town is the name; at most maxResults. */
    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        String name = locationName.trim();
        List<Address> out = new ArrayList<>();
        for (Place p : PLACES) {
            if (out.size() < maxResults && (p.postalCode.equals(name) || p.locality.equalsIgnoreCase(name))) {
                out.add(toAddress(p));
            }
        }
        return out;
    }

    /** The nearest place to the point, if one lies within 50 km; at most maxResults. */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Comparator<Place> byDistance = Comparator.comparingDouble(p -> km(p, latitude, longitude));
        List<Address> out = new ArrayList<>();
        PLACES.stream().filter(p -> km(p, latitude, longitude) <= 50.0).sorted(byDistance)
                .limit(maxResults).forEach(p -> out.add(toAddress(p)));
        return out;
    }

    @Implementation(minSdk = 33)
    protected void getFromLocationName(String locationName, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocationName(locationName, maxResults));
    }

    @Implementation(minSdk = 33)
    protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
    }

    private static double km(Place p, double latitude, double longitude) {
        double dLat = (p.lat - latitude) * 111.0;
        double dLng = (p.lng - longitude) * 111.0 * Math.cos(Math.toRadians(latitude));
        return Math.sqrt(dLat * dLat + dLng * dLng);
    }
}
