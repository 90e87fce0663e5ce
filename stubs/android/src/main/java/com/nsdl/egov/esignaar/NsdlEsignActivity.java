/*
 * Stand-in for the NSDL Aadhaar eSign SDK's entry activity (the SDK is a signing service that no
 * registry serves). It takes the ASP's request XML ("msg") and auth mode ("authmode") the way the
 * SDK does, asks the signer for the last four Aadhaar digits and consent, and answers RESULT_OK
 * with "signedResponse": an EsignResp XML for the request's txn (status 1 when signed, 0 with an
 * ESP error code when declined), which the stand-in backend checks at generateResponseXml.
 */
package com.nsdl.egov.esignaar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NsdlEsignActivity extends Activity {
    private static final Pattern TXN = Pattern.compile("txn=\"([^\"]+)\"");
    private static final Pattern HASH = Pattern.compile("<InputHash[^>]*>([^<]*)</InputHash>");

    private String requestXml;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestXml = getIntent().getStringExtra("msg");
        String authMode = getIntent().getStringExtra("authmode");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        title.setText("Aadhaar eSign (" + ("2".equals(authMode) ? "fingerprint" : "3".equals(authMode) ? "iris" : "OTP") + ")");
        title.setTextSize(20f);
        layout.addView(title);
        final EditText aadhaar = new EditText(this);
        aadhaar.setHint("Last 4 digits of Aadhaar");
        aadhaar.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(aadhaar);
        final CheckBox consent = new CheckBox(this);
        consent.setText("I consent to sign the document with my Aadhaar");
        layout.addView(consent);
        final TextView error = new TextView(this);
        layout.addView(error);
        Button sign = new Button(this);
        sign.setText("Sign");
        sign.setOnClickListener(v -> {
            if (requestXml == null || !TXN.matcher(requestXml).find()) {
                finishWith(response("0", "ESP-101", "Invalid request XML", ""));
            } else if (aadhaar.getText().length() != 4 || !consent.isChecked()) {
                error.setText("Enter the last 4 Aadhaar digits and give consent");
            } else {
                finishWith(response("1", "NA", "NA", aadhaar.getText().toString()));
            }
        });
        layout.addView(sign);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> finishWith(response("0", "ESP-999", "Cancelled by the signer", "")));
        layout.addView(cancel);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onBackPressed() {
        finishWith(response("0", "ESP-999", "Cancelled by the signer", ""));
    }

    private void finishWith(String xml) {
        Intent data = new Intent();
        data.putExtra("signedResponse", xml);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The EsignResp XML for the request's txn; a signed one carries a certificate and signature. */
    private String response(String status, String errCode, String errMsg, String signer) {
        String txn = "";
        String hash = "";
        if (requestXml != null) {
            Matcher t = TXN.matcher(requestXml);
            if (t.find()) txn = t.group(1);
            Matcher h = HASH.matcher(requestXml);
            if (h.find()) hash = h.group(1);
        }
        String ts = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><EsignResp errCode=\"")
                .append(errCode).append("\" errMsg=\"").append(errMsg).append("\" resCode=\"")
                .append(sha256(txn + ts).substring(0, 32)).append("\" status=\"").append(status)
                .append("\" ts=\"").append(ts).append("\" txn=\"").append(txn).append("\">");
        if ("1".equals(status)) {
            String cert = Base64.encodeToString(("CN=Aadhaar eSign stand-in, serial XXXXXXXX" + signer)
                    .getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            xml.append("<UserX509Certificate>").append(cert).append("</UserX509Certificate>")
                    .append("<Signatures><DocSignature id=\"1\" sigHashAlgorithm=\"SHA256\">")
                    .append(sha256(hash + cert)).append("</DocSignature></Signatures>");
        }
        return xml.append("</EsignResp>").toString();
    }

    private static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
