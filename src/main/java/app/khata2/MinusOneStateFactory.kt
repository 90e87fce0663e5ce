package app.khata2


/**
 * Stateless singleton; each call passes -1 to mutableStateOf, result returned untyped.
 */
object MinusOneStateFactory : () -> Any? {
    override fun invoke(): Any? = androidx.compose.runtime.mutableStateOf(-1)
}
