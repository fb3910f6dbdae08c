/*
 * Shows the user's id, nickname and avatar from the view model, with a button that opens the
 * system picker to choose a new image. The picked result goes to the caller's launcher, not to
 * this screen.
 */
package screens

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norbelia.screen.record.R
import com.norbelia.total.viewmodel.AGUserViewModel

/** The user's information, and the way to pick a new avatar with the system image picker. */
@Composable
fun PersonalInformationScreen(viewModel: AGUserViewModel, launcher: ActivityResultLauncher<Intent>, context: Context) {
    val info = viewModel.userInfo.value
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        // A message is shown above the details whenever one is set, even when there is no user
        // info.
        viewModel.message.value?.let { Text(it) }
        if (info != null) {
            Text(context.getString(R.string.user_id_format, info.user_id))
            Text(info.nickname)
            // An empty avatar value is shown as a dash.
            Text(context.getString(R.string.avatar_format, info.avatar.ifEmpty { "-" }))
        }
        Button(onClick = { launcher.launch(Intent(Intent.ACTION_PICK).setType("image/*")) }) {
            Text(context.getString(R.string.change_avatar))
        }
    }
}
