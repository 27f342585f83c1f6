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

    public void removeConnectedNode(String devId) {
        connectedNodes.remove(devId);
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
        ConnectedNode node = connectedNodes.get(devId);
        return node == null ? null : String.valueOf(node.nodeId);
    }

    public boolean isDeviceConnected(String devId) {
        ConnectedNode node = connectedNodes.get(devId);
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

    /** Drops the sessions reported offline, so that they are connected afresh. */
    public void refresh() {
        for (Map.Entry<String, ConnectedNode> entry : connectedNodes.entrySet()) {
            if (offlineNames.remove(entry.getValue().operationalDeviceName)) {
                connectedNodes.remove(entry.getKey());
            }
        }
    }
}
