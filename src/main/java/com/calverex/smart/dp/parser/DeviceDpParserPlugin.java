/*
 * Exposes the data-point parser registry as an IAppDpParserPlugin component by forwarding every
 * call unchanged to the DpParserPlugin.INSTANCE singleton, so it keeps no state of its own. Device
 * beans and group beans each produce a parser, which can then be looked up or removed by string.
 */
package com.calverex.smart.dp.parser;

import app.dp.DpParserPlugin;

import android.app.Application;

import com.calverex.sdk.core.AbstractComponentService;
import com.calverex.smart.components.annotation.ThingComponentsService;
import com.calverex.smart.dp.parser.api.IDeviceDpParser;
import com.calverex.smart.interior.api.IAppDpParserPlugin;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ThingComponentsService(value = IAppDpParserPlugin.class)
public class DeviceDpParserPlugin extends AbstractComponentService implements IAppDpParserPlugin {

    /**
     * Empty because there is nothing local to set up.
     */
    @Override
    public void init(Application app) {

    }

    @Override
    public void dependencies() {
        dependsOn(IThingDevicePlugin.class);
    }

    @NotNull
    @Override
    public IDeviceDpParser update(@NotNull DeviceBean deviceBean) {
        return DpParserPlugin.INSTANCE.update(deviceBean);
    }

    @NotNull
    @Override
    public IDeviceDpParser update(@NotNull GroupBean groupBean) {
        return DpParserPlugin.INSTANCE.update(groupBean);
    }

    @Nullable
    @Override
    public IDeviceDpParser getParser(@NotNull String s) {
        // May return null when the singleton holds no matching parser, as the annotation allows.
        return DpParserPlugin.INSTANCE.getParser(s);
    }

    @Override
    public void remove(@NotNull String s) {
        DpParserPlugin.INSTANCE.remove(s);
    }

    @Override
    public void removeAll(@NotNull List<String> list) {
        // Forwards the whole list in one call rather than looping over remove.
        DpParserPlugin.INSTANCE.removeAll(list);
    }
}
