package app.cashin

/**
 * Shared default handler that ignores the string it receives.
 */
object NoOpStringHandler : (String) -> Unit {
    override fun invoke(value: String) {}
}
