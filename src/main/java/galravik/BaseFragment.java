package galravik;

import document.DocumentFragmentBase;

/**
 * Hilt base of the lead's certificate upload screen (CertificateUploadFragment): the same base as the
 * other document upload screens (document.DocumentFragmentBase, injector app.lead.document.GalraVikInjector).
 */
public abstract class BaseFragment extends DocumentFragmentBase {
}
