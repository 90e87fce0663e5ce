/*
 * Declares two GET lookups against a JSON endpoint whose path carries a fixed key query. One
 * reverse-geocodes a latlng string and the other geocodes an address, and both take a result_type
 * filter.
 */
package api2

import com.renreren.model.location.LocationResponse
import com.renreren.shared.result.ResultData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GeocodingApi {

    @GET("json?key=YOUR_GOOGLE_MAPS_API_KEY")
    suspend fun reverseGeocode(
        @Query("latlng") latlng: String?,
        @Query("result_type") resultType: String?
    ): Response<ResultData<LocationResponse>>


    @GET("json?key=YOUR_GOOGLE_MAPS_API_KEY")
    suspend fun geocodeAddress(
        @Query("address") address: String?,
        @Query("result_type") resultType: String?
    ): Response<ResultData<LocationResponse>>
}
