package app.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renreren.model.ProfileDetails

/**
 * Lazy list item showing the profile details.
 */
@Composable
fun LazyItemScope.ProfileDetailsItem(
    details: ProfileDetails
) {
    // The LazyItemScope receiver restricts callers to lazy list item content.
    ProfileDetailsSection(details)
}
