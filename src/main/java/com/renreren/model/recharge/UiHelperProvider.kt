/*
 * Plain provider record without Gson annotations; only the logo URL may be null.
 */
package com.renreren.model.recharge

data class UiHelperProvider(
    val providerId: Int,
    val providerName: String,
    val logoUrl: String?
)
