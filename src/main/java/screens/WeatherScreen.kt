/*
 * Shows one of three states from the weather view model: an error message, a loading text, or the
 * place, temperature and conditions.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.screen.record.R
import com.norbelia.total.viewmodel.AGWeatherViewModel

/** The place's weather, or why there is none. */
@Composable
fun WeatherScreen(viewModel: AGWeatherViewModel) {
    val weather = viewModel.weather.value
    val message = viewModel.message.value
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        // The message takes precedence, so when both a message and weather are present, only the
        // message is shown.
        when {
            message != null -> Text(message)
            weather == null -> Text(stringResource(R.string.loading))
            else -> {
                Text(weather.place, style = MaterialTheme.typography.h5)
                // The temperature is printed as it is, followed by °C, so 21 becomes 21°C.
                Text("${weather.temperature}°C")
                Text(weather.weather)
            }
        }
    }
}
