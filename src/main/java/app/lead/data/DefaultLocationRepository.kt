/*
 * Implements LocationRepository over GeocodingApi. Each request runs through the inherited
 * execute. On success the response's inner data is unwrapped, while Error and Loading results are
 * returned unchanged.
 */
package app.lead.data

import api2.GeocodingApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.location.LocationResponse
import com.renreren.shared.result.Result

class DefaultLocationRepository(
    private val dataSource: GeocodingApi,
    mContextHolder: CoroutineContextHolder
) : RemoteRepository(
    mContextHolder
), LocationRepository {

    override suspend fun getLatLong(
        address: String,
        region: String
    ): Result<LocationResponse> {
        // The region argument is sent as the API's resultType, and the call is wrapped in execute
        // so its outcome can be matched as a Result below.
        val remoteResponse = execute {
            dataSource.geocodeAddress(
                address = address,
                resultType = region
            )
        }

        return when (remoteResponse) {
            is Result.Success -> Result.Success(remoteResponse.data.data)

            is Result.Error -> remoteResponse
            is Result.Loading -> remoteResponse
        }
    }

    override suspend fun getPostalCode(
        latitude: String,
        longitude: String
    ): Result<LocationResponse> {
        val remoteResponse = execute {
            // Coordinates are joined as "latitude,longitude": for example, "12.97" and "77.59"
            // become "12.97,77.59". resultType is left null for this reverse lookup.
            dataSource.reverseGeocode(
                latlng = "$latitude,$longitude",
                resultType = null
            )
        }

        return when (remoteResponse) {
            is Result.Success -> Result.Success(remoteResponse.data.data)
            is Result.Error -> remoteResponse
            is Result.Loading -> remoteResponse
        }
    }

}
