package app.ad.cpu;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import app.catalog.model.Action;
import app.ui.components.SessionInfo;
import app.ui.components.ViewBundle;

public final class CpuAdViewRegistrar implements Action {

    public final IBasicCPUData cpuData;
    public final SessionInfo sessionInfo;

    public CpuAdViewRegistrar(IBasicCPUData cpuData, SessionInfo sessionInfo) {
        this.cpuData = cpuData;
        this.sessionInfo = sessionInfo;
    }

    @Override
    public final void accept(Object bundle) {
        ViewBundle viewBundle = (ViewBundle) bundle;
        cpuData.registerViewForInteraction(viewBundle.getAnchor(), viewBundle.getPrimaryViews(), viewBundle.getSecondaryViews(), new CpuAdHelper.CpuAdStatusCallback(viewBundle.getAnchor().getContext(), viewBundle.getKey(), sessionInfo));
    }
}
