package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.image.upload

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.kyc.pan.ImageSourceButtons
import app.lead.document.UploadState
import app.ui.LoaderOverlay
import app.widget.Button
import cashin.deposit.TitleTopBar
import com.renreren.mahaepay_aeps.R
import java.io.File

/**
 * The store's images (readable form of the decompiled screen): two pictures of the shop, each
 * picked from the gallery, uploaded together as document 177. Once uploaded, the
 * screen goes back to the uploads dashboard.
 */
@Composable
fun ImageUploadScreenContent(fragment: ImageUploadFragment, view: ComposeView) {
    val viewModel = fragment.viewModel
    val context = LocalContext.current
    val upload by viewModel.uploadState.collectAsState()
    val front = remember { mutableStateOf(viewModel.firstDocLink.value) }
    val back = remember { mutableStateOf(viewModel.secondDocLink.value) }
    val loading = remember { mutableStateOf(false) }
    loading.value = upload.loading

    LaunchedEffect(upload) {
        if (upload.isSuccessEnabled) {
            upload.isSuccessEnabled = false
            NavigationEventHandler(view)(UploadState.Idle)
        }
    }

    Scaffold(topBar = {
        TitleTopBar(title = stringResource(R.string.text_upload_store_image), showSelect = false, onClose = { NavigationEventHandler(view)(UploadState.Idle) })
    }) { padding ->
        LoaderOverlay(modifier = Modifier.padding(padding), uiModel = upload) {
            Column(Modifier.fillMaxSize().padding(PaddingValues(dimensionResource(R.dimen.margin_regular)))) {
                Text(front.value?.let { File(it).name } ?: stringResource(R.string.text_upload_document))
                ImageSourceButtons { uri -> front.value = copyToCache(context, uri, "store_front") }
                if (front.value != null) {
                    Text(back.value?.let { File(it).name } ?: stringResource(R.string.text_upload_document))
                    ImageSourceButtons { uri -> back.value = copyToCache(context, uri, "store_back") }
                }
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.text_upload),
                    enabled = listOf(front.value, back.value).all { it != null && File(it).isFile },
                    loading = loading,
                    onClick = { viewModel.uploadDocument(front.value!!, back.value!!) }
                )
            }
        }
    }
}

/** The picked picture as a file of the app's cache (the upload sends files). */
private fun copyToCache(context: Context, uri: Uri, name: String): String {
    val file = File(context.cacheDir, "$name.jpg")
    context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
    return file.path
}
