/*
 * Holds an agent token and its business configuration as a plain mutable data object, filled
 * through either constructor or the setters, with no validation anywhere.
 */
package com.calverex.sdk.aistream.bean;

import java.util.List;

public class ThingAgentTokenInfo {

    /**
     * Starts as an empty string so the no-argument constructor gives a non-null token, though the
     * other constructor and the setter can still store null.
     */
    private String agentToken = "";
    /**
     * Stays null until supplied, so callers of the getter must handle that case.
     */
    private BizConfig bizConfig;

    public ThingAgentTokenInfo() {

    }

    public ThingAgentTokenInfo(String agentToken, BizConfig bizConfig) {
        this.agentToken = agentToken;
        this.bizConfig = bizConfig;
    }

    public String getAgentToken() {
        return agentToken;
    }

    public BizConfig getBizConfig() {
        return bizConfig;
    }

    public void setAgentToken(String agentToken) {
        this.agentToken = agentToken;
    }

    public void setBizConfig(BizConfig bizConfig) {
        this.bizConfig = bizConfig;
    }

    /**
     * The lists are kept by reference, so later changes a caller makes to the passed lists show
     * through the getters.
     */
    public static class BizConfig {

        private int bizCode = 0;
        /**
         * Both lists stay null after the no-argument constructor until a setter runs.
         */
        private List<String> sendData;
        private List<String> revData;

        public BizConfig() {
        }

        public BizConfig(int bizCode, List<String> sendData, List<String> revData) {
            this.bizCode = bizCode;
            this.sendData = sendData;
            this.revData = revData;
        }

        public int getBizCode() {
            return bizCode;
        }

        public List<String> getRevData() {
            return revData;
        }

        public List<String> getSendData() {
            return sendData;
        }

        public void setBizCode(int bizCode) {
            this.bizCode = bizCode;
        }

        public void setRevData(List<String> revData) {
            this.revData = revData;
        }

        public void setSendData(List<String> sendData) {
            this.sendData = sendData;
        }
    }
}
