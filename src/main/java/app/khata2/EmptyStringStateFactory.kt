package app.khata2


/**
 * Stateless singleton; each call passes "" to mutableStateOf, result returned untyped.
 */
object EmptyStringStateFactory : () -> Any? {
    override fun invoke(): Any? = androidx.compose.runtime.mutableStateOf("")
}
