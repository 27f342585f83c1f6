package com.zensavo.moduser.api.error.dcp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *  This class represents information on a field in error: its name, the rejected value and the accepted values.
 */
public class DcpFieldErrorLite {
    /**
     * Left null when the server omits the key.
     */
    @SerializedName(value = "fieldOnError")
    private String fieldOnError;

    @SerializedName(value = "valueOnError")
    private String valueOnError;

    /**
     * May be null rather than empty when the server sends no list.
     */
    @SerializedName(value = "acceptedValues")
    private List<String> acceptedValues;
}
