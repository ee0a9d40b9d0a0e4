// Stand-in for the Unity ads SDK, which no registry here serves: there is no ad server, so it
// initialises nothing and shows nothing.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public class UnityAds {

    public static void initialize(Context context, String gameId, boolean testMode) {
    }

    public static void show(Activity activity, String placementId) {
    }
}
