/*
 * Builds the ordered page list for the debug menu: three fixed pages first, then pages that depend
 * on the robot technology, then four fixed pages last. A fresh list is created on each call, so a
 * caller may change it without affecting later calls. With a Tuya robot the result has nine pages;
 * with SEB, Branerex or a null technology it has seven.
 */
package com.zensavo.dralalor.checkcheckmenu.data

import com.zensavo.dralalor.checkcheckmenu.data.bean.CheckCheckMenuPage
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuFragment
import com.zensavo.dralalor.checkcheckmenu.page.analytics.AnalyticsCheckCheckMenuFragment
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuFragment
import com.zensavo.dralalor.checkcheckmenu.page.modulesversion.ModulesVersionCheckCheckMenuFragment
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.RemoteConfDCPCheckCheckMenuFragment
import com.zensavo.dralalor.checkcheckmenu.page.robot.RobotCheckCheckMenuFragment
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.TuyaDpViewerCheckCheckMenuFragment
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuFragment
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.UserInfoCheckCheckMenuFragment
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.config.RobotTechnology

/**
 * A null robotConfig makes technology null through the safe call, which the when below maps to no
 * extra pages.
 */
internal class GetCheckCheckMenuPagesUseCaseImpl(
    private val robotConfig: RobotConfig?
) : GetCheckCheckMenuPagesUseCase {

    /**
     * The adapter shows pages as tabs in insertion order, so the order of these three addAll calls
     * sets the tab order: Actions is the first tab and User the last.
     */
    override fun invoke(): ArrayList<CheckCheckMenuPage> =
        ArrayList<CheckCheckMenuPage>().apply {
            addAll(
                listOf(
                    CheckCheckMenuPage(
                        title = "Actions",
                        contentFragment = ActionsCheckCheckMenuFragment::class.java
                    ),
                    CheckCheckMenuPage(
                        title = "Robot",
                        contentFragment = RobotCheckCheckMenuFragment::class.java
                    ),
                    CheckCheckMenuPage(
                        title = "App Info",
                        contentFragment = AppInfoCheckCheckMenuFragment::class.java
                    )
                )
            )

            addAll(
                when (robotConfig?.technology) {
                    // SEB and Branerex robots add nothing here; a new technology value must be
                    // handled because this when is used as an expression.
                    RobotTechnology.SEB, RobotTechnology.BRANEREX -> listOf()
                    // Only Tuya robots add pages here: a DP viewer and a robot test page, placed
                    // right after App Info and before Modules version.
                    RobotTechnology.TUYA -> listOf(
                        CheckCheckMenuPage(
                            title = "Tuya DPS",
                            contentFragment = TuyaDpViewerCheckCheckMenuFragment::class.java
                        ),
                        CheckCheckMenuPage(
                            title = "Tuya Robot Test",
                            contentFragment = TuyaRobotTestCheckCheckMenuFragment::class.java
                        )
                    )
                    // Reached when robotConfig is null, because the safe call then yields null; an
                    // empty list adds nothing.
                    null -> listOf()
                }
            )

            // These four pages are added for every technology, so they always follow any
            // technology-specific pages.
            addAll(
                listOf(
                    CheckCheckMenuPage(
                        title = "Modules version",
                        contentFragment = ModulesVersionCheckCheckMenuFragment::class.java
                    ),
                    CheckCheckMenuPage(
                        title = "Remote Conf DCP",
                        contentFragment = RemoteConfDCPCheckCheckMenuFragment::class.java
                    ),
                    CheckCheckMenuPage(
                        title = "Analytics",
                        contentFragment = AnalyticsCheckCheckMenuFragment::class.java
                    ),
                    CheckCheckMenuPage(
                        title = "User",
                        contentFragment = UserInfoCheckCheckMenuFragment::class.java
                    )
                )
            )
        }
}
