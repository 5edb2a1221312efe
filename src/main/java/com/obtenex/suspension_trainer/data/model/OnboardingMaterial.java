/*
 * Holds one background image URL, read only; nothing in the class sets it.
 */
package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;

public class OnboardingMaterial implements Serializable {
    private String backgroundImageUrl;

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }
}
