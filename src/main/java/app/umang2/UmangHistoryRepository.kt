package app.umang2

/**
 * Hands the history use case to each paging source that UmangHistorySourceProvider builds.
 */
class UmangHistoryRepository(val useCase: UmangHistoryUseCase)
