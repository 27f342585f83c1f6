/*
 * Holds a Gson-mapped response: the "meta" object goes to metadata, the "objects" array becomes a
 * DcpMeasure list, and "deleted" becomes a list of id strings.
 */
package com.zensavo.moduser.api.measure.repository.model.dcpmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DcpMeasureResponseBody {

    @SerializedName("meta")
    private DcpMeasureMetadata metadata;

    @SerializedName("objects")
    private List<DcpMeasure> measures;

    @SerializedName("deleted")
    private List<String> deletedIds;
}
