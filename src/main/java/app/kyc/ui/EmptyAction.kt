/*
 * Shared zero-argument callback whose invocation does nothing.
 */
package app.kyc.ui

internal object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
