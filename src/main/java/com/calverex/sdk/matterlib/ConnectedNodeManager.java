package com.calverex.sdk.matterlib;

import com.calverex.sdk.matter.presenter.connect.bean.ConnectedNode;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The Matter sessions established, by device id; a session whose operational name was reported offline
 * counts as not connected until it is put again. Written from its callers (in no file of the tree).
 */
public class ConnectedNodeManager {
    private static final ConnectedNodeManager INSTANCE = new ConnectedNodeManager();

    private final Map<String, ConnectedNode> connectedNodes = new ConcurrentHashMap<>();
    private final Set<String> offlineNames = new CopyOnWriteArraySet<>();

    public static ConnectedNodeManager getInstance() {
        return INSTANCE;
    }

    public void putConnectedNode(String devId, ConnectedNode node) {
        connectedNodes.put(devId, node);
        offlineNames.remove(node.operationalDeviceName);
    }

    /** Removes the session kept under the key, or else the one of that device id or operational name. */
    public ConnectedNode removeConnectedNode(String key) {
        ConnectedNode removed = connectedNodes.remove(key);
        if (removed == null) {
            ConnectedNode node = getNodeByDevId(key);
            if (node != null) {
                connectedNodes.values().remove(node);
                removed = node;
            }
        }
        return removed;
    }

    public void clearConnectedNodes() {
        connectedNodes.clear();
        offlineNames.clear();
    }

    /** The session of a device, by its device id or operational name. */
    public ConnectedNode getNodeByDevId(String devId) {
        ConnectedNode node = connectedNodes.get(devId);
        if (node != null) {
            return node;
        }
        for (ConnectedNode candidate : connectedNodes.values()) {
            if (devId != null && (devId.equals(candidate.devId) || devId.equals(candidate.operationalDeviceName))) {
                return candidate;
            }
        }
        return null;
    }

    public String findOperationalName(String devId) {
        ConnectedNode node = getNodeByDevId(devId);
        return node == null ? null : node.operationalDeviceName;
    }

    public boolean isConnected(String devId) {
        return isDeviceConnected(devId);
    }

    /** In the background the sessions are not kept alive: each counts as offline until the app is back. */
    public void onBackground() {
        for (ConnectedNode node : connectedNodes.values()) {
            setDeviceOffline(node.operationalDeviceName);
        }
    }

    /** Back in the foreground, the sessions that went offline are dropped to be connected afresh. */
    public void onForeground() {
        clearStaleNodes();
    }

    public Map<String, ConnectedNode> getConnectedNodes() {
        return connectedNodes;
    }

    /** The session of the node whose id reads as the given text. */
    public ConnectedNode getConnectedNode(String nodeId) {
        for (ConnectedNode node : connectedNodes.values()) {
            if (String.valueOf(node.nodeId).equals(nodeId)) {
                return node;
            }
        }
        return null;
    }

    public String getNodeIdByDevId(String devId) {
        ConnectedNode node = getNodeByDevId(devId);
        return node == null ? null : String.valueOf(node.nodeId);
    }

    public boolean isDeviceConnected(String devId) {
        ConnectedNode node = getNodeByDevId(devId);
        return node != null && node.devicePointer != 0 && !offlineNames.contains(node.operationalDeviceName);
    }

    public boolean isNodeOnline(String devId) {
        return isDeviceConnected(devId);
    }

    public void setDeviceOffline(String operationalDeviceName) {
        if (operationalDeviceName != null) {
            offlineNames.add(operationalDeviceName);
        }
    }

    public void refresh() {
        clearStaleNodes();
    }

    /** Drops the sessions reported offline, so that they are connected afresh. */
    public void clearStaleNodes() {
        for (Map.Entry<String, ConnectedNode> entry : connectedNodes.entrySet()) {
            if (offlineNames.remove(entry.getValue().operationalDeviceName)) {
                connectedNodes.remove(entry.getKey());
            }
        }
    }
}
