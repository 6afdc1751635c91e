/*
 * The config's value is read at click time; while it is null the click does nothing.
 */
package app.news.baidu.impl

import android.view.View

/** Opens a news item: hands it to the component registered for its list. */
class NewsItemClickListener(private val binder: News360Impl.NewsItemBinder) : View.OnClickListener {
    override fun onClick(v: View?) {
        binder.config.value?.onAttach(binder.context, binder.news)
    }
}
