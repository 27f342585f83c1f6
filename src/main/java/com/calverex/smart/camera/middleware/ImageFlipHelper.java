/*
 * Builds JSON for the video decoder and the drawing layer: buildFlipConfig merges a mirror and
 * rotation setting, chosen from a device's flip data points, into the resolution-change value,
 * buildDrawParams assembles one draw event, and buildModeMap supplies a fixed speed-name table.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.camera.api.ThingCameraConstants;
import com.calverex.smart.camera.ipccamerasdk.dp.DpStaticHelper;

import java.util.HashMap;

/**
 * Helpers for building the flip config and draw parameters.
 */
public final class ImageFlipHelper {

    public static final int[] MAGIC_VALUES = {15606820, 15446851, 1952118, 3875287};

    /**
     * Each of the four speed names maps to a two-element array holding the same value twice, from
     * 0 for "not" up to 3 for "slow".
     */
    public static HashMap buildModeMap() {
        final java.util.HashMap<String, Integer[]> map = new java.util.HashMap<>();
        map.put("not", new Integer[]{0, 0});
        map.put("fast", new Integer[]{1, 1});
        map.put("middle", new Integer[]{2, 2});
        map.put("slow", new Integer[]{3, 3});
        return map;
    }

    /**
     * Builds the decoder post-process config from the current resolution value:
     * `{"DecPostProcess":{...,"mirror":<int>,"rotation":<int>}}`.
     */
    public static String buildFlipConfig(String devId) {
        String json = DpStaticHelper.getCurrentValue(devId, "ipc_res_change", String.class);
        // When "ipc_flip" is supported, flip stays empty and the default branch below yields
        // mirror 0 and rotation 0.
        String flip = "";
        // The player flip value is only read when the device lacks the "ipc_flip" DP.
        flip = DpStaticHelper.isDPSupport(devId, "ipc_flip")
                ? flip
                : DpStaticHelper.getCurrentValue(devId, "ipc_player_flip", String.class);
        try {
            JSONObject decPostProcess = JSON.parseObject(json);
            // A null parse result is replaced by an empty object, so the output still carries
            // mirror and rotation.
            if (null == decPostProcess) {
                decPostProcess = new JSONObject(false);
            }

            int mirror;
            int rotation;
            // Example: "flip_rotate_90" gives mirror 0 with the 90-degree rotation value, while
            // the two mirror values set mirror 1 (horizontal) or 2 (vertical) with rotation 0; a
            // null or unknown flip falls to the last branch.
            if ("flip_horizontal_mirror".equals(flip)) {
                mirror = 1;
                rotation = ThingCameraConstants.Rotation.Rotation_0.value();
            } else if ("flip_vertical_mirror".equals(flip)) {
                mirror = 2;
                rotation = ThingCameraConstants.Rotation.Rotation_0.value();
            } else if ("flip_rotate_90".equals(flip)) {
                mirror = 0;
                rotation = ThingCameraConstants.Rotation.Rotation_90.value();
            } else if ("flip_rotate_180".equals(flip)) {
                mirror = 0;
                rotation = ThingCameraConstants.Rotation.Rotation_180.value();
            } else if ("flip_rotate_270".equals(flip)) {
                mirror = 0;
                rotation = ThingCameraConstants.Rotation.Rotation_270.value();
            } else {
                mirror = 0;
                rotation = ThingCameraConstants.Rotation.Rotation_0.value();
            }
            decPostProcess.put("mirror", mirror);
            decPostProcess.put("rotation", rotation);

            JSONObject data = new JSONObject(false);
            data.put("DecPostProcess", decPostProcess);
            return data.toJSONString();
        } catch (Exception exception) {
            // Any parse or build failure is printed and the method returns an empty string instead
            // of throwing.
            exception.printStackTrace();
        }

        return "";
    }

    /**
     * Builds the JSON object describing a draw event.
     */
    public static JSONObject buildDrawParams(int eventType, int index, Integer brushWidth,
                                             Integer rgb, Integer shape, Integer[] flashConfig) {
        // Rgb, shape and brush width are written only when non-null, so a null argument leaves its
        // key out entirely.
        JSONObject params = new JSONObject(false);
        params.put("type", eventType);
        params.put("index", index);
        if (rgb != null) {
            params.put("rgb", rgb);
        }
        if (shape != null) {
            params.put("shape", shape);
        }
        if (brushWidth != null) {
            params.put("brushWidth", brushWidth);
        }
        if (flashConfig != null) {
            JSONObject flashJson = new JSONObject(false);
            // flashConfig must hold at least two elements, draw keep frames then stop keep frames;
            // a shorter array throws ArrayIndexOutOfBoundsException.
            flashJson.put("drawKeepFrames", flashConfig[0]);
            flashJson.put("stopKeepFrames", flashConfig[1]);
            params.put("flashFps", flashJson);
        }
        return params;
    }
}
