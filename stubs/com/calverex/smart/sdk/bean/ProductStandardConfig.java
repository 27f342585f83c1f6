// Stand-in for com.calverex.smart.sdk.bean.ProductStandardConfig, a bean of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.sdk.bean;

public class ProductStandardConfig {
    private java.util.List<FunctionSchemaBean> functionSchemaList;

    public java.util.List<FunctionSchemaBean> getFunctionSchemaList() { return functionSchemaList; }
    public void setFunctionSchemaList(java.util.List<FunctionSchemaBean> functionSchemaList) { this.functionSchemaList = functionSchemaList; }

    public static class FunctionSchemaBean {
        private String standardCode;
        private String strategyCode;
        private java.util.Map<String, Integer> relationDpIdMaps;
        private String strategyValue;

        /** A command template whose "$" stands for the value, spread over the related data points. */
        public String getStrategyValue() { return strategyValue; }
        public void setStrategyValue(String strategyValue) { this.strategyValue = strategyValue; }

        public String getStandardCode() { return standardCode; }
        public void setStandardCode(String standardCode) { this.standardCode = standardCode; }
        public String getStrategyCode() { return strategyCode; }
        public void setStrategyCode(String strategyCode) { this.strategyCode = strategyCode; }
        public java.util.Map<String, Integer> getRelationDpIdMaps() { return relationDpIdMaps; }
        public void setRelationDpIdMaps(java.util.Map<String, Integer> relationDpIdMaps) { this.relationDpIdMaps = relationDpIdMaps; }
    }
}
