/*
 * Wraps the providers use case so the paging factory can receive it.
 */
package app.bbps

class BillPaymentProvidersUseCaseHolder(
    val useCase: BillPaymentProvidersUseCase
)
