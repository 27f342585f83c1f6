/*
 * Pairs a type label with a SweeperProgressbean payload; data stays null until setData is called.
 */
package com.calverex.smart.optimus.sweeper.api.bean;

public class SweeperDownloadBean {

    private String type;
    private SweeperProgressbean data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SweeperProgressbean getData() {
        return data;
    }

    public void setData(SweeperProgressbean data) {
        this.data = data;
    }


}
