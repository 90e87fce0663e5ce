package mapper

import com.renreren.shared.result.Result
import com.renreren.shared.result.Status

/**
 * Turns the outcome of a call into the [Status] a screen shows: an error gives the status its
 * exception carries (ERROR when it carries none), a success gives SUCCESS and loading NO_STATUS.
 */
object ErrorStatusMapper {

    fun toStatus(result: Result<*>): Status = when (result) {
        is Result.Error -> result.exception.status.status ?: Status.ERROR
        is Result.Success -> Status.SUCCESS
        Result.Loading -> Status.NO_STATUS
    }

    fun map(result: Result<*>): Status = toStatus(result)

    fun statusOf(result: Result<*>): Status = toStatus(result)

    fun mapStatus(result: Result<*>): Status = toStatus(result)

    fun getStatus(result: Result<*>): Status = toStatus(result)

    fun fromError(result: Result<*>): Status = toStatus(result)

    fun toUiError(result: Result<*>): Status = toStatus(result)

    operator fun invoke(result: Result<*>): Status = toStatus(result)
}

fun Result<*>.toStatus(): Status = ErrorStatusMapper.toStatus(this)

fun errorStatusOf(result: Result<*>): Status = ErrorStatusMapper.toStatus(result)

val Result<*>.status: Status
    get() = ErrorStatusMapper.toStatus(this)
