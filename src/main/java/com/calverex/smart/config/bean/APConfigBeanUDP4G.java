/*
 * Holds one configuration record of token, operator, APN, username, password and an untyped reg
 * value, with a getter and setter for each field. fastjson maps the JSON keys "Operator" and "APN"
 * onto oper and apn, and the other fields keep their own names.
 */
package com.calverex.smart.config.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class APConfigBeanUDP4G {
    public String token;
    @JSONField(name = "Operator")
    private String oper;
    @JSONField(name = "APN")
    private String apn;
    private String username;
    private String password;
    /**
     * Typed Object so whatever JSON value arrives for reg is kept as parsed; toString prints it
     * through its own toString.
     */
    private Object reg;

    public APConfigBeanUDP4G() {
    }

    public String getApn() {
        return this.apn;
    }

    public String getOper() {
        return this.oper;
    }

    public String getPassword() {
        return this.password;
    }

    public Object getReg() {
        return this.reg;
    }

    public String getToken() {
        return this.token;
    }

    public String getUsername() {
        return this.username;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setReg(Object reg) {
        this.reg = reg;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order with each value in single quotes; a null field
        // appears as the text null.
        StringBuilder sb = new StringBuilder("APConfigBeanUDP4G{token='");
        sb.append(this.token);
        sb.append("', oper='");
        sb.append(this.oper);
        sb.append("', apn='");
        sb.append(this.apn);
        sb.append("', username='");
        sb.append(this.username);
        sb.append("', password='");
        String password = this.password;
        sb.append(password);
        sb.append("', reg='");
        sb.append(this.reg);
        sb.append("'}");
        return sb.toString();
    }
}
