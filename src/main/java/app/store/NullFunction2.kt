/*
 * Singleton function that ignores its argument and always returns null.
 */
package app.store

object NullFunction2 : Function1<Any?, Nothing?> {

    public override operator fun invoke(item: Any?): Nothing? { return null }

}
