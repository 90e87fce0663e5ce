package webview

import app.cms.webview.initCoroutine
import com.renreren.mahaepay_aeps.ui.cms.webview.CMSWebViewViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.IframeData

/** Posts the collection to the partner's page and starts polling its receipt. */
fun loadIframe(data: IframeData, viewModel: CMSWebViewViewModel) = viewModel.initCoroutine(data)
