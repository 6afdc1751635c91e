/*
 * Takes a WeatherModel from this fragment's own ViewModel store and builds a settings presenter
 * when content is bound. The observer and click handlers are separate classes that receive this
 * fragment or the settings view.
 */
package app.ui.batterycharge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseAdFragment
import app.databinding.WeatherBinding
import app.ui.main.home.pages.battery.charge.settings.SettingsPresenter
import net.rmkandroidrza.dwuctsalgebra.R

/**
 * The battery charge screen: today's weather, and a settings sheet whose button turns the screen
 * off (after a confirmation).
 */
class BatteryChargeScreenFragment : BaseAdFragment<WeatherBinding>() {

    /**
     * Created on first use and scoped to this fragment, so it survives configuration changes but
     * is not shared with other screens.
     */
    val weatherModel: WeatherModel by lazy { ViewModelProvider(this).get(WeatherModel::class.java) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WeatherBinding =
        WeatherBinding.inflate(inflater, container, false)

    override fun initObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even while
        // the fragment itself still lives.
        weatherModel.weather.observe(viewLifecycleOwner, WeatherObserver(this))
    }

    override fun bindContent() {
        val settingsView = binding.ivSettings
        // The presenter is configured in full before show is called, because show relies on the
        // context and layout set here.
        val presenter = SettingsPresenter().apply {
            context = requireContext()
            layoutRes = R.layout.battery_charge_settings
            autoDismiss = true
            onAction = ConfirmDialogBinder(this@BatteryChargeScreenFragment)
            viewHolder = ButtonReenableListener(settingsView)
        }
        // Shown at once when content is bound, not only after a click.
        presenter.show()
        // The click handler receives this same presenter, so a click reuses it rather than
        // building a new one.
        settingsView.setOnClickListener(AdItem(presenter, settingsView))
    }

    companion object {
        @JvmStatic
        fun newInstance(): BatteryChargeScreenFragment = BatteryChargeScreenFragment()
    }
}
