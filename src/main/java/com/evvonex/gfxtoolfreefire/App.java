/*
 * Application entry point that, on process start, initializes Unity Ads with test mode off and
 * then starts AppsFlyer attribution tracking. The AppsFlyer listener does nothing but log what it
 * receives.
 */
package com.evvonex.gfxtoolfreefire;

import androidx.multidex.MultiDexApplication;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.unity3d.ads.UnityAds;

import java.util.Map;

import timber.log.Timber;

public class App extends MultiDexApplication {

    private final static  String AF_DEV_KEY ="YOUR_APPSFLYER_DEV_KEY";

    @Override
    public void onCreate() {
        super.onCreate();
        UnityAds.initialize(this, Constants.UNITY_GAME_ID, false);

        // Each callback only writes to Timber at error level. Conversion and app-open attribution
        // maps are logged one key and value per line, and each failure logs its message.
        AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                for(String attrName : conversionData.keySet())
                    Timber.e("attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Timber.e("error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                for(String attrName : attributionData.keySet())
                    Timber.e("attribute: " + attrName + " = " + attributionData.get(attrName));


            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Timber.e("error onAttributionFailure : " + errorMessage);
            }
        };
        // init registers the key and the listener, and it must run before startTracking, which
        // begins reporting for this application.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionDataListener, this);
        AppsFlyerLib.getInstance().startTracking(this);
    }
}
