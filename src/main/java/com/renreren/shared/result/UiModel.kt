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

    /** The same flags under the names most screens set them by. */
    var errorEnabled: Boolean
        get() = isErrorEnabled
        @JvmName("setErrorEnabledFlag") set(value) { isErrorEnabled = value }

    var successEnabled: Boolean
        get() = isSuccessEnabled
        @JvmName("setSuccessEnabledFlag") set(value) { isSuccessEnabled = value }

    /** A message to show on success (error keeps the one to show on failure). */
    var successMessage: String? = null

    /** A model with no status yet, as screens build it before the first reply: UiModel(null, false). */
    constructor(
        status: Nothing?,
        loading: Boolean,
        buttonLoader: Boolean = false,
        error: String? = null,
        data: T? = null,
        action: Action = Action.SUCCESS
    ) : this(Status.NO_STATUS, loading, buttonLoader, error, data, action)

    /**
     * The model under the names most screens build it by: any of the loading flags shows the
     * loader, error/errorMessage/message (msg, errorMsg, errorText, messageBody) is the text shown on
     * failure, successData/item/content/successResponse the data. loading is nullable so that a call
     * naming only primary parameters keeps the primary constructor.
     * status is nullable here (null: no status yet), which leaves UiModel(status, false, …) with
     * only primary arguments to the primary constructor.
     */
    constructor(
        status: Status? = Status.SUCCESS,
        isLoading: Boolean = false,
        message: String? = null,
        data: T? = null,
        errorMessage: String? = null,
        error: String? = null,
        successMessage: String? = null,
        action: Action = Action.SUCCESS,
        successData: T? = null,
        item: T? = null,
        statusData: Status? = null,
        showProgress: Boolean = false,
        showLoading: Boolean = false,
        showLoader: Boolean = false,
        isRefreshing: Boolean = false,
        shimmerEnabled: Boolean = false,
        apiCall: Boolean = false,
        loaderEnabled: Boolean = false,
        loadingEnabled: Boolean = false,
        isShowLoading: Boolean = false,
        isLoader: Boolean = false,
        isItemLoading: Boolean = false,
        loading: Boolean? = null,
        msg: String? = null,
        errorMsg: String? = null,
        errorText: String? = null,
        messageBody: String? = null,
        content: T? = null,
        successResponse: T? = null,
        items: T? = null,
        isVisible: Boolean = false,
        needToMakeVisible: Boolean = false,
    ) : this(
        statusData ?: status ?: Status.NO_STATUS,
        isLoading || showProgress || showLoading || showLoader || isRefreshing || shimmerEnabled ||
            apiCall || loaderEnabled || loadingEnabled || isShowLoading || isLoader || isItemLoading ||
            loading == true || isVisible || needToMakeVisible,
        false,
        error ?: errorMessage ?: message ?: msg ?: errorMsg ?: errorText ?: messageBody,
        data ?: successData ?: item ?: content ?: successResponse ?: items,
        action
    ) {
        this.successMessage = successMessage
    }

    fun errorMessage(): String? {
        return if (isErrorEnabled) error else null
    }

    fun success(): T? {
        return if (isSuccessEnabled) data else null
    }
}
