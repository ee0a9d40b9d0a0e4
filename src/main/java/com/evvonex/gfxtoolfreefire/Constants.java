/*
 * Holds shared string constants: remote-config key names (those ending in CONFIG_KEY), ad
 * identifiers and placement names. Interface fields are implicitly public static final, so any
 * class reads them as Constants.NAME without an instance.
 */
package com.evvonex.gfxtoolfreefire;

public interface Constants {
    String ADMOB_APP_ID_CONFIG_KEY = "admob_app_id";

    String ACTIVE_ULTRA_BOOST_AD_ID_CONFIG_KEY = "active_ultra_boost_ad_id";

    String AFTER_BOOSTING_FULLSCREEN_AD_ID_CONFIG_KEY = "after_boosting_fullscreen_ad_id";
    String SHOW_AFTER_BOOSTING_FULLSCREEN_AD_CONFIG_KEY = "show_after_boosting_fullscreen_ad";

    String BOOST_COMPLETED_NATIVE_AD_ID_CONFIG_KEY = "boost_completed_native_ad_id";
    String SHOW_BOOST_COMPLETED_NATIVE_AD_CONFIG_KEY = "show_boost_completed_native_ad";

    //Iron source config
    String ORDER_ADS_IRON_SOURCE_UNITY_CONFIG_KEY = "order_ads_iron_source_unity";
    String IRON_SRC_APP_KEY = "YOUR_IRONSOURCE_APP_KEY";
    String UNITY_GAME_ID = "YOUR_UNITY_GAME_ID";
    String INTERSTITIAL_PLACEMENT_ID = "interstitial_after_boost";
    String REWARDED_PLACEMENT_ID = "rewarded_active_ultraboost";
}
