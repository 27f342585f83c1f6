// Stand-in for com.calverex.sdk.home.cache.ThingHomeRelationCacheManager, the cloud IoT SDK's cache of a home's relations (not published):
// only the members the project's files call, written from those calls. It keeps which rooms, devices, groups and meshes belong to
// a home, which devices and groups belong to a room, group or mesh, the devices and groups shared to the user, and the parsed homes.
package com.calverex.sdk.home.cache;

import com.calverex.smart.home.sdk.bean.HomeBean;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ThingHomeRelationCacheManager {
    private static final ThingHomeRelationCacheManager INSTANCE = new ThingHomeRelationCacheManager();

    private final Map<String, Set<Object>> children = new ConcurrentHashMap<>();
    private final Set<Object> shared = ConcurrentHashMap.newKeySet();
    private final Map<Long, HomeBean> homes = new ConcurrentHashMap<>();

    public static ThingHomeRelationCacheManager OooO0O0() { return INSTANCE; }

    public static ThingHomeRelationCacheManager getInstance() { return INSTANCE; }

    /** The home a device was added to, 0 when it is in none. */
    public long getHomeIdByDevId(String devId) {
        for (Map.Entry<String, Set<Object>> entry : children.entrySet()) {
            if (entry.getKey().startsWith("home-dev:") && entry.getValue().contains(devId)) {
                return Long.parseLong(entry.getKey().substring("home-dev:".length()));
            }
        }
        return 0L;
    }

    private void add(String kind, Object parentId, Object childId) {
        children.computeIfAbsent(kind + parentId, k -> ConcurrentHashMap.newKeySet()).add(childId);
    }

    public void addRoomToHome(long homeId, long roomId) { add("home-room:", homeId, roomId); }
    public void addDevToHome(long homeId, String devId) { add("home-dev:", homeId, devId); }
    public void addGroupToHome(long homeId, long groupId) { add("home-group:", homeId, groupId); }
    public void addMeshToHome(long homeId, String meshId) { add("home-mesh:", homeId, meshId); }
    public void addGroupToMesh(String meshId, long groupId) { add("mesh-group:", meshId, groupId); }
    public void addDevToMesh(String meshId, String devId) { add("mesh-dev:", meshId, devId); }
    public void addDevToGroup(Long groupId, String devId) { add("group-dev:", groupId, devId); }
    public void addGroupToRoom(Long roomId, Long groupId) { add("room-group:", roomId, groupId); }
    public void addDevToRoom(Long roomId, String devId) { add("room-dev:", roomId, devId); }
    public void addShareDevToPersonal(String devId) { shared.add(devId); }
    public void addShareGroupToPersonal(long groupId) { shared.add(groupId); }
    public void resetShareNode() { shared.clear(); }
    public void clearRelation() { children.clear(); shared.clear(); }
    public void putHomeBean(HomeBean homeBean) { homes.put(homeBean.getHomeId(), homeBean); }
    public HomeBean getHomeBean(long homeId) { return homes.get(homeId); }
}
