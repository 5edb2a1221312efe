/*
 * Holds two separate lists of paywall images, each starting empty.
 */
package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaywallMediaCollection implements Serializable {
    private List<PaywallImage> paywallImagesSet1 = new ArrayList<>();
    private List<PaywallImage> paywallImagesSet2 = new ArrayList<>();

    public List<PaywallImage> getPaywallImagesSet1() {
        return paywallImagesSet1;
    }

    public List<PaywallImage> getPaywallImagesSet2() {
        return paywallImagesSet2;
    }

    /**
     * A single paywall image entry; its URL is the only field, and it has no setter.
     */
    public static class PaywallImage implements Serializable {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
