package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Maps the lowercase JSON values success and error to the two constants.
 */
public enum Status {
    @SerializedName("success")
    SUCCESS, @SerializedName("error")
    ERROR
}
