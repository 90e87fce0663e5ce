package app.bbps2

/**
 * A Kotlin lambda wrapper that runs a wrapped `() -> Unit` action.
 *
 * @property origin The wrapped lambda function.
 */
class InvokeThenUnitLambda(
    private val origin: Function0<Unit>
) : Function0<Unit> {

    /**
     * Executes the wrapped lambda and returns `Unit`.
     */
    override fun invoke() {
        // Any exception from origin reaches the caller, because nothing here catches it.
        origin.invoke()

        return Unit
    }
}
