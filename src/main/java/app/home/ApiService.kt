/*
 * Defines the suspend network calls of the home area; each takes a Payload and returns a Result
 * wrapping a typed model, covering the home screen, request lifecycle actions, QR and balance
 * data, user profile, document types, relationships, UPI data and transaction info.
 */
package app.home

import com.renreren.model.CommonResponse
import com.renreren.model.DocumentTypeResponse
import com.renreren.model.Home
import com.renreren.model.MakeTransactionInfo
import com.renreren.model.UserProfile
import com.renreren.model.home.BalancePoints
import com.renreren.model.home.BtQrData
import com.renreren.model.home.RelationShips
import com.renreren.model.home.UPIData
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface ApiService {
    suspend fun fetchHome(payload: Payload): Result<Home>
    /**
     * Submit, confirm, cancel, update and postAction all share CommonResponse as their result
     * model.
     */
    suspend fun submitRequest(payload: Payload): Result<CommonResponse>
    suspend fun confirmRequest(payload: Payload): Result<CommonResponse>
    suspend fun postAction(payload: Payload): Result<CommonResponse>
    suspend fun fetchBtQrData(payload: Payload): Result<BtQrData>
    suspend fun fetchBalancePoints(payload: Payload): Result<BalancePoints>
    suspend fun cancelRequest(payload: Payload): Result<CommonResponse>
    suspend fun fetchUserProfile(payload: Payload): Result<UserProfile>
    suspend fun updateRequest(payload: Payload): Result<CommonResponse>
    suspend fun fetchDocumentTypes(payload: Payload): Result<DocumentTypeResponse>
    suspend fun fetchRelationships(payload: Payload): Result<RelationShips>
    suspend fun fetchUpiData(payload: Payload): Result<UPIData>
    suspend fun fetchTransactionInfo(payload: Payload): Result<MakeTransactionInfo>
}
