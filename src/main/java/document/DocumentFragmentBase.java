package document;

import app.hilt.HiltFragment;

/** Hilt base of ImageUploadFragment: the screen has no injected fields; attaching checks that the component is its injector. */
public abstract class DocumentFragmentBase extends HiltFragment {

    @Override
    protected void inject(Object component) {
        app.lead.document.GalraVikInjector injector = (app.lead.document.GalraVikInjector) component;
    }
}
