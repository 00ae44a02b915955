// Stand-in for Google Mobile Ads' AdRequest: a request carries nothing, as no ad service is reached.
package com.google.android.gms.ads;

public class AdRequest {
    /** The code a stand-in load reports: no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
