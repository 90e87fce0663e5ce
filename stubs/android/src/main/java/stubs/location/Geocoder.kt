/*
 * Stand-in for the platform geocoder (android.location.Geocoder). On a phone its answers come from
 * Google's location service, which cannot run here; this one answers from a small table of Indian
 * postal codes and the centres of their areas. The reverse lookup gives the nearest entry within
 * 50 km. Callers import it under the platform class's name.
 */
package stubs.location

import android.content.Context
import android.location.Address
import java.util.Locale
import kotlin.math.cos
import kotlin.math.sqrt

class Geocoder(private val context: Context, private val locale: Locale) {

    private class Place(val postalCode: String, val locality: String, val state: String, val lat: Double, val lng: Double)

    private fun Place.toAddress() = Address(locale).also {
        it.postalCode = postalCode
        it.locality = locality
        it.adminArea = state
        it.countryCode = "IN"
        it.latitude = lat
        it.longitude = lng
    }

    /** The places whose postal code or town is [locationName]; at most [maxResults]. */
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> {
        val name = locationName.trim()
        return PLACES.filter { it.postalCode == name || it.locality.equals(name, ignoreCase = true) }
            .take(maxResults).map { it.toAddress() }
    }

    /** The nearest place to the point, if one lies within 50 km; at most [maxResults]. */
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        fun km(p: Place): Double {
            val dLat = (p.lat - latitude) * 111.0
            val dLng = (p.lng - longitude) * 111.0 * cos(Math.toRadians(latitude))
            return sqrt(dLat * dLat + dLng * dLng)
        }
        return PLACES.filter { km(it) <= 50.0 }.sortedBy(::km).take(maxResults).map { it.toAddress() }
    }

    private companion object {
        val PLACES = listOf(
            Place("400001", "Mumbai", "Maharashtra", 18.9388, 72.8354),
            Place("411001", "Pune", "Maharashtra", 18.5204, 73.8567),
            Place("440001", "Nagpur", "Maharashtra", 21.1458, 79.0882),
            Place("110001", "New Delhi", "Delhi", 28.6328, 77.2197),
            Place("560001", "Bengaluru", "Karnataka", 12.9716, 77.5946),
            Place("600001", "Chennai", "Tamil Nadu", 13.0827, 80.2707),
            Place("700001", "Kolkata", "West Bengal", 22.5726, 88.3639),
            Place("500001", "Hyderabad", "Telangana", 17.3850, 78.4867),
        )
    }
}
