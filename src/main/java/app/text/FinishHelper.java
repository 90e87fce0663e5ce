package app.text;

/** String building for the payment page's request checksum (RenrerenActivity). */
public final class FinishHelper {
    private FinishHelper() {
    }

    /** The buyer details already in [details], then the order id and the day: the text the checksum signs. */
    public static String buildHashInput(StringBuilder details, String orderId, String day) {
        return details.append(orderId).append(day).toString();
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }
}
