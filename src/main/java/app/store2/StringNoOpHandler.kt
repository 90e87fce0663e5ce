/*
 * A shared callback that takes a string and ignores it.
 */
package app.store2

object StringNoOpHandler : (String) -> Unit {
    override fun invoke(value: String): Unit = Unit
}
