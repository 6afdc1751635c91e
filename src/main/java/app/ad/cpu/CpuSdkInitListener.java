package app.ad.cpu;

import com.bytedance.sdk.dp.DPSdkConfig;

import app.ad.common.sdk.log.AdEventLogger;
import app.navigation.NavigatorLogHelper;
import app.util.codec.Base64DecryptKt;

public final class CpuSdkInitListener implements DPSdkConfig.InitListener {

    public static final CpuSdkInitListener INSTANCE = new CpuSdkInitListener();

    @Override
    public final void onInitComplete(boolean success) {
        AdEventLogger.info(NavigatorLogHelper.instance, Base64DecryptKt.decryptBase64(new byte[]{}, 30), Base64DecryptKt.decryptBase64(new byte[]{}, 88) + success, null, 4, null);
        CpuAdHelper.cpuInitResult.update(success);
    }
}
