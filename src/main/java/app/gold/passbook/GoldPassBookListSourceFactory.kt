/*
 * Builds a fresh GoldPassBookListSource on each call, using the same payload and the holder's use
 * case every time.
 */
package app.gold.passbook

import com.renreren.model.GoldGetPassbookPayload

internal class GoldPassBookListSourceFactory(
    private val payload: GoldGetPassbookPayload,
    private val holder: UseCaseHolder
) : () -> GoldPassBookListSource {
    override fun invoke(): GoldPassBookListSource {
        return GoldPassBookListSource(parameters = payload, useCase = holder.useCase)
    }
}
