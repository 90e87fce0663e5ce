/*
 * Holds the GetHistoryUseCase that PurchasedHistoryInitializer passes to each new
 * HistoryListSource.
 */
package app.quaritec.usecase

class HistoryHolder(val useCase: GetHistoryUseCase)
