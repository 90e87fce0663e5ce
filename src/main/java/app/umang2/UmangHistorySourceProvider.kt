/*
 * Builds a new UmangHistorySource on every call from the stored payload and the component's use
 * case, because a PagingSource cannot be reused once invalidated.
 */
package app.umang2

import com.renreren.model.UmangHistoryPayload
import app.umang2.UmangHistoryRepository as UmangHistoryComponent

class UmangHistorySourceProvider(
    private val payload: UmangHistoryPayload,
    private val source: UmangHistoryComponent,
) : Function0<UmangHistorySource> {

    override fun invoke(): UmangHistorySource = UmangHistorySource(
        parameters = payload,
        useCase = source.useCase
    )
}
