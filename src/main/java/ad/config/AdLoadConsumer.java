/*
 * Prepares an outgoing AdRequest from the AdParams captured at construction: it sets a new
 * RequestOwner on the request and adds the label and tag pair as an extra.
 */
package ad.config;

import app.ad.filter.model.AdRequest;
import app.catalog.model.Action;

import com.vellafen.api.biz.ad.AdActivity;

import common.ad.request.RequestOwner;

public final class AdLoadConsumer implements Action
{
    public final AdActivity.AdParams params;
    
    public AdLoadConsumer(final AdActivity.AdParams params) {
        this.params = params;
    }
    
    @Override
    public final void accept(final Object o) {
        final AdActivity.AdParams params = this.params;
        final AdRequest adRequest = (AdRequest)o;
        final AdActivity.Companion companion = AdActivity.Companion;
        // A new owner object is created for every request passed in, so no two requests share one.
        adRequest.setOwner(new RequestOwner());
        // label is the extra key and tag its value; label "placement" with tag "home" gives
        // putExtra("placement", "home"), while a null or empty tag adds nothing.
        final String text = params.label;
        final String text2 = params.tag;
        // Only forward the extra when both key and value are present
        if (text != null && text.length() != 0 && text2 != null && text2.length() != 0) {
            adRequest.putExtra(text, text2);
        }
    }
}
