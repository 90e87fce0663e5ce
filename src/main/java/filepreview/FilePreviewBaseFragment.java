package filepreview;

import app.hilt.HiltFragment;

/** Hilt base of PdfPreviewFragment and ReceiptFragment: the screen has no injected fields and needs no check of its component. */
public abstract class FilePreviewBaseFragment extends HiltFragment {
}
