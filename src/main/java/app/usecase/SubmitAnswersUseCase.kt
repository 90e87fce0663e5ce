package app.usecase

import api2.SessionPreferences
import app.pin3.PinRepository
import com.google.gson.Gson
import com.renreren.model.CommonResponse
import com.renreren.model.pin.SecurityQuestionPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

/**
 * Sends the answers given to the security questions, before a new transaction PIN is set.
 * The parameter is (allowNewPin, answers) as the question screen holds them; the user ids come
 * from the session, as for PinCheckUseCase (userId, then mid as ma_user_id).
 */
class SubmitAnswersUseCase(
    private val repository: PinRepository,
    private val preferenceStorage: SessionPreferences,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<Pair<Boolean, List<SecurityQuestionPayload>>, CommonResponse>(dispatcher) {

    override suspend fun execute(param: Pair<Boolean, List<SecurityQuestionPayload>>): CommonResponse {
        val userId = preferenceStorage.userId.first()
        val mid = preferenceStorage.mid.first()
        // The answers travel as one quoted JSON list of {question_id, secret_answer}.
        val answers = Gson().toJson(param.second).replace("\\", "\\\\").replace("\"", "\\\"")
        val query = "(ma_user_id:$mid,userid:$userId,allow_new_pin:${param.first},security_answers:\"$answers\")"
        val payload = Payload(query, "{status,message,respcode,action_code}", "validateSecurityQuestionPin", true)
        return when (val result = repository.validateSecurityQuestions(payload)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
