/*
 * Holds the server's reply to user requests: a status, the user, the auth token, and a list of
 * error messages that starts empty.
 */
package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserResponse implements Serializable {
    private Status status;
    private User user;
    private AuthToken token;
    private List<String> errorMessages = new ArrayList<>();

    public Status getStatus() {
        return status;
    }

    public User getUser() {
        return user;
    }

    public AuthToken getToken() {
        return token;
    }

    public List<String> getErrorMessages() {
        return errorMessages;
    }
}
