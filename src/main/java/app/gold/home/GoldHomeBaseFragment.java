package app.gold.home;

/** Hilt base of the gold home screen. */
public abstract class GoldHomeBaseFragment extends belvonor.GoldBaseFragment {
}
