/*
 * Writes the formatted time and date into two live data, then sleeps until the next whole minute.
 */
package app.clock

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The clock that the charge pages show: the time and the date, renewed each minute. */
class ClockController : ViewModel() {

    val time = MutableLiveData<String>()
    val date = MutableLiveData<String>()

    init {
        // viewModelScope runs on the main thread and is cancelled when the model is cleared, which
        // ends the loop.
        viewModelScope.launch {
            while (true) {
                val now = System.currentTimeMillis()
                time.value = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(now))
                date.value = SimpleDateFormat("MM/dd EEEE", Locale.getDefault()).format(Date(now))
                // Waits until the next minute boundary: at 15000 ms past a minute it sleeps 45000
                // ms.
                delay(60_000L - now % 60_000L)
            }
        }
    }
}
