/*
 * Rebuilds the certificate screen's navigation arguments from a Bundle, applying defaults for
 * absent keys. fromBundle reads "document" and "goldInvoice" independently and passes both to the
 * data-class constructor.
 */
package app.certificate

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.gold.InvoicePayload
import com.renreren.shared.util.PdfDocument
import java.io.Serializable

/**
 * Navigation arguments for the certificate screen.
 *
 * [document] selects the PDF type to show.
 * [goldInvoice] is an optional [InvoicePayload].
 */
data class CertificateFragmentArgs(
    val document: PdfDocument = PdfDocument.CERTIFICATE,
    val goldInvoice: InvoicePayload? = null,
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CertificateFragmentArgs {
            // Set before any read so Parcelable or Serializable values of this app's classes can
            // be unmarshalled from the bundle.
            bundle.classLoader = CertificateFragmentArgs::class.java.classLoader
            val doc = if (bundle.containsKey("document")) {
                // Guards the cast below: the read is rejected unless the type implements
                // Parcelable or Serializable, and Java enums pass because they are Serializable.
                if (!Parcelable::class.java.isAssignableFrom(PdfDocument::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PdfDocument::class.java)
                ) {
                    throw UnsupportedOperationException(
                        PdfDocument::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A present key holding null throws, unlike "goldInvoice", which accepts null.
                bundle.get("document") as PdfDocument?
                    ?: throw IllegalArgumentException(
                        "Argument \"document\" is marked as non-null but was passed a null value."
                    )
            } else {
                // An absent key falls back to CERTIFICATE, the same as the constructor default.
                PdfDocument.CERTIFICATE
            }
            val inv = if (bundle.containsKey("goldInvoice")) {
                if (!Parcelable::class.java.isAssignableFrom(InvoicePayload::class.java) &&
                    !Serializable::class.java.isAssignableFrom(InvoicePayload::class.java)
                ) {
                    throw UnsupportedOperationException(
                        InvoicePayload::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Null is accepted here because the property is nullable.
                bundle.get("goldInvoice") as InvoicePayload?
            } else {
                null
            }
            return CertificateFragmentArgs(doc, inv)
        }
    }
}
