/*
 * Builds the navigation action from the gold home screen to the certificate screen. It packs a PDF
 * document kind and an optional invoice into the argument bundle, writing each as Parcelable or
 * Serializable depending on its declared class.
 */
package app.gold.home

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.gold.InvoicePayload
import com.renreren.shared.util.PdfDocument

data class ActionGoldHomeFragmentToCertificateFragment(
    public val document: PdfDocument = PdfDocument.CERTIFICATE,

    public val goldInvoice: InvoicePayload? = null
) : NavDirections {
    /**
     * Passing only an invoice selects GOLD_INVOICE, while the primary constructor with no
     * arguments gives CERTIFICATE and a null invoice.
     */
    constructor(goldInvoice: InvoicePayload?) : this(PdfDocument.GOLD_INVOICE, goldInvoice)

    @IdRes
    override val actionId: Int = R.id.action_goldHomeFragment_to_certificateFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check looks at PdfDocument's class rather than the instance, so every instance
            // takes the same branch; Parcelable wins when a type is both.
            if (Parcelable::class.java.isAssignableFrom(PdfDocument::class.java)) {
                result.putParcelable("document", this.document as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(PdfDocument::class.java)) {
                result.putSerializable("document", this.document as java.io.Serializable)
            }

            if (Parcelable::class.java.isAssignableFrom(InvoicePayload::class.java)) {
                // A null invoice is still written under "goldInvoice", as a null entry.
                result.putParcelable("goldInvoice", this.goldInvoice as Parcelable?)
            } else if (java.io.Serializable::class.java.isAssignableFrom(InvoicePayload::class.java)) {
                result.putSerializable("goldInvoice", this.goldInvoice as java.io.Serializable?)
            }

            return result
        }
}
