package app.ad.cpu;

import com.bytedance.sdk.dp.DPSdkConfig;

import app.navigation.NavigatorLogHelper;
import app.util.codec.Base64DecryptKt;

public final class CpuSdkInitListener implements DPSdkConfig.InitListener {

    public static final CpuSdkInitListener INSTANCE = new CpuSdkInitListener();

    @Override
    public final void onInitComplete(boolean success) {
        app.logging2.LogHelper2.info(NavigatorLogHelper.instance, Base64DecryptKt.decryptBase64(new byte[]{}, 30), Base64DecryptKt.decryptBase64(new byte[]{}, 88) + success);
        SdkInitializer.INSTANCE.getInitResult().postValue(success);
    }
}
