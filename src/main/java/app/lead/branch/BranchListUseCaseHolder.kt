/*
 * Holds a LeadBranchListUseCase for BranchListPagingSourceFactory to pass on.
 */
package app.lead.branch

class BranchListUseCaseHolder(val useCase: LeadBranchListUseCase)
