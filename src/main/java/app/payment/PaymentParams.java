/*
 * Holds the fields of a payment request read from a Bundle passed in by the caller, with each
 * constructor line copying one string key into one field. Fields marked final are fixed at
 * construction. Non-final ones such as checksum and privateKey can be reassigned after
 * construction.
 */
package app.payment;

import android.os.Bundle;

public final class PaymentParams {

    /**
     * Every final field below is assigned exactly once in the constructor; adding a final field
     * without assigning it there fails to compile.
     */
    public final String secret;
    public String secretAlt;
    public final String amount;
    public final String chmod;
    public final String merchantId;
    public String merchantIdAlt;
    public final String currency;
    public final String address;
    public final String city;
    public final String orderId;
    public final String country;
    public final String customVar;
    public final String email;
    public String emailAlt;
    public final String failureUrl;
    public final String firstName;
    public String firstNameAlt;
    public final String isoCurrency;
    public final String lastName;
    public final String merDom;
    public final String phone;
    public String phoneAlt;
    public final String pinCode;
    public final String state;
    public final String successUrl;
    public final String surchargeAmount;
    public final String txnSubtype;
    public final String username;
    public String usernameAlt;
    public final String password;
    public String passwordAlt;
    public boolean enabled;
    public final String wallet;
    public String checksum;
    public String privateKey;

    /**
     * Payment parameters
     */
    public PaymentParams(Bundle bundle) {

        // getString returns null for a missing key, so any absent entry leaves its field null
        // instead of failing; a null bundle throws NullPointerException here.
        secret = bundle.getString("SECRET");
        username = bundle.getString("USERNAME");
        password = bundle.getString("PASSWORD");
        merchantId = bundle.getString("MERCHANT_ID");
        email = bundle.getString("EMAIL");
        phone = bundle.getString("PHONE");
        firstName = bundle.getString("FIRSTNAME");
        lastName = bundle.getString("LASTNAME");
        address = bundle.getString("ADDRESS");
        city = bundle.getString("CITY");
        state = bundle.getString("STATE");
        country = bundle.getString("COUNTRY");
        pinCode = bundle.getString("PIN_CODE");
        orderId = bundle.getString("ORDER_ID");
        amount = bundle.getString("AMOUNT");
        currency = bundle.getString("CURRENCY");
        isoCurrency = bundle.getString("ISOCURRENCY");
        chmod = bundle.getString("CHMOD");
        customVar = bundle.getString("CUSTOMVAR");
        txnSubtype = bundle.getString("TXNSUBTYPE");
        wallet = bundle.getString("WALLET");
        // Keys are matched exactly and case-sensitively: "CHECKSUM" fills checksum, while
        // "checksum" would be ignored.
        checksum = bundle.getString("CHECKSUM");
        privateKey = bundle.getString("PRIVATEKEY");
        successUrl = bundle.getString("SUCCESS_URL");
        failureUrl = bundle.getString("FAILURE_URL");
        merDom = bundle.getString("MER_DOM");
        surchargeAmount = bundle.getString("SURCHARGEAMOUNT");
    }
}
