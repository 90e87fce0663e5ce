/*
 * Builds two selection panels in Compose, plus the copy step they share. FileTypeButtons only
 * reports which export type row was clicked. FilePickerSources starts one of three system
 * activities and turns each result into something a caller can use. Camera and gallery images are
 * copied into the app cache by cachedImagePath, and their paths are reported through
 * onCameraClick. A picked PDF is copied by its own buffered loop and reported through
 * onGalleryClick, while the last image uri is kept in state and handed to onDocumentClick whenever
 * the panel composes.
 */
package app.widget

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.shared.util.FileType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.HorizontalSpacer
import app.ui.Spacer as VerticalSpacer
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

/**
 * File type choices (CSV, XLS and, when [isEnabled] is true, PDF), one row each.
 * [onFileTypeSelected] receives the type of the clicked row.
 */
@Composable
fun FileTypeButtons(
    isEnabled: Boolean = false,
    onFileTypeSelected: (FileType) -> Unit = {}
) {

    // The rows share one layout: an icon, a horizontal gap and a label, separated vertically by a
    // large margin; only the FileType passed to the click callback differs.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(dimensionResource(id = R.dimen.margin_large)),
        verticalArrangement = Arrangement.Center
    ) {
        // CSV
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onFileTypeSelected(FileType.CSV) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_download_csv),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = R.dimen.icon_size_extra_large))
            )
            HorizontalSpacer()
            Text(
                text = "CSV",
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.subtitle1
            )
        }
        // The gap sits between rows, not after the last one, which is why the PDF row adds its own
        // gap first inside the condition.
        VerticalSpacer(dimensionResource(id = R.dimen.margin_large))

        // XLS
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onFileTypeSelected(FileType.XLS) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the height is constrained here, unlike the square CSV and PDF icons, so the
            // drawable's own proportions decide its width.
            Image(
                painter = painterResource(id = R.drawable.ic_download_xls),
                contentDescription = null,
                modifier = Modifier.height(dimensionResource(id = R.dimen.icon_size_extra_large))
            )
            HorizontalSpacer()
            Text(
                text = "XLS",
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.subtitle1
            )
        }

        // PDF Conditional On : isEnabled
        if (isEnabled) {
            // Placed inside the condition so that with isEnabled false no gap is left below the
            // XLS row.
            VerticalSpacer(dimensionResource(id = R.dimen.margin_large))
            // PDF
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onFileTypeSelected(FileType.PDF) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_download_pdf),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(id = R.dimen.icon_size_extra_large))
                )
                HorizontalSpacer()
                Text(
                    text = "PDF",
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.subtitle1
                )
            }
        }
    }

}

/**
 * File source choices: camera, gallery and, when [isCameraEnabled] is true, a document picker.
 *
 * [onCameraClick] receives the path of a photo taken with the camera or an image picked from the gallery,
 * [onGalleryClick] the path of the picked document copied into the cache,
 * [onDocumentClick] the last selected image uri.
 */
