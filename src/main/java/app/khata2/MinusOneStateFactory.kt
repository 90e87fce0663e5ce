package app.khata2


/**
 * Stateless singleton; each call passes -1 to h0_2.w0, result returned untyped.
 */
object MinusOneStateFactory : () -> Any? {
    override fun invoke(): Any? = androidx.compose.runtime.mutableStateOf(-1)
}
