// Stand-in for com.calverex.sdk.home.HomeBeanParser, a class of the cloud IoT SDK (not published), written from its callers: a home's
// answer (id, name, rooms) as its HomeBean.
package com.calverex.sdk.home;

import com.calverex.sdk.home.bean.HomeResponseBean;
import com.calverex.smart.home.sdk.bean.HomeBean;

public class HomeBeanParser {
    public static HomeBean parse(HomeResponseBean response) {
        HomeBean homeBean = new HomeBean();
        homeBean.setHomeId(response.getGid());
        homeBean.setName(response.getName());
        if (response.getRooms() != null) homeBean.setRooms(response.getRooms());
        return homeBean;
    }
}
