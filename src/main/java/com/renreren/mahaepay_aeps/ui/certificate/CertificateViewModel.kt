/*
 * Holds the state that the certificate fragment, its screen and the load coroutines share. The use
 * cases and session preferences are injected and exposed publicly. File download calls are
 * forwarded to the injected delegate.
 */
package com.renreren.mahaepay_aeps.ui.certificate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api2.SessionPreferences
import app.gold.passbook.GetGoldInvoiceUseCase
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import domain.certificate.CertificateUseCase
import filepreview.FileDownloadDelegate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class CertificateViewModel @Inject constructor(
    val goldRepository: CertificateUseCase,
    val invoiceRepository: GetGoldInvoiceUseCase,
    val preferenceStorage: SessionPreferences,
    private val fileDownloadDelegate: FileDownloadDelegate
) : ViewModel(), FileDownloadDelegate by fileDownloadDelegate {

    /**
     * Starts with loading off, before any load begins.
     */
    val uiState = MutableStateFlow(UiModel<String>(loading = false))
    /**
     * Starts empty. The fragment overwrites it on each view creation.
     */
    val orderIdState = MutableLiveData("")
}
