/*
 * Shows a web page screen made of two routed fragments and passes file-picker results back to a
 * shared web view controller. On creation it reads route parameters from the page router and
 * stores them again under a second key. It then builds both fragments through ARouter and places
 * each in its own container.
 */
package app.page.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.framework.common.ui.page.ActivityCallback
import com.base.framework.common.ui.page.PipeFragment
import app.web.client.PageRouter
import app.web.client.WebViewController
import app.web.client.PageRouter.RouteParams
import app.util.codec.Base64DecryptKt
import net.rmkandroidrza.dwuctsalgebra.R
import support.common.util.delegate.LazyFactory

@Route(path = "/pipe/page/web")
class WebPageActivity : ActivityCallback(){

/**
 * Created lazily on first use and scoped to this activity through ViewModelProvider.
 */
private val viewModel by LazyFactory.create {
ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WebViewController::class.java)}

override fun setContentLayout() = setContentView(R.layout.ky_)
val primaryContainerId = R.id.uqd
val secondaryContainerId = R.id.hgy

/**
 * Each call replaces any fragment already in the given container.
 */
fun showFragment(fragment: PipeFragment, containerId: Int) {
supportFragmentManager.beginTransaction().apply {
replace(containerId, fragment, null)
// 4099: fade transition
setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
commit()
}
}

override fun onCreate(savedInstanceState: Bundle?) {
super.onCreate(savedInstanceState)

val pageRouter = PageRouter.getPageRouter()
// If the parameters are missing or of another type, the activity finishes and shows no fragments.
val routeParams = pageRouter.get(Base64DecryptKt.decode(byteArrayOf(), 122)) as? RouteParams ?: return finish()

PageRouter.getPageRouter().put(Base64DecryptKt.decode(byteArrayOf(), 42), routeParams)

// The cast throws if the route does not give a PipeFragment.
val primaryFragment = ARouter.getInstance()
.build(Base64DecryptKt.decode(byteArrayOf(), 198))
.navigation() as PipeFragment
val secondaryFragment = ARouter.getInstance()
.build(Base64DecryptKt.decode(byteArrayOf(), 95))
.navigation() as PipeFragment

showFragment(primaryFragment, primaryContainerId)
showFragment(secondaryFragment, secondaryContainerId)
}

override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
super.onActivityResult(requestCode, resultCode, data)

// hand the picked file (or cancellation) to the pending file callback
viewModel.run {
// A cancellation clears the callback whatever the request code is. Other result codes leave it
// pending.
when (resultCode) {
Activity.RESULT_OK -> {
if (requestCode == this.requestCode) {
val result = if (data == null || resultCode != Activity.RESULT_OK) null else data.data
// The returned URI is wrapped in a one-element array. A null intent delivers null.
fileCallback?.onReceiveValue(result?.let { arrayOf(it) })
fileCallback = null
}
}
Activity.RESULT_CANCELED -> {
fileCallback?.onReceiveValue(null)
fileCallback = null
}
}
}
}
}
