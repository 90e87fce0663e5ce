/*
 * String callback that does nothing with the value it is given.
 */
package app.cashin

object NoOpStringHandler : (String) -> Unit {
    override fun invoke(value: String) {}
}
