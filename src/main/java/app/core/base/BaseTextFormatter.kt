package app.core.base

import androidx.lifecycle.ViewModel

/** A view model that formats the texts of a page. */
abstract class BaseTextFormatter : ViewModel()
