package app.promo.sheet.dialog

/** The charge pages' settings sheet, as the promo page names it. */
typealias BottomSheetSetting = app.ui.main.home.pages.battery.charge.settings.SettingsPresenter
