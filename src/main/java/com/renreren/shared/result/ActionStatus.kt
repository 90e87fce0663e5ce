/*
 * Pairs a status with an action; the accessors replace null with NO_STATUS or UNKNOWN.
 */
package com.renreren.shared.result

data class ActionStatus(
    val status: Status?,
    val action: Action?
) {
    fun actionStatus() = status ?: Status.NO_STATUS
    fun actionCode() = action ?: Action.UNKNOWN
}
