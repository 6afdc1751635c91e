package app.ad.cpu;

import androidx.fragment.app.FragmentActivity;

import app.catalog.model.Action;
import ad.config.model.AdResult;
import app.ad.filter.model.AdRequest;
import app.ui.components.ComponentListener;

public final class CpuAdActivityCallback implements Action {

    public final ComponentListener dispatcher;
    public final FragmentActivity activity;

    public CpuAdActivityCallback(ComponentListener dispatcher, FragmentActivity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        AdResult adResult = (AdResult) result;
        switch (adResult.getStatus().ordinal()) {
            case 3:
                if (dispatcher != null)
                    dispatcher.onShow(activity, (AdRequest) adResult.getValue());
                break;
            case 4:
                if (dispatcher != null)
                    dispatcher.onLoad(activity, (AdRequest) adResult.getValue());
                break;
            case 7:
                if (dispatcher != null)
                    dispatcher.onHide(activity, (AdRequest) adResult.getValue());
                break;
        }
    }
}
