package app.dmt.transfer

import m0.e4

/**
 * Suspending wrapper: each call awaits effectSource.o() once.
 */
class TransferScreenEffect2(
    private val effectSource: e4,
) {
    public suspend operator fun invoke() {
        effectSource.o()
    }
}
