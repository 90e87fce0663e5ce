/*
 * Handles the result of the signing activity: on RESULT_OK it reads the signedResponse string
 * extra, converts that XML to JSON and maps it with Gson onto NSDLResponse. A response whose
 * ESignResp status is 1 starts SignedResponseJob in the view model's coroutine scope with the raw
 * XML. A missing ESignResp shows a generic resource message through the fragment's view model. A
 * non-1 status shows a fixed message chosen by its error code. Other result codes are ignored.
 */
package app.esign;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.renreren.mahaepay_aeps.R;
import com.renreren.mahaepay_aeps.ui.lead.esign.option.ESignOptionsFragment;
import com.renreren.mahaepay_aeps.ui.lead.esign.option.ESignOptionsViewModel;
import com.renreren.model.ESignResponse;
import com.renreren.model.NSDLResponse;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.viewmodel.ViewModelScopes;

import org.json.XML;

public final class ESignResultCallback implements ActivityResultCallback {
    /**
     * Used for both its string resources and its view model on every result.
     */
    public final ESignOptionsFragment fragment;

    public ESignResultCallback(ESignOptionsFragment eSignOptionsFragment) {
        this.fragment = eSignOptionsFragment;
    }

    @Override
    public final void onActivityResult(Object output) {
        ESignOptionsFragment fragment = this.fragment;
        ActivityResult result = (ActivityResult) output;
        // Cancelled or other non-OK results fall through and show nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            String errorCode = null;
            String signedResponse;
            if (data != null) {
                signedResponse = data.getStringExtra("signedResponse");
            } else {
                signedResponse = null;
            }
            String json;
            try {
                // A missing extra and unreadable XML both become "{}", so the parsed object
                // carries nothing from the reply and takes the missing-response path below.
                json = signedResponse == null ? "{}" : XML.toJSONObject(signedResponse).toString();
            } catch (org.json.JSONException e) {
                json = "{}"; // unreadable XML: no response element, as below
            }
            Gson converter = new Gson();
            Object parsed = null;
            try {
                // Whether getESignResp is filled depends on the JSON keys made from the XML
                // element names matching what Gson expects on NSDLResponse; a syntax error leaves
                // parsed null.
                parsed = converter.fromJson(json, NSDLResponse.class);
            } catch (JsonSyntaxException e) {
                // an unparseable response is treated like a missing one
            }
            NSDLResponse response = (NSDLResponse) parsed;
            // Missing response element: shows the generic message; the branch below then finds
            // errorCode still null, so no second message is added.
            if ((response != null ? response.getESignResp() : null) == null) {
                ESignOptionsViewModel viewModel = fragment.getViewModel();
                String message = fragment.getString(R.string.text_nsdl_response_error);
                viewModel.showError(message);
            }
            boolean signed = true;
            ESignResponse eSignResp;
            // Only status 1 counts as signed; a null response, a null ESignResp or any other
            // status goes to the error-code branch.
            if (response == null || (eSignResp = response.getESignResp()) == null || eSignResp.getStatus() != 1) {
                signed = false;
            }
            if (signed) {
                ESignOptionsViewModel viewModel = fragment.getViewModel();
                // Runs SignedResponseJob as a coroutine in the scope returned for this view model,
                // passing the original XML string rather than the JSON copy.
                BuildersKt.launch(ViewModelScopes.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SignedResponseJob(viewModel, signedResponse, null));
            } else {
                if (response != null) {
                    ESignResponse failedResp = response.getESignResp();
                    if (failedResp != null) {
                        errorCode = failedResp.getErrCode();
                    }
                }
                // Each test calls equals on the constant, so a null errorCode matches none; an
                // unlisted code, for example ESP-123, shows no message.
                if ("ESP-001".equals(errorCode)) {
                    fragment.getViewModel().showError("Internal Error ESP Service Unavailable");
                } else if ("ESP-002".equals(errorCode)) {
                    fragment.getViewModel().showError("Internal Error ESP Service Unavailable");
                } else if ("ESP-408".equals(errorCode)) {
                    fragment.getViewModel().showError("Invalid ASP Consent or Consent Not provided!");
                } else if ("ESP-410".equals(errorCode)) {
                    fragment.getViewModel().showError("Invalid ASP Consent or Consent Not provided!");
                } else if ("ESP-415".equals(errorCode)) {
                    fragment.getViewModel().showError("Invalid OTP. No Of Retry Attempt Exhausted!!");
                } else if ("ESP-416".equals(errorCode)) {
                    fragment.getViewModel().showError("Invalid Biometric. No Of Retry Attempt Exhausted!!");
                } else if ("ESP-901".equals(errorCode)) {
                    fragment.getViewModel().showError("Invalid Authentication Mode");
                } else if ("ESP-902".equals(errorCode)) {
                    fragment.getViewModel().showError("Invalid ASP ID. It cannot be Empty!");
                } else if ("ESP-903".equals(errorCode)) {
                    fragment.getViewModel().showError("Invalid ASP ID. It may not exist or may be inactive.");
                } else if ("ESP-905".equals(errorCode)) {
                    fragment.getViewModel().showError("Document Hash not received!");
                } else if ("ESP-906".equals(errorCode)) {
                    fragment.getViewModel().showError("UID Token does not match!");
                } else if ("ESP-907".equals(errorCode)) {
                    fragment.getViewModel().showError("Request Time Stamp cannot be Empty!");
                } else if ("ESP-908".equals(errorCode)) {
                    fragment.getViewModel().showError("Request Time Stamp is not valid. Please check the server time!");
                } else if ("ESP-909".equals(errorCode)) {
                    fragment.getViewModel().showError("Transaction ID cannot be Empty!");
                } else if ("ESP-910".equals(errorCode)) {
                    fragment.getViewModel().showError("Duplicate Transaction ID for the given ASP!");
                } else if ("ESP-911".equals(errorCode)) {
                    fragment.getViewModel().showError("Input XML Signature verification failed!");
                } else if ("ESP-944".equals(errorCode)) {
                    fragment.getViewModel().showError("User terminated eKYC process!");
                } else if ("ESP-945".equals(errorCode)) {
                    fragment.getViewModel().showError("User terminated eKYC process after OTP Generation!");
                } else if ("ESP-946".equals(errorCode)) {
                    fragment.getViewModel().showError("User interface page expired!");
                } else if ("ESP-922".equals(errorCode)) {
                    fragment.getViewModel().showError("Invalid Signature on Input XML. Please use the corresponding certificate mapped with ESP!");
                } else if ("ESP-991".equals(errorCode)) {
                    fragment.getViewModel().showError("ESP Database Connectivity Error!");
                } else if ("ESP-999".equals(errorCode)) {
                    fragment.getViewModel().showError("Unknown Error. Esign failed!");
                } else if ("ESP-000".equals(errorCode)) {
                    fragment.getViewModel().showError("Malformed/Not-Well Formed/Malicious XML Request or xml request size exceeds 20 KB!");
                }
            }
        }
    }
}
