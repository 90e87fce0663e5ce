package mapper

import com.renreren.shared.result.Action
import com.renreren.shared.result.ActionStatus
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorStatusMapperTest {

    private fun error(status: Status?): Result<Any> =
        Result.Error.RecoverableError(AppException("m", ActionStatus(status, Action.FAIL)))

    @Test
    fun anErrorGivesTheStatusItsExceptionCarries() {
        assertEquals(Status.CHANGE_PASSWORD, ErrorStatusMapper.toStatus(error(Status.CHANGE_PASSWORD)))
        assertEquals(Status.NO_INTERNET, ErrorStatusMapper.toStatus(error(Status.NO_INTERNET)))
        assertEquals(
            Status.NON_TRACEABLE,
            ErrorStatusMapper.toStatus(Result.Error.NonRecoverableError(AppException("m")))
        )
    }

    @Test
    fun anErrorWithoutStatusGivesError() {
        assertEquals(Status.ERROR, ErrorStatusMapper.toStatus(error(null)))
    }

    @Test
    fun successAndLoadingHaveTheirOwnStatus() {
        assertEquals(Status.SUCCESS, ErrorStatusMapper.toStatus(Result.Success(1)))
        assertEquals(Status.NO_STATUS, ErrorStatusMapper.toStatus(Result.Loading))
    }

    @Test
    fun everySpellingGivesTheSameStatus() {
        val result = error(Status.TIME_OUT)
        val spellings = listOf(
            ErrorStatusMapper.map(result), ErrorStatusMapper.statusOf(result),
            ErrorStatusMapper.mapStatus(result), ErrorStatusMapper.getStatus(result),
            ErrorStatusMapper.fromError(result), ErrorStatusMapper.toUiError(result),
            ErrorStatusMapper(result), result.toStatus(), errorStatusOf(result), result.status,
        )
        spellings.forEach { assertEquals(Status.TIME_OUT, it) }
    }
}
