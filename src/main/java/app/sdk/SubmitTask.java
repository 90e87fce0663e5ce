package app.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.renreren.airpaysdk_simplifiedotp.RenrerenActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import app.payment.PaymentParams;
import app.payment.xml.Transaction2;
import app.payment.xml.TransactionXmlHandler;

/**
 * Asks the gateway (its sdk URL) for the order's status once the payment page has come back to the
 * success or failure URL, and hands the transactions it reports to the caller: the activity ends
 * with RESULT_OK and the list under "DATA", or with RESULT_CANCELED if the status could not be had.
 */
public final class SubmitTask {
    private final PaymentParams params;
    private final String sdkUrl;
    private final RenrerenActivity activity;

    public SubmitTask(PaymentParams params, String sdkUrl, RenrerenActivity activity) {
        this.params = params;
        this.sdkUrl = sdkUrl;
        this.activity = activity;
    }

    public void execute(Void... unused) {
        new Thread(() -> {
            ArrayList<Transaction2> transactions = new ArrayList<>();
            boolean failed = false;
            try {
                String form = "mercid=" + enc(params.merchantId) + "&orderid=" + enc(params.orderId)
                        + "&privatekey=" + enc(params.privateKey) + "&checksum=" + enc(params.checksum)
                        + "&amount=" + enc(params.amount) + "&chmod=" + enc(params.chmod);
                byte[] reply = post(sdkUrl, form);
                SAXParserFactory factory = SAXParserFactory.newInstance();
                factory.setNamespaceAware(true);
                TransactionXmlHandler handler = new TransactionXmlHandler(params.merchantId);
                factory.newSAXParser().parse(new ByteArrayInputStream(reply), handler);
                transactions = handler.transactions;
            } catch (Exception e) {
                Log.e("SubmitTask", "order status failed: " + e.getMessage());
                failed = true;
            }
            ArrayList<Transaction2> result = transactions;
            int code = failed ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
            activity.runOnUiThread(() -> {
                activity.items = result;
                activity.setResult(code, new Intent().putExtra("DATA", result));
                activity.finish();
            });
        }).start();
    }

    private static String enc(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }

    /** POSTs a form to the gateway and returns the reply's body. */
    static byte[] post(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            connection.disconnect();
        }
    }
}
