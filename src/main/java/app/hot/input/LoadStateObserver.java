/*
 * Observer for results loaded into the input fragment. Each emitted CodedValue carries a list. A
 * null or empty list marks the refresh layout as having no more data. Otherwise the view model
 * maps the list and the result is appended to the adapter. It handles the results of requests
 * started by the load-more callback.
 */
package app.hot.input;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.lifecycle.Observer;

import java.util.List;

import app.catalog.model.CodedValue;
import app.databinding.FragmentHotInputBinding;
import app.logging2.LogHelper2;
import app.navigation.NavigatorLogHelper;
import app.util.codec.Base64DecryptKt;
import shared.codec.StringDecoder;

public final class LoadStateObserver implements Observer {
    public final HotInputFragment fragment;

    public LoadStateObserver(HotInputFragment hotInputFragment) {
        this.fragment = hotInputFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HotInputFragment hotInputFragment = this.fragment;
        CodedValue codedValue = (CodedValue) obj;
        List list = (List) codedValue.data;
        // A log line is written for every emission, before the list is inspected.
        LogHelper2.info(NavigatorLogHelper.instance, Base64DecryptKt.decryptBase64(new byte[]{}, 54), StringDecoder.decryptAES(new byte[]{}, 89), null, 4, null);
        // Null and empty lists are treated alike: the footer switches to NO_MORE and nothing is
        // appended.
        if (list == null || list.isEmpty()) {
            ((FragmentHotInputBinding) hotInputFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
        } else {
            ((FragmentHotInputBinding) hotInputFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
            // Items are appended rather than replaced, so earlier results stay in the list.
            // mapItems gets the same false flag that load-more passes to loadData.
            hotInputFragment.getAdapter().addData(((HotInputViewModel) hotInputFragment.getViewModel()).mapItems(false, list));
        }
    }
}
