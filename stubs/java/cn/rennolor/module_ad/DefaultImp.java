package cn.rennolor.module_ad;

/**
 * Stand-in for the ad module's listener types (the ad network is not part of this app).
 */
public class DefaultImp {
    public interface DefaultSplashListenerImp {
        void onAdLoaded(String providerType);

        void onAdFailedAll();

        void onAdDismissed(String providerType);

        void onNoAd();
    }
}
