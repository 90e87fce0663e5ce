/*
 * A Serializable function that returns an empty string for every input; ValidatedInput uses it as
 * its default error message generator.
 */
package app.ui

object EmptyStringFunction : Function1<String, String>, java.io.Serializable {
    override fun invoke(p1: String): String {
        return ""
    }
}
