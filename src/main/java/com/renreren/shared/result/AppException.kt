/*
 * Exception carrying an ActionStatus, with additional text and a device id that only the
 * four-argument constructor or the setter attach.
 */
package com.renreren.shared.result

class AppException : Exception {
    val status: ActionStatus
    private var additionalData: String? = null
    private var deviceId: Int? = null

    fun getAdditionalData(): String {
        // Reading additionalData or deviceId before it is set throws IllegalStateException rather
        // than returning null, so callers must know how the instance was built.
        return additionalData ?: throw IllegalStateException()
    }

    fun setAdditionalData(additionalInfo: String) {
        additionalData = additionalInfo
    }

    fun deviceId() = deviceId ?: throw IllegalStateException()


    constructor(
        message: String,
        status: ActionStatus,
        additionalInfo: String,
        deviceId: Int
    ) : this(message, status) {
        this.additionalData = additionalInfo
        this.deviceId = deviceId
    }

    /**
     * A message-only error gets NON_TRACEABLE status with the UNKNOWN action, as the use case
     * throws for Result.Loading.
     */
    constructor(message: String) : this(message, ActionStatus(Status.NON_TRACEABLE, Action.UNKNOWN))

    constructor(message: String, status: ActionStatus) : super(message) {
        this.status = status
    }
}
