package app.usecase

import com.renreren.shared.result.Action
import com.renreren.shared.result.ActionStatus
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.coroutineContext

class CoroutineUseCaseTest {

    private class Echo(
        dispatcher: CoroutineDispatcher,
        private val work: suspend (String) -> String?
    ) : CoroutineUseCase<String, String?>(dispatcher) {
        override suspend fun execute(param: String): String? = work(param)
    }

    private fun run(work: suspend (String) -> String?): Result<String?> =
        runBlocking { Echo(Dispatchers.Unconfined, work)("x") }

    @Test
    fun aReturnedValueIsASuccess() {
        assertEquals("x!", (run { "$it!" } as Result.Success).data)
        // a use case may declare a nullable result
        assertEquals(null, (run { null } as Result.Success).data)
    }

    @Test
    fun aTraceableAppExceptionIsRecoverable() {
        val thrown = AppException("Wrong PIN", ActionStatus(Status.LOCAL_MESSAGE, Action.FAIL))
        val result = run { throw thrown }
        assertTrue(result is Result.Error.RecoverableError)
        assertSame(thrown, (result as Result.Error).exception)
    }

    @Test
    fun aNonTraceableAppExceptionIsNotRecoverable() {
        val thrown = AppException("Session ended")
        val result = run { throw thrown }
        assertTrue(result is Result.Error.NonRecoverableError)
        assertSame(thrown, (result as Result.Error).exception)
    }

    @Test
    fun anyOtherFailureBecomesAGenericNonRecoverableError() {
        val result = run { throw IllegalStateException("boom") }
        assertTrue(result is Result.Error.NonRecoverableError)
        assertEquals("Something went wrong", (result as Result.Error).exception.message)
        assertEquals(Status.NON_TRACEABLE, result.exception.status.status)
    }

    @Test
    fun theWorkRunsOnTheGivenDispatcher() {
        val dispatcher = StandardTestDispatcher()
        var seen: CoroutineDispatcher? = null
        val useCase = Echo(dispatcher) { seen = coroutineContext[CoroutineDispatcher]; it }
        runBlocking {
            val pending = async(Dispatchers.Unconfined) { useCase("y") }
            dispatcher.scheduler.advanceUntilIdle()
            assertEquals("y", (pending.await() as Result.Success).data)
        }
        assertSame(dispatcher, seen)
    }
}
