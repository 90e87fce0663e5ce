package app.insurance.recharge;

/**
 * Hilt base of InsuranceRechargeFragment: the fragment component and the Hilt ViewModel factory;
 * the fragment has no injected fields.
 */
public abstract class InsuranceBaseFragment extends filepreview.FilePreviewBaseFragment {
}
