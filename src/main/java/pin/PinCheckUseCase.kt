/*
 * Fetches the security questions tied to a user's PIN through getSecurityQuestionPin and copies
 * each question's id and title into the local database. The full response is returned, so callers
 * still see secretQsRequired, action_code and allow_new_pin.
 */
package pin

import app.pin3.PinRepository
import app.usecase.CoroutineUseCase
import app.home.data.UserQuestions as UserQuestion
import com.renreren.model.pin.SecurityQuestionData
import com.renreren.shared.data.db.AppDatabase
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class PinCheckUseCase constructor(
    private val repository: PinRepository, private val appDatabase: AppDatabase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Pair<Int, Int>, SecurityQuestionData>(dispatcherProvider) {

    override suspend fun execute(params: Pair<Int, Int>): SecurityQuestionData {
        // The Pair order is (userid, ma_user_id): first goes to userid and second to ma_user_id.
        val queryParams="(ma_user_id:${params.second}, userid:${params.first})"
        val fields = "{status,message,respcode,secretQsRequired,action_code,allow_new_pin,securityQuestionList{question_id,question_title}}"
        val payload = Payload(query = queryParams, response = fields, function = "getSecurityQuestionPin", mutation = true)
        return when (val result = repository.securityQuestions(payload)) {
            is Result.Success -> {
                // An empty securityQuestionList maps to an empty list, and that empty list is
                // still passed to saveUserQuestions.
                val userQuestions = result.data.securityQuestionList.map {
                    UserQuestion(
                        it.questionId,
                        it.questionTitle
                    )
                }
                // The save runs before the data is returned, so if it throws, the caller gets that
                // exception and no result.
                appDatabase.transactionDao().saveUserQuestions(userQuestions)
                result.data
            }
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Error -> throw result.exception
        }
    }
}
