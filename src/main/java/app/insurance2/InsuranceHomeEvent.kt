/*
 * Events the insurance home screens send to their listener: category click, URL to open, back.
 */
package app.insurance2

import com.renreren.model.Insurance

sealed class InsuranceHomeEvent {
    data class InsuranceOnClick(val data: Insurance) : InsuranceHomeEvent()
    data class InsuranceWebView(val data: String) : InsuranceHomeEvent()
    object BackClick : InsuranceHomeEvent()
}
