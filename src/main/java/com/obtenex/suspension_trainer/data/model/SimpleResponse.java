/*
 * Holds the status and message of a reply that carries no data, such as the password reset reply.
 */
package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;

public class SimpleResponse implements Serializable {
    private Status status;
    private String message;

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
