// Stand-in for the mobile ads SDK, which no registry here serves: there is no ad server, so every load
// answers on the main thread with "no fill".
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
