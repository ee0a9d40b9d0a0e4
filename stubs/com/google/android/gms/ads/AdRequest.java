// Stand-in for the mobile ads SDK, which no registry here serves: there is no ad server, so every load
// answers on the main thread with "no fill".
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
