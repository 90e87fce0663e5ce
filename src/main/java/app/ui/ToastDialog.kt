package app.ui

import android.content.Context

/** Downloads [path] as "<title>.<format>" into Downloads; [onClickPdf] runs once the file is there. */
fun showToastDialog(context: Context, title: String, path: String, format: String, onClickPdf: () -> Unit) =
    context.shareFile(title, path, format, onClickPdf)
