package app.sdk;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.renreren.airpaysdk_simplifiedotp.RenrerenActivity;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.payment.PaymentParams;

/**
 * The payment page's UPI app flow. execute() asks the gateway (its upi URL) whether the order can
 * be paid from a UPI app; only a reply carrying a upi:// link enables it (PaymentParams.enabled).
 * launch() then opens that link in the UPI app; its return runs the status check
 * (RenrerenActivity.onActivityResult).
 */
public final class RedirectTask {
    private static final Pattern UPI_LINK = Pattern.compile("upi://[^\"'<>\\s]+");
    /** The link the gateway gave for the last checked order. */
    private static volatile String upiLink;

    private final PaymentParams params;
    private final String upiUrl;
    private final RenrerenActivity activity;

    public RedirectTask(PaymentParams params, String upiUrl, RenrerenActivity activity) {
        this.params = params;
        this.upiUrl = upiUrl;
        this.activity = activity;
    }

    public RedirectTask(PaymentParams params, RenrerenActivity activity) {
        this(params, null, activity);
    }

    public void execute(Void... unused) {
        if (params == null || upiUrl == null) return;
        new Thread(() -> {
            try {
                String form = "mercid=" + URLEncoder.encode(String.valueOf(params.merchantId), StandardCharsets.UTF_8)
                        + "&orderid=" + URLEncoder.encode(String.valueOf(params.orderId), StandardCharsets.UTF_8)
                        + "&amount=" + URLEncoder.encode(String.valueOf(params.amount), StandardCharsets.UTF_8);
                Matcher m = UPI_LINK.matcher(new String(SubmitTask.post(upiUrl, form), StandardCharsets.UTF_8));
                if (m.find()) {
                    upiLink = m.group();
                    params.enabled = true;
                }
            } catch (Exception e) {
                Log.e("RedirectTask", "UPI check failed: " + e.getMessage());
            }
        }).start();
    }

    public void launch() {
        String link = upiLink;
        if (link == null) return;
        activity.inUpiFlow = true;
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), 1);
    }
}
