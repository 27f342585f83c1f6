/*
 * Holds a brand's name, accessories URL and logo as plain data that Gson maps to and from JSON,
 * with a full constructor and a getter and setter for each field.
 */
package com.zensavo.dralalor.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Brand {
    @Expose
    @SerializedName("brand")
    private String name;
    @Expose
    @SerializedName("brandAccessoriesURL")
    private String brandAccessoriesURL;
    @Expose
    @SerializedName("brandLogo")
    private String brandLogo;

    public Brand(String name, String brandAccessoriesURL, String brandLogo) {
        this.name = name;
        this.brandAccessoriesURL = brandAccessoriesURL;
        this.brandLogo = brandLogo;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getBrandAccessoriesURL() {
        return brandAccessoriesURL;
    }
    public void setBrandAccessoriesURL(String brandAccessoriesURL) {
        this.brandAccessoriesURL = brandAccessoriesURL;
    }

    public String getBrandLogo() {
        return brandLogo;
    }
    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }
}
