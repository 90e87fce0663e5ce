package app.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renreren.shared.util.FileType

/**
 * The [content] (a download/share icon) as a button for a file download: with file.first false it
 * hands over file.second at once; with file.first true it first asks for the type (PDF or XLS).
 */
@Composable
fun showImagePicker(
    activity: AppCompatActivity,
    file: Pair<Boolean, FileType>,
    onPdf: (FileType) -> Unit,
    content: @Composable () -> Unit
) {
    val asking = remember { mutableStateOf(false) }
    Box(Modifier.padding(8.dp).clickable { if (file.first) asking.value = true else onPdf(file.second) }) {
        content()
    }
    if (asking.value) {
        AlertDialog(
            onDismissRequest = { asking.value = false },
            buttons = {
                Column(Modifier.padding(16.dp)) {
                    listOf(FileType.PDF, FileType.XLS).forEach { type ->
                        Text(type.label, Modifier.padding(8.dp).clickable { asking.value = false; onPdf(type) })
                    }
                }
            }
        )
    }
}
