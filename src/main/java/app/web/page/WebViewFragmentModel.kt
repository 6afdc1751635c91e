/*
 * An empty ApiViewModel subclass that gives WebViewFragment its own ViewModel class key.
 */
package app.web.page

import app.ui.base.ApiViewModel

class WebViewFragmentModel : ApiViewModel()
