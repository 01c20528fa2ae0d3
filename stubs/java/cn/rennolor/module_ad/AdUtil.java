package cn.rennolor.module_ad;

import android.content.Context;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Stand-in for the ad network behind the maker's ad module: it needs no keys and never has an ad,
 * which it says through the listener.
 */
public class AdUtil {
    private static final AdUtil INSTANCE = new AdUtil();

    public static AdUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Map<String, String> appNameAndAdKey) {
    }

    public void requestSplashAd(WeakReference<? extends ADSplashActivity> activity, FrameLayout container,
                                DefaultImp.DefaultSplashListenerImp listener) {
        listener.onNoAd();
    }
}
