// Stand-in for com.calverex.smart.sweepe.p2p.bean.SweeperP2PBean, a class of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.sweepe.p2p.bean;

/** A file the robot sent over P2P, as hex text, with its kind. */
public class SweeperP2PBean {
    private String data;
    private int type;

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
