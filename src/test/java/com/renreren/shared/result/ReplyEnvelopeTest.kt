package com.renreren.shared.result

import app.interceptor.EncryptedInterceptor
import app.interceptor.StringCipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ReplyEnvelopeTest {
    private val gson = Gson()
    private val cipher = object : StringCipher {
        override fun encryptWithPrimaryKey(content: String) = "P[$content]"
        override fun encryptWithDefaultKey(content: String) = "D[$content]"
        override fun decryptWithPrimaryKey(input: String) = input
        override fun decryptWithSecondaryKey(input: String) = input
        override fun encryptWithSecondaryKey(content: String) = "S[$content]"
    }

    private fun parse(status: String, action: String): ResultData<Any> = gson.fromJson(
        """{"status":{"status":"$status","action":"$action"},"message":"m","data":null}""",
        object : TypeToken<ResultData<Any>>() {}.type
    )

    @Test
    fun statusAndActionCodesMapToTheirConstants() {
        assertEquals(ActionStatus(Status.SUCCESS, Action.SUCCESS), parse("200", "1000").status)
        // an alternate success code, and the code shared with NEW_PIN, which Gson gives to the later constant
        assertEquals(Action.SUCCESS, parse("200", "2001").status.action)
        assertEquals(Action.NEW_PIN, parse("200", "1094").status.action)
        assertEquals(Action.OTP_SEND, parse("200", "2007").status.action)
        assertEquals(Action.PASSWORD_EXPIRY, parse("200", "1011").status.action)
        assertEquals(Action.EXIT_PIN_SCREEN, parse("200", "1023").status.action)
        assertEquals(Status.LOCAL_MESSAGE, parse("400", "000").status.status)
        assertEquals(Status.CHANGE_PASSWORD, parse("401", "000").status.status)
        assertEquals(Status.ERROR, parse("500", "000").status.status)
        assertEquals(Status.NON_TRACEABLE, parse("301", "000").status.status)
        assertEquals(Status.IGNORE_ERROR, parse("302", "000").status.status)
    }

    @Test
    fun unknownCodesFallBackToNoStatusAndUnknown() {
        val status = parse("999", "4242").status
        assertNull(status.status)
        assertEquals(Status.NO_STATUS, status.actionStatus())
        assertEquals(Action.UNKNOWN, status.actionCode())
    }

    @Test
    fun payloadIsWrappedEncryptedAndStripped() {
        val mutation = Payload(" (a:1) ", "{x}", " f ", true)
        assertEquals("f", mutation.processRequest(cipher))
        assertEquals("""{"query":"P[mutation{ f (a:1){x}}]"}""", gson.toJson(mutation))

        val query = Payload("(a:1)", "{x}", "g", false)
        query.processRequest(cipher)
        assertEquals("P[{g(a:1){x}}]", query.query)

        val lead = LeadPayload(" q ", data = 1)
        lead.processRequest(cipher)
        assertEquals(LeadPayload<Int>("S[q]", null), lead)
    }

    @Test
    fun leadReplyWithDataAndNoStatusIsASuccess() {
        val client = OkHttpClient.Builder()
            .addInterceptor(EncryptedInterceptor(cipher, gson, 1))
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("""{"query":"{\"data\":{\"name\":\"Ramesh\"}}"}""".toResponseBody("application/json".toMediaType()))
                    .build()
            }.build()
        val reply = client.newCall(Request.Builder().url("http://localhost/lead/details").build()).execute().body!!.string()
        val envelope: ResultData<Any> = gson.fromJson(reply, object : TypeToken<ResultData<Any>>() {}.type)
        assertEquals(ActionStatus(Status.SUCCESS, Action.SUCCESS), envelope.status)
    }

    @Test
    fun otpDetailsExistOnlyWhenTheServerSentThem() {
        val plain = AppException("m")
        assertEquals(ActionStatus(Status.NON_TRACEABLE, Action.UNKNOWN), plain.status)
        assertThrows(IllegalStateException::class.java) { plain.getAdditionalData() }
        val otp = AppException("m", ActionStatus(Status.SUCCESS, Action.OTP_SEND), "order-1", 7)
        assertEquals("order-1", otp.getAdditionalData())
        assertEquals(7, otp.deviceId())
    }
}
