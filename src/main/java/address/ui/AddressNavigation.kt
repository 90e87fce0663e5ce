package address.ui

/**
 * Navigation events the address screen sends to its host.
 */
sealed class AddressNavigation {
    /** Leaves the address screen, after a saved address or from the app bar. */
    object Done : AddressNavigation()

}
