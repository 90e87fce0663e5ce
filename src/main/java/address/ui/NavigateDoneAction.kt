/*
 * Click handler that reports AddressNavigation.Done through the given callback.
 */
package address.ui

class NavigateDoneAction(
    private val onNavigation: (AddressNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        onNavigation(AddressNavigation.Done)
    }
}
