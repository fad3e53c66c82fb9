// Stand-in for com.google.android.gms.ads.AdRequest and AdRequest.Builder
// (com.google.android.gms:play-services-ads <= 19.x, Google Maven only). Nothing is requested.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        /**
         * The id is dropped; the library records it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
