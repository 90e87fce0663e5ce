package app.gold.orderdetails;

/** Hilt base of the gold order details screen. */
public abstract class HiltGoldOrderDetailsFragment extends belvonor.GoldBaseFragment {
}
