/*
 * Serializable record of one parsed transaction: its STATUS and TRANSACTIONID text plus a map of
 * other tag texts.
 */
package app.payment.xml;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class Transaction2 implements Serializable {
    public Map<String, String> fields;
    public String status;
    public String transactionId;

    public Transaction2() {
        new HashMap<>();
    }
}
