package agreement.webview;

import app.hilt.HiltFragment;

/** Hilt base of AgreementWebViewFragment: the screen has no injected fields and needs no check of its component. */
public abstract class BaseAgreementWebViewFragment extends HiltFragment {
}
