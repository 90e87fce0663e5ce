/*
 * Declares two suspend geocoding calls: address plus region to a location, and latitude plus
 * longitude to a location.
 */
package app.lead.data

import com.renreren.model.location.LocationResponse
import com.renreren.shared.result.Result

interface LocationRepository {
    suspend fun getLatLong(
        address: String,
        region: String
    ): Result<LocationResponse>

    suspend fun getPostalCode(
        latitude: String,
        longitude: String
    ): Result<LocationResponse>
}
