package cashin

/** Holds the cash-in list use case for the list's paging sources (one per invalidation). */
class CashInListHolder(val useCase: CashInListUseCase)
