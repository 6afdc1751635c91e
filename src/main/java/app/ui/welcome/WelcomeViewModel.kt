package app.ui.welcome

typealias WelcomeViewModel = TabTextFormatter
