/*
 * Declares getter and setter pairs for a record's saved date string and its list of robot test
 * results.
 */
package io.realm;

public interface com_zensavo_dralalor_checkcheckmenu_page_tuya_robottest_data_local_model_LocalRobotTestResultsRecordRealmProxyInterface {
    public String realmGet$savedDate();
    public void realmSet$savedDate(String value);
    /**
     * The getter returns an untyped RealmList, while the setter takes one typed to the result
     * model.
     */
    public RealmList realmGet$testResults();
    public void realmSet$testResults(RealmList<com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult> value);
}
