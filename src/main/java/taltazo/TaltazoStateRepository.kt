/*
 * Declares the single suspend lookup that turns a Payload into a Result holding a list of State.
 */
package taltazo

import com.renreren.model.State
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface TaltazoStateRepository {
    @Throws(AppException::class)
    suspend fun state(payload: Payload): Result<List<State>>
}
