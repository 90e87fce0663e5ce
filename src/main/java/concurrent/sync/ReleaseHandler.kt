/*
 * When invoked, ignores the cause and delivers the stored value to handler.
 */
package concurrent.sync

internal class ReleaseHandler(
    private val handler: SendableImpl,
    private val value: Any?
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) = handler.deliver(value)

}
