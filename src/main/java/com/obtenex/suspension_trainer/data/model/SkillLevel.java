package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Three skill levels; each JSON name is the same as its constant name.
 */
public enum SkillLevel {
    @SerializedName("BEG")
    BEG, @SerializedName("INT")
    INT, @SerializedName("ADV")
    ADV
}