@Composable
fun FilePickerSources(
    isCameraEnabled: Boolean = false,
    onCameraClick: (String) -> Unit = {},
    onGalleryClick: (String) -> Unit = {},
    onDocumentClick: (Uri) -> Unit = {}
) {

    // Last image uri chosen from the gallery or returned by the camera; a cancelled gallery pick
    // delivers null and resets it, which stops onDocumentClick from firing.
    var imageUri by remember { mutableStateOf<Uri?>(null) }
    // Used in the result callbacks for both the content resolver and cacheDir.
    val context = LocalContext.current
    // Target uri handed to the camera
    val cameraImageUri = remember { mutableStateOf<Uri?>(null) }
    // Scope tied to this composition; the camera click uses it to run the MediaStore insert off
    // the main thread and then return to Main.
    val coroutineScope = rememberCoroutineScope()

    // Gallery
    val galleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri ->
            imageUri = uri
            uri?.let {
                // The gallery result is reported through onCameraClick, the same callback the
                // camera uses. A content uri's path is no file, so the image's cached copy is given.
                cachedImagePath(context, it)?.let(onCameraClick)
            }
        }
    )

    // Document
    val documentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri ->
            uri?.apply {
                // Copies the picked PDF into cacheDir/saved_pdf so the caller gets a plain file
                // path rather than a content uri.
                val contentResolver = context.applicationContext.contentResolver
                val inputStream = contentResolver.openInputStream(this)
                inputStream?.let { stream ->
                    val dir = File(context.cacheDir.absolutePath + "/saved_pdf")
                    // mkdirs returns false when the folder already exists; the result is ignored,
                    // so repeated picks reuse the same folder.
                    dir.mkdirs()
                    // The name is the current time in milliseconds, so two picks within the same
                    // millisecond get the same name and the second overwrites the first.
                    val file =
                        File(dir.toString() + "/${Date().time}.pdf")  //Pdf storage
                    val output = FileOutputStream(file)
                    val bufferedInputStream = BufferedInputStream(stream)
                    val bufferedOutputStream = BufferedOutputStream(output)
                    var read: Int
                    val bytesArray = ByteArray(1024)
                    // read returns -1 at end of stream, which ends the loop; for example, a
                    // 2500-byte PDF is written as chunks of 1024, 1024 and 452 bytes before read
                    // returns -1.
                    while (bufferedInputStream.read(bytesArray)
                            .also { read = it } > 0
                    ) {
                        bufferedOutputStream.write(bytesArray, 0, read)
                        bufferedOutputStream.flush()
                    }
                    // Closing the buffered stream also closes output beneath it, so the file is
                    // complete before its path reaches the callback below.
                    bufferedOutputStream.close()
                    output.close()
                    // once the data is extracted from the uri, file path for pdf is obtained here
                    onGalleryClick(file.absolutePath)
                }
            }
        }
    )

    // Camera
    val cameraLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.TakePicture(),
        onResult = { success ->
            if (success) {
                // TakePicture only reports whether a picture was saved; the image itself is at the
                // uri inserted before launch, so it is read back from cameraImageUri.
                cameraImageUri.value?.let {
                    imageUri = it
                    // Reported through onCameraClick as a cache copy path, the same way a gallery
                    // image is.
                    cachedImagePath(context, it)?.let(onCameraClick)
                }
            }
        })

    // Same row layout as FileTypeButtons; each row only starts a launcher, and all results arrive
    // in the callbacks above.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(dimensionResource(id = R.dimen.margin_large)),
        verticalArrangement = Arrangement.Center
    ) {
        // Camera
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The MediaStore insert is a content provider call, so it runs on the IO
                    // dispatcher; the launcher is then started back on Main. If insert returns
                    // null, no camera opens.
                    coroutineScope.launch(Dispatchers.IO) {
                        val uri = context.contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            ContentValues()
                        )
                        // Stored before the launch so that the TakePicture result callback can
                        // find where the picture was written.
                        cameraImageUri.value = uri
                        coroutineScope.launch(Dispatchers.Main) {
                            uri?.let { cameraLauncher.launch(it) }
                        }
                    }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_upload_from_camera),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.icon_size_extra_large))
            )
            HorizontalSpacer()
            Text(
                text = stringResource(id = R.string.text_camera),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.subtitle1
            )
        }
        // Gap between the camera and gallery rows; the document row adds its own gap inside its
        // condition.
        VerticalSpacer(dimensionResource(id = R.dimen.margin_large))

        // Gallery
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { galleryLauncher.launch("image/*") },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the height is constrained, as with the XLS icon, so the width follows the
            // drawable.
            Image(
                painter = painterResource(id = R.drawable.ic_upload_from_gallery),
                contentDescription = null,
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.icon_size_extra_large))
            )
            HorizontalSpacer()
            Text(
                text = stringResource(id = R.string.text_gallery),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.subtitle1
            )
        }

        // File Picker
        if (isCameraEnabled) {
            // isCameraEnabled governs the document row here, not the camera row, which is always
            // shown.
            VerticalSpacer(dimensionResource(id = R.dimen.margin_large))
            // The mime type "application/pdf" limits the picker to PDFs, and the result goes
            // through the copy loop in documentLauncher.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { documentLauncher.launch("application/pdf") },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_receipt),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.icon_size_extra_large))
                )
                HorizontalSpacer()
                Text(
                    text = stringResource(R.string.text_document),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.subtitle1
                )
            }
        }
    }

    // Runs during composition rather than in an effect, so onDocumentClick receives the same uri
    // again on every recomposition while imageUri is non-null, not once per pick.
    imageUri?.let { onDocumentClick(it) }

}

/** Copies the image behind a content [uri] into the cache and returns the copy's path; null when no stream opens. */
private fun cachedImagePath(context: Context, uri: Uri): String? =
    context.contentResolver.openInputStream(uri)?.use { stream ->
        val file = File(File(context.cacheDir, "saved_image").apply { mkdirs() }, "${Date().time}.jpg")
        // copyTo uses an 8 KB buffer by default; both use blocks close their streams even when the
        // copy throws.
        FileOutputStream(file).use { stream.copyTo(it) }
        // Each call writes a fresh timestamped .jpg, so earlier copies remain in
        // cacheDir/saved_image.
        file.absolutePath
    }
