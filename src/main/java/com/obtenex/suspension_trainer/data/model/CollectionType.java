/*
 * Gson maps the JSON string beats to the single constant BEATS.
 */
package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

public enum CollectionType {
    @SerializedName("beats")
    BEATS
}
