/*
 * Holds cross-promotion banner settings for two platforms and exposes only the Android entry
 * through getInfo.
 */
package com.obtenex.suspension_trainer.data.model;

public class CrossPromo {

    private InfoCollection crossPromoInfo;

    /**
     * Requires crossPromoInfo to be set; if it is null this throws NullPointerException, and it
     * returns null when only the ios entry is present.
     */
    public Info getInfo() {
        return crossPromoInfo.getAndroid();
    }

    public class Info {
        private String crossPromoBannerUrl;
        private String crossPromoAppStoreUrl;
        private boolean crossPromoReady;

        public boolean isCrossPromoReady() {
            return crossPromoReady;
        }

        public String getCrossPromoBannerUrl() {
            return crossPromoBannerUrl;
        }

        public String getCrossPromoAppStoreUrl() {
            return crossPromoAppStoreUrl;
        }
    }

    class InfoCollection {
        private Info android;
        private Info ios;

        public Info getAndroid() {
            return android;
        }

        public Info getIos() {
            return ios;
        }
    }
}
