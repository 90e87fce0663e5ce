/*
 * Adds an extension that builds a new CreditRequestListItem in which only amountApproved differs
 * from the receiver.
 */
package com.renreren.model

/**
 * The other fields carry over unchanged, and the receiver itself is left unmodified.
 */
fun CreditRequestListItem.makeCopy(
        amount: String
) = CreditRequestListItem(
        maRequestCreditId = maRequestCreditId,
        maUserId = maUserId,
        mappedReferenceId = mappedReferenceId,
        amountRequested = amountRequested,
        amountApproved = amount,
        requestStatus = requestStatus,
        addedOn = addedOn,
        updatedOn = updatedOn,
        requestedBy = requestedBy,
        requestedTo = requestedTo
)
