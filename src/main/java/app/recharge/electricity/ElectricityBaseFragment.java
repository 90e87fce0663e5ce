package app.recharge.electricity;

/**
 * Hilt base of ElectricityRechargeFragment: the fragment component and the Hilt ViewModel
 * factory; the fragment has no injected fields.
 */
public abstract class ElectricityBaseFragment extends filepreview.FilePreviewBaseFragment {
}
