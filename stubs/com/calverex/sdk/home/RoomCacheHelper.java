// Stand-in for com.calverex.sdk.home.RoomCacheHelper, a cache of the cloud IoT SDK (not published), written from its caller: the rooms
// of the parsed homes, by room id.
package com.calverex.sdk.home;

import com.calverex.smart.home.sdk.bean.RoomBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RoomCacheHelper {
    private static final RoomCacheHelper INSTANCE = new RoomCacheHelper();
    private final Map<Long, RoomBean> rooms = new ConcurrentHashMap<>();

    public static RoomCacheHelper getInstance() { return INSTANCE; }

    public void putRooms(List<RoomBean> list) {
        if (list != null) for (RoomBean room : list) rooms.put(room.getRoomId(), room);
    }
}
