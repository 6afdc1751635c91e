/*
 * An empty RemoteViews built from layout z02 in the app's package.
 */
package app.widget.views

import android.widget.RemoteViews
import app.cache.file.AppContext
import net.rmkandroidrza.dwuctsalgebra.R

class PlaceholderWidgetViews: RemoteViews(AppContext.context.packageName, R.layout.z02){
}
