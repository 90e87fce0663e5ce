package app.galravik.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.GalraVikTypeData

@Composable
fun DocumentTypeItem(item: GalraVikTypeData, onClick: (GalraVikTypeData) -> Unit) {
    // The whole row is clickable, not only the label text.
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { onClick(item) }
    ) {
        Text(
            text = item.label,
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))
        )
        Divider()
    }
}

@Composable
fun DocumentTypeList(
    documentTypes: List<GalraVikTypeData>,
    onItemClick: (GalraVikTypeData) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_regular))
    ) {
        items(documentTypes) { item ->
            DocumentTypeItem(item = item, onClick = onItemClick)
        }
    }
}
