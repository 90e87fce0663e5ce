/*
 * Effects the registration screen emits: a plain dismissal, or success carrying customer
 * identifiers.
 */
package app.gold.register2

sealed class GoldRegisterEffect {
    object Dismissed :
        GoldRegisterEffect()

    data class OnSuccessNav(
        val extCustomerId: String,
        val customerName: String
    ) : GoldRegisterEffect()
}
