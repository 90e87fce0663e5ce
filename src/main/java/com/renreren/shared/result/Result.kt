/*
 * Models an outcome as Success with data, an Error (recoverable or not) wrapping an AppException,
 * or the Loading object; as Result<Nothing>, Error and Loading fit any Result<R>.
 */
package com.renreren.shared.result

/**
 * A generic class that holds a value with its loading status.
 */
sealed class Result<out R> {

    data class Success<out T>(val data: T) : Result<T>()
    sealed class Error(val exception: AppException) : Result<Nothing>() {
        class RecoverableError(exception: AppException) :
            Error(exception)

        class NonRecoverableError(exception: AppException) :
            Error(exception)
    }

    object Loading : Result<Nothing>()

    override fun toString(): String {
        /**
         * Exhaustive with no else branch, since both Result and Error are sealed.
         */
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}
