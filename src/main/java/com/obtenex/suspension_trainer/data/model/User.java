/*
 * Holds the user record sent to and read from the server. It is the request body for registration,
 * login, password reset and purchase updates, and it is the user inside a UserResponse. The
 * password has a setter but no getter. subscriptionDaysRemaining has no setter, so it stays 0
 * unless it is filled in when the object is parsed.
 */
package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;

public class User implements Serializable {
    private String email;
    private String password;
    private String googleId;
    private String deviceId;
    private int subscriptionDaysRemaining;
    private String androidPackageName;
    private String product;
    private String androidPurchaseToken;

    /**
     * Leaves every string field null and the day count at 0.
     */
    public User() {
    }

    /**
     * Sets only the email; every other field stays unset.
     */
    public User(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getSubscriptionDaysRemaining() {
        return subscriptionDaysRemaining;
    }

    public String getAndroidPackageName() {
        return androidPackageName;
    }

    public void setAndroidPackageName(String androidPackageName) {
        this.androidPackageName = androidPackageName;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getAndroidPurchaseToken() {
        return androidPurchaseToken;
    }

    public void setAndroidPurchaseToken(String androidPurchaseToken) {
        this.androidPurchaseToken = androidPurchaseToken;
    }

    /**
     * Holds just the device id, and is the body of the subscription check that is posted with the
     * device.
     */
    public static class DeviceIdRequest implements Serializable {
        private String deviceId;

        public DeviceIdRequest(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
