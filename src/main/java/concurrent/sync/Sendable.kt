/*
 * Accepts values through either a plain call or a suspending one.
 */
package concurrent.sync

internal interface Sendable {

    fun deliver(value: Any?)

    suspend fun sendSuspend(value: Any?)

}
