package com.renreren.airpaysdk_simplifiedotp;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.payment.PaymentParams;
import app.payment.xml.AlertWebChromeClient;
import app.payment.xml.Transaction2;

import app.sdk.RenrerenConfig;
import app.sdk.RedirectTask;
import app.sdk.SubmitTask;

import app.text.FinishHelper;

import app.util.PaymentUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;


public class RenrerenActivity extends Activity {
    public static Dialog overlayDialog;
    public static TextView statusText;
    public static WebView webView;
    public RenrerenConfig config;
    public boolean inUpiFlow = false;
    public ArrayList<Transaction2> items;
    public PaymentParams paymentData;
    public String payUrl = "";
    public boolean pageLoaded = true;
    public String paymentUrl = "";
    public ProgressDialog progressDialog;
    public boolean redirecting = false;
    public String sdkUrl = "";
    public String upiTabUrl = "";
    public String upiUrl = "";
    public String normalizedSuccessUrl = "";
    public String merchantDomain = "";
    public String normalizedFailureUrl = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String postData;
        super.onCreate(savedInstanceState);
        setRequestedOrientation(1);
        ProgressDialog show = ProgressDialog.show(this, "", "Loading ...", true);
        this.progressDialog = show;
        if (!show.isShowing()) {
            this.progressDialog.show();
        }
        String upiFormatedTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        RenrerenConfig renrerenConfig = (RenrerenConfig) getIntent().getParcelableExtra("mode_renreren_configuration");
        this.config = renrerenConfig;
        // The gateway's host comes from the program's setting (payment.url).
        String gateway = app.interceptor.AppSettings.Companion.load(this).get("payment.url");
        if (renrerenConfig.environment.equals("mode_production")) {
            this.upiTabUrl = gateway + "pay/index.php#tab-UPI";
            this.paymentUrl = gateway + "pay/index.php";
            this.payUrl = gateway + "pay/index.php";
            this.sdkUrl = gateway + "sdk/a.php";
            this.upiUrl = gateway + "upi/v.php";
        } else if (this.config.environment.equals("mode_staging")) {
            this.upiTabUrl = "https://payments.renreren.ninja/pay/index.php#tab-UPI";
            this.paymentUrl = "https://payments.renreren.ninja/pay/index.php";
            this.payUrl = "https://payments.renreren.ninja/pay/index.php";
            this.sdkUrl = "https://payments.renreren.ninja/sdk/a.php";
            this.upiUrl = "https://payments.renreren.ninja/upi/v.php";
        }
        try {
            this.paymentData = new PaymentParams(getIntent().getExtras());
            this.normalizedSuccessUrl = PaymentUtils.normalizeUrl(this.paymentData.successUrl);
            int integrationType = this.config.integrationType;
            // The merchant domain is the scheme and host part of the URL, up to the first '/' after "//"
            if (integrationType == 102) {
                String successUrl = this.paymentData.successUrl;
                this.merchantDomain = successUrl.substring(0, successUrl.indexOf(47, successUrl.indexOf("//") + 2));
            } else if (integrationType == 101) {
                String merDom = this.paymentData.merDom;
                this.merchantDomain = merDom.substring(0, merDom.indexOf(47, merDom.indexOf("//") + 2));
            } else {
                throw new RuntimeException("Missing configuration parameter");
            }
            this.normalizedFailureUrl = PaymentUtils.normalizeUrl(this.paymentData.failureUrl);
        } catch (Exception e) {
            Log.e("Error onCreate *** ", "Error onCreate *** " + e.getMessage());
        }
        this.paymentData.secretAlt = Base64.encodeToString(this.merchantDomain.getBytes(), 0);
        if (!TextUtils.isEmpty(this.paymentData.username) && !TextUtils.isEmpty(this.paymentData.password)) {
            PaymentParams params = this.paymentData;
            StringBuilder sb = new StringBuilder();
            sb.append(params.email);
            sb.append(params.firstName);
            sb.append(params.lastName);
            sb.append(params.address);
            sb.append(params.city);
            sb.append(params.state);
            sb.append(params.country);
            sb.append(params.amount);
            String hashInput = FinishHelper.buildHashInput(sb, this.paymentData.orderId, upiFormatedTime);
            String nameData = this.paymentData.secret + "@" + this.paymentData.username + ":|:" + this.paymentData.password;
            PaymentParams paymentParams6 = this.paymentData;
            String privateKeyHex;
            // The private key is the lower-case hex SHA-256 of secret@username:|:password
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(nameData.getBytes(StandardCharsets.UTF_8));
                StringBuffer hexBuffer = new StringBuffer();
                for (int i = 0; i < digest.length; i++) {
                    String hexString = Integer.toHexString(digest[i] & 0xff);
                    if (hexString.length() == 1) {
                        hexBuffer.append('0');
                    }
                    hexBuffer.append(hexString);
                }
                privateKeyHex = hexBuffer.toString();
            } catch (Exception e2) {
                throw new RuntimeException(e2);
            }
            paymentParams6.privateKey = privateKeyHex;
            String checksumInput = FinishHelper.builder(hashInput).append(this.paymentData.privateKey).toString();
            this.paymentData.checksum = PaymentUtils.getSHA256(checksumInput);
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                RenrerenActivity.overlayDialog = new Dialog(RenrerenActivity.this);
                RenrerenActivity.overlayDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                RenrerenActivity.overlayDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                Window window = RenrerenActivity.overlayDialog.getWindow();
                window.setLayout(-1, -1);
                window.clearFlags(2);
                window.setBackgroundDrawable(new ColorDrawable(0));
                RenrerenActivity.overlayDialog.getWindow().clearFlags(2);
                LinearLayout linearLayout = new LinearLayout(RenrerenActivity.this.getApplicationContext());
                linearLayout.setOrientation(1);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(-1);
                gradientDrawable.setStroke(1, -16750939);
                linearLayout.setBackground(gradientDrawable);
                LinearLayout horizontal = new LinearLayout(RenrerenActivity.this.getApplicationContext());
                horizontal.setOrientation(0);
                RenrerenActivity.statusText = new TextView(RenrerenActivity.this.getApplicationContext());
                RenrerenActivity.statusText.setText("Please wait ! Do not refresh the screen or click back button while we are processing your request! ");
                RenrerenActivity.statusText.setGravity(1);
                RenrerenActivity.statusText.setTextColor(Color.parseColor("#0066a5"));
                RenrerenActivity.statusText.setTextSize(13.0f);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2, 1.0f);
                layoutParams.setMargins(0, 30, 0, 30);
                if (linearLayout.getChildCount() > 0) {
                    linearLayout.removeAllViews();
                }
                linearLayout.addView(RenrerenActivity.statusText, layoutParams);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = 80;
                attributes.flags &= -3;
                window.setAttributes(attributes);
                RenrerenActivity.overlayDialog.setContentView(linearLayout);
            }
        });
        webView = new WebView(this);
        int integrationType = this.config.integrationType;
        if (integrationType == 101) {
            StringBuilder postBody = new StringBuilder();
            postBody.append("mer_dom=");
            postBody.append(this.paymentData.secretAlt);
            postBody.append("&currency=");
            postBody.append(this.paymentData.currency);
            postBody.append("&isocurrency=");
            postBody.append(this.paymentData.isoCurrency);
            postBody.append("&orderid=");
            postBody.append(this.paymentData.orderId);
            postBody.append("&privatekey=");
            postBody.append(this.paymentData.privateKey);
            postBody.append("&checksum=");
            postBody.append(this.paymentData.checksum);
            postBody.append("&mercid=");
            postBody.append(this.paymentData.merchantId);
            postBody.append("&buyerEmail=");
            postBody.append(this.paymentData.email);
            postBody.append("&buyerPhone=");
            postBody.append(this.paymentData.phone);
            postBody.append("&buyerFirstName=");
            postBody.append(this.paymentData.firstName);
            postBody.append("&buyerLastName=");
            postBody.append(this.paymentData.lastName);
            postBody.append("&buyerAddress=");
            postBody.append(this.paymentData.address);
            postBody.append("&buyerCity=");
            postBody.append(this.paymentData.city);
            postBody.append("&buyerState=");
            postBody.append(this.paymentData.state);
            postBody.append("&buyerCountry=");
            postBody.append(this.paymentData.country);
            postBody.append("&buyerPinCode=");
            postBody.append(this.paymentData.pinCode);
            postBody.append("&amount=");
            postBody.append(this.paymentData.amount);
            postBody.append("&chmod=");
            postBody.append(this.paymentData.chmod);
            postBody.append("&customvar=");
            postBody.append(this.paymentData.customVar);
            postBody.append("&txnsubtype=");
            postBody.append(this.paymentData.txnSubtype);
            postBody.append("&wallet=");
            postBody.append(this.paymentData.wallet);
            postBody.append(this.paymentData.txnSubtype);
            postBody.append("&surchargeAmount=");
            postBody.append(this.paymentData.surchargeAmount);
            postData = postBody.toString();
        } else if (integrationType == 102) {
            StringBuilder postBody = new StringBuilder();
            postBody.append("mer_dom=");
            postBody.append(this.paymentData.secretAlt);
            postBody.append("&currency=");
            postBody.append(this.paymentData.currency);
            postBody.append("&isocurrency=");
            postBody.append(this.paymentData.isoCurrency);
            postBody.append("&orderid=");
            postBody.append(this.paymentData.orderId);
            postBody.append("&privatekey=");
            postBody.append(this.paymentData.privateKey);
            postBody.append("&checksum=");
            postBody.append(this.paymentData.checksum);
            postBody.append("&mercid=");
            postBody.append(this.paymentData.merchantId);
            postBody.append("&buyerEmail=");
            postBody.append(this.paymentData.email);
            postBody.append("&buyerPhone=");
            postBody.append(this.paymentData.phone);
            postBody.append("&buyerFirstName=");
            postBody.append(this.paymentData.firstName);
            postBody.append("&buyerLastName=");
            postBody.append(this.paymentData.lastName);
            postBody.append("&buyerAddress=");
            postBody.append(this.paymentData.address);
            postBody.append("&buyerCity=");
            postBody.append(this.paymentData.city);
            postBody.append("&buyerState=");
            postBody.append(this.paymentData.state);
            postBody.append("&buyerCountry=");
            postBody.append(this.paymentData.country);
            postBody.append("&buyerPinCode=");
            postBody.append(this.paymentData.pinCode);
            postBody.append("&amount=");
            postBody.append(this.paymentData.amount);
            postBody.append("&chmod=");
            postBody.append(this.paymentData.chmod);
            postBody.append("&customvar=");
            postBody.append(this.paymentData.customVar);
            postBody.append("&txnsubtype=");
            postBody.append(this.paymentData.txnSubtype);
            postBody.append("&wallet=");
            postBody.append(this.paymentData.wallet);
            postBody.append(this.paymentData.txnSubtype);
            postData = postBody.toString();
        } else {
            throw new RuntimeException("Provided configuration is invalid");
        }
        webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.requestFocus(130);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!RenrerenActivity.this.redirecting) {
                    RenrerenActivity.this.pageLoaded = true;
                    if (RenrerenActivity.this.progressDialog.isShowing() && RenrerenActivity.overlayDialog.isShowing()) {
                        RenrerenActivity.overlayDialog.dismiss();
                    }
                    if (RenrerenActivity.this.progressDialog.isShowing()) {
                        RenrerenActivity.this.progressDialog.dismiss();
                    }
                } else {
                    RenrerenActivity.this.redirecting = false;
                }
                if (url.startsWith(RenrerenActivity.this.payUrl)) {
                    RenrerenActivity.webView.loadUrl("javascript:window.droid.print(document.getElementsByClassName('alert')[0].innerHTML);");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                RenrerenActivity.this.pageLoaded = false;
                if (!RenrerenActivity.this.isFinishing() && !RenrerenActivity.this.progressDialog.isShowing()) {
                    RenrerenActivity.this.progressDialog.show();
                }
                if (url.contains("https://secure.renreren.co.in") && (!RenrerenActivity.this.progressDialog.isShowing() || !RenrerenActivity.overlayDialog.isShowing())) {
                    RenrerenActivity.this.progressDialog.dismiss();
                    RenrerenActivity.overlayDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    RenrerenActivity.overlayDialog.getWindow().getAttributes().alpha = 2.0f;
                    RenrerenActivity.overlayDialog.show();
                }
                Log.e("url Load111212 ==>", "" + url);
                if (RenrerenActivity.this.normalizedSuccessUrl.equalsIgnoreCase(PaymentUtils.normalizeUrl(url))) {
                    RenrerenActivity.webView.stopLoading();
                    new SubmitTask(RenrerenActivity.this.paymentData, RenrerenActivity.this.sdkUrl, RenrerenActivity.this).execute(new Void[0]);
                }
                if (RenrerenActivity.this.normalizedFailureUrl.equalsIgnoreCase(PaymentUtils.normalizeUrl(url))) {
                    RenrerenActivity.webView.stopLoading();
                    new SubmitTask(RenrerenActivity.this.paymentData, RenrerenActivity.this.sdkUrl, RenrerenActivity.this).execute(new Void[0]);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!RenrerenActivity.this.pageLoaded) {
                    RenrerenActivity.this.redirecting = true;
                }
                RenrerenActivity.this.pageLoaded = false;
                view.loadUrl(url);
                return true;
            }
        });
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WebView.HitTestResult result = RenrerenActivity.webView.getHitTestResult();
                if (result.getExtra() != null) {
                    if (result.getExtra() != null && !RenrerenActivity.this.inUpiFlow && result.getExtra().equalsIgnoreCase(RenrerenActivity.this.upiTabUrl) && !RenrerenActivity.this.paymentData.chmod.equalsIgnoreCase("upi")) {
                        if (RenrerenActivity.this.paymentData.enabled) {
                            new RedirectTask(RenrerenActivity.this.paymentData, RenrerenActivity.this).launch();
                        }
                    } else if (result.getExtra() != null && RenrerenActivity.this.inUpiFlow && !result.getExtra().equalsIgnoreCase(RenrerenActivity.this.upiTabUrl)) {
                        RenrerenActivity.this.inUpiFlow = false;
                    }
                }
                return false;
            }
        });
        if (savedInstanceState == null) {
            webView.setWebChromeClient(new AlertWebChromeClient());
            webView.postUrl(this.paymentUrl, postData.getBytes());
            setContentView(webView);
        }
        new RedirectTask(this.paymentData, this.upiUrl, this).execute(new Void[0]);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            try {
                PaymentParams paymentParams = this.paymentData;
                if (paymentParams.enabled) {
                    paymentParams.enabled = false;
                    new SubmitTask(this.paymentData, this.sdkUrl, this).execute(new Void[0]);
                }
            } catch (Exception e) {
                Log.e("Error in UPI SDK onActivityResult->", "" + e.getMessage());
            }
        }
    }
}
