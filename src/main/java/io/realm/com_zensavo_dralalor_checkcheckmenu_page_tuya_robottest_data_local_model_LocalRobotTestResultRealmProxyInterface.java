/*
 * Declares getter and setter pairs for the three string fields, which the proxy's JSON, copy and
 * insert helpers call.
 */
package io.realm;

public interface com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultRealmProxyInterface {
    String realmGet$testCaseId();
    void realmSet$testCaseId(String value);
    String realmGet$testCaseState();
    void realmSet$testCaseState(String value);
    String realmGet$testCaseInfo();
    void realmSet$testCaseInfo(String value);
}
