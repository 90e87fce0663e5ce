package com.renreren.shared.result

data class UiModel<T>(
    val status: Status = Status.SUCCESS,
    var loading: Boolean,
    var buttonLoader: Boolean = false,
    val error: String? = null,
    val data: T? = null,
    val action: Action = Action.SUCCESS
) {
    /**
     * Both flags start false, so errorMessage() and success() return null until the caller enables
     * them.
     */
    var isErrorEnabled = false

    var isSuccessEnabled = false

    fun errorMessage(): String? {
        return if (isErrorEnabled) error else null
    }

    fun success(): T? {
        return if (isSuccessEnabled) data else null
    }
}
