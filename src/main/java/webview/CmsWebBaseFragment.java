package webview;

import app.hilt.HiltFragment;

/**
 * Hilt base of the CMS partner page fragment: its view model comes from the component's factory;
 * it has no injected fields.
 */
public abstract class CmsWebBaseFragment extends HiltFragment {

   public CmsWebBaseFragment() {
      super();
   }

   public CmsWebBaseFragment(int contentLayoutId) {
      super(contentLayoutId);
   }
}
