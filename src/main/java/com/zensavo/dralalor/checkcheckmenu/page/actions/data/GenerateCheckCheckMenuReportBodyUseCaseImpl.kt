/*
 * Builds the plain-text body of the check-menu report. invoke takes one snapshot from each of five
 * info sources, zips them, turns each list into a named category and hands the categories to
 * ReportBodyFormatter for the final String. Categories always appear in the order robot, app info,
 * remote conf DCP, user info, analytics, whatever order the sources finish in. Missing labels or
 * values inside an item are written as ERROR rather than dropped.
 */
package com.zensavo.dralalor.checkcheckmenu.page.actions.data

import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase
import com.zensavo.dralalor.checkcheckmenu.page.analytics.data.GetCheckCheckMenuAnalyticsUseCase
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.data.GetCheckCheckMenuAppInfoUseCase
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.data.GetCheckCheckMenuRemoteConfDCPUseCase
import com.zensavo.dralalor.checkcheckmenu.page.robot.data.GetCheckCheckMenuRobotUseCase
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.data.GetCheckCheckMenuUserInfoUseCase
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Function5
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The five sources are subscribed together each time the returned Single is subscribed, so every
 * subscription rebuilds the report from fresh emissions. Because the robot source is debounced on
 * the computation scheduler, the body cannot be produced sooner than 2 s after the robot list last
 * changed, however fast the other four sources answer.
 */
class GenerateCheckCheckMenuReportBodyUseCaseImpl(
        private val getCheckCheckMenuAnalytics: GetCheckCheckMenuAnalyticsUseCase,
        private val getCheckCheckMenuAppInfo: GetCheckCheckMenuAppInfoUseCase,
        private val getCheckCheckMenuRemoteConfDCP: GetCheckCheckMenuRemoteConfDCPUseCase,
        private val getCheckCheckMenuRobot: GetCheckCheckMenuRobotUseCase,
        private val getCheckCheckMenuUserInfo: GetCheckCheckMenuUserInfoUseCase
) : GenerateCheckCheckMenuReportBodyUseCase {

    companion object {
        /**
         * Maps each info to one item in the same order, and a null type or null value becomes the
         * text ERROR. For example, an info with type null and value 1.2 gives the item (ERROR,
         * 1.2), and an empty list yields a category with no items.
         */
        private fun buildCategory(checkCheckMenuInfos: List<GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo<*>>, categoryName: String) = ReportBodyCategory(categoryName,
                                                                                                                                                       arrayListOf(*checkCheckMenuInfos.map {
                                                                                                                                                           // The mapped list is spread into arrayListOf because
                                                                                                                                                           // ReportBodyCategory takes an ArrayList rather than
                                                                                                                                                           // any List.
                                                                                                                                                           ReportBodyCategoryItem(it.type?.toString() ?: "ERROR", it.value
                                                                                                                                                                   ?: "ERROR")
                                                                                                                                                       }.toTypedArray()))
    }

    /**
     * All five sources must each emit once. Each takes only its first item (the robot's once its
     * list stayed unchanged for 2 s, as it starts with placeholders), and a source that completes
     * empty makes the whole report fail.
     */
    override fun invoke(): SingleMap<*, String> =
            SingleMap(Single.zip(getCheckCheckMenuAnalytics().firstOrError(),
                                 getCheckCheckMenuAppInfo().firstOrError(),
                                 getCheckCheckMenuRemoteConfDCP().firstOrError(),
                                 getCheckCheckMenuRobot().debounce(2L, TimeUnit.SECONDS, Schedulers.computation()).firstOrError(),
                                 getCheckCheckMenuUserInfo().firstOrError(),
                                 Function5<List<GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo<*>>, List<GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo<*>>, List<GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo<*>>, List<GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo<*>>, List<GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo<*>>, List<ReportBodyCategory>> { analytics, appInfo, remoteConfDcp, robot, userInfo ->
                                     listOf(buildCategory(robot, "Robot info"),
                                            buildCategory(appInfo, "App info"),
                                            buildCategory(remoteConfDcp, "Remote Conf DCP"),
                                            buildCategory(userInfo, "User info"),
                                            buildCategory(analytics, "Analytics"))
                                 }),
                      Function<List<ReportBodyCategory>, String> { ReportBodyFormatter().invoke(it) as String })

    /**
     * One titled section of the report, whose items keep the order of the source list.
     */
    data class ReportBodyCategory(
            val type: String,
            val items: ArrayList<ReportBodyCategoryItem>
    )

    /**
     * One label-and-value line within a category. Both fields are non-null because buildCategory
     * has already replaced null inputs with ERROR.
     */
    data class ReportBodyCategoryItem(
            val type: String,
            val value: String
    )

}
