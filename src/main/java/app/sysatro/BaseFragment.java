package app.sysatro;

/** The Hilt base of the gold KYC screen (SysaTroRegisterFragment): the gold screens' base. */
public abstract class BaseFragment extends belvonor.GoldBaseFragment {
}
