package app.cms.details

import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown
import com.renreren.model.cms.DropDown

/** The server's drop-down options (ddvalue) as the form's options; none when absent. */
internal fun List<DropDown>?.toDropDownList(): List<UIDropDown> =
    this?.map { UIDropDown(it.key, it.value) } ?: emptyList()
