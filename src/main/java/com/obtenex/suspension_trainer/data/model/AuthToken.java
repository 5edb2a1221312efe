/*
 * Wraps the access token of a UserResponse; nothing in the class sets it.
 */
package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;

public class AuthToken implements Serializable {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
