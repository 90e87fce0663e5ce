/*
 * Stand-in for the UIDAI fingerprint RD service (a device: Mantra/Morpho/SecuGen RD-service app
 * with its USB reader). It answers the implicit intent in.gov.uidai.rdservice.fp.CAPTURE the way a
 * registered device does: it reads the PID_OPTIONS XML and returns RESULT_OK with a PID_DATA XML
 * block (<PidData><Resp errCode="0" .../><DeviceInfo .../><Skey ci="...">..</Skey><Hmac>..</Hmac>
 * <Data type="X">..</Data></PidData>). No finger is read: the encrypted parts are random bytes, so
 * only the shape of the reply is real. Options it cannot serve get the RD error reply (errCode 730).
 */
package stubs.rdservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RdServiceCaptureActivity extends Activity {
    public static final String ACTION_CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE";
    public static final String EXTRA_PID_OPTIONS = "PID_OPTIONS";
    public static final String EXTRA_PID_DATA = "PID_DATA";

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String options = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_PID_OPTIONS);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PID_DATA, capture(options)));
        finish();
    }

    /** The PID_DATA XML this device answers the given PID_OPTIONS XML with. */
    public static String capture(String pidOptions) {
        if (pidOptions == null || !pidOptions.contains("<PidOptions")) {
            return "<PidData><Resp errCode=\"730\" errInfo=\"Invalid PID options\" fCount=\"0\" fType=\"0\" "
                    + "iCount=\"0\" pCount=\"0\" nmPoints=\"0\" qScore=\"0\"/></PidData>";
        }
        String fCount = attribute(pidOptions, "fCount", "1");
        String fType = attribute(pidOptions, "fType", "0");
        String env = attribute(pidOptions, "env", "P");
        String ci = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return "<PidData>"
                + "<Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"" + fCount + "\" fType=\"" + fType
                + "\" iCount=\"0\" pCount=\"0\" pType=\"0\" nmPoints=\"" + (30 + RANDOM.nextInt(20))
                + "\" qScore=\"" + (60 + RANDOM.nextInt(35)) + "\"/>"
                + "<DeviceInfo dpId=\"STANDIN.RD\" rdsId=\"STANDIN.AND.001\" rdsVer=\"1.0.0\" mi=\"STANDIN-FP\" "
                + "mc=\"" + random(96) + "\" dc=\"" + UUID.randomUUID() + "\">"
                + "<additional_info><Param name=\"srno\" value=\"STANDIN0001\"/>"
                + "<Param name=\"env\" value=\"" + env + "\"/></additional_info></DeviceInfo>"
                + "<Skey ci=\"" + ci + "\">" + random(256) + "</Skey>"
                + "<Hmac>" + random(48) + "</Hmac>"
                + "<Data type=\"X\">" + random(512) + "</Data>"
                + "</PidData>";
    }

    private static String attribute(String xml, String name, String fallback) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(xml);
        return m.find() ? m.group(1) : fallback;
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }
}
