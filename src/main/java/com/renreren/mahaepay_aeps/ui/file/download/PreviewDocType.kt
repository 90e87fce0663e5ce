/*
 * The kinds of document the preview can show: image or PDF.
 */
package com.renreren.mahaepay_aeps.ui.file.download

enum class PreviewDocType {
    IMAGE,
    PDF
}
