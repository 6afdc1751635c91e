/* Stand-in for the vimedia ad SDK (com.vimedia.ad.common.ADManager), not served by Maven Central: called members only.
 * A load request answers on the main thread with a native item whose view is a plain placeholder; it reports each
 * request, result and status change to the callback set by setADParamCallback. */
package com.vimedia.ad.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vimedia.ad.nat.NativeData;
import com.vimedia.core.kinetic.config.ADConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ADManager {

    /** The SDK's item callback: request made, load result, item opened, status changed. */
    public interface oO0ooooo {
        void oO0ooooo(ADParam adParam);

        void oo00OooO(ADParam adParam, ADDefine.ADResult result, ADError error);

        void ooOoo0oo(ADParam adParam);

        void o0000oO0(ADParam adParam, int status);
    }

    /** Answer to a load request. */
    public interface LoadListener {
        void onLoaded(ADParam adParam);

        void onLoadFailed(ADParam adParam, ADError error);
    }

    private static final ADManager INSTANCE = new ADManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, List<ADParam>> ready = new HashMap<>();
    private final Map<Integer, NativeData> nativeData = new HashMap<>();
    private oO0ooooo paramCallback;
    private Context context;

    public static ADManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public void setADParamCallback(oO0ooooo callback) {
        this.paramCallback = callback;
    }

    /** Requests one native item for a position; the answer comes on the main thread. */
    public ADParam loadAD(String positionName, LoadListener listener) {
        ADConfig config = ADConfig.getInstance();
        String type = config == null ? null : config.typeOf(positionName);
        final ADParam param = new ADParam(positionName, type == null ? "msg" : type, "placeholder", "default", 0);
        if (paramCallback != null) paramCallback.oO0ooooo(param);
        handler.post(() -> {
            if (positionName == null) {
                ADError error = new ADError("-1", "no position", null, null);
                param.setLoadFailed(error);
                if (paramCallback != null) paramCallback.oo00OooO(param, ADDefine.ADResult.FAIL, error);
                listener.onLoadFailed(param, error);
                return;
            }
            synchronized (ready) {
                nativeData.put(param.getId(), new NativeData(param));
                List<ADParam> list = ready.get(positionName);
                if (list == null) {
                    list = new ArrayList<>();
                    ready.put(positionName, list);
                }
                list.add(param);
            }
            param.setStatusLoadSuccess();
            if (paramCallback != null) paramCallback.oo00OooO(param, ADDefine.ADResult.SUCCESS, null);
            listener.onLoaded(param);
        });
        return param;
    }

    /** Whether a loaded item of the position waits unused. */
    public boolean isADReady(String positionName) {
        return getReadyParam(positionName) != null;
    }

    /** The first loaded, unlocked item of the position, or null. */
    public ADParam getReadyParam(String positionName) {
        synchronized (ready) {
            List<ADParam> list = ready.get(positionName);
            if (list == null) return null;
            for (ADParam param : list) {
                if (param.getLockStatus() == 0 && param.getStatus() == ADParam.ADItemStaus_LoadSuccess) return param;
            }
            return null;
        }
    }

    public NativeData getNativeData(ADParam param) {
        synchronized (ready) {
            return nativeData.get(param.getId());
        }
    }

    /** Drops an item: it is no longer ready and its data goes. */
    public void releaseAD(ADParam param) {
        synchronized (ready) {
            List<ADParam> list = ready.get(param.getPositionName());
            if (list != null) list.remove(param);
            nativeData.remove(param.getId());
        }
    }

    void reportStatus(ADParam param, int status) {
        if (paramCallback == null) return;
        if (status == ADParam.ADItemStaus_Opened) paramCallback.ooOoo0oo(param);
        paramCallback.o0000oO0(param, status);
    }
}
