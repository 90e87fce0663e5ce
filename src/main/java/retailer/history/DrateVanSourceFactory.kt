/*
 * Supplies a new DrateVanSource on each call, all sharing one payload and the holder's use case.
 */
package retailer.history

import androidx.paging.PagingSource

class DrateVanSourceFactory(
    private val parameters: DrateVanPayload,
    private val holder: DrateVanUseCaseHolder
) : () -> PagingSource<Int, UiDrateVanData> {

    override fun invoke(): PagingSource<Int, UiDrateVanData> {
        return DrateVanSource(parameters, holder.useCase)
    }

}
