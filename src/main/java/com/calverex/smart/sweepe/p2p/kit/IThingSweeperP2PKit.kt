package com.calverex.smart.sweepe.p2p.kit

import com.calverex.filetransfersession.bean.ThingAlbumFileIndex
import com.calverex.filetransfersession.bean.ThingConnConfig
import com.calverex.filetransfersession.bean.ThingDownloadFile
import com.calverex.filetransfersession.bean.ThingInitConfig
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sweepe.p2p.callback.SweeperFileTransListener
import com.calverex.smart.sweepe.p2p.callback.SweeperP2PKitCallback
import com.calverex.smart.sweepe.p2p.callback.SweeperP2PKitDataCallback

/**
 * 扫地机相册
 */
interface IThingSweeperP2PKit {

    /**
     * 初始化IPC设备P2P sdk.
     *
     * @param initConfig P2P初始参数
     * @param callback   初始化结果回调
     */
    fun initP2PSDKWithUserId(initConfig: ThingInitConfig, callback: SweeperP2PKitCallback?)

    /**
     * 回收p2p资源.
     *
     * @param callback 回收结果回调
     */
    fun deInit(callback: SweeperP2PKitCallback?)

    /**
     * P2P设备连接配置.
     *
     * @param devId       设备Id
     * @param p2pParams   设备连接配置
     * @param callback    P2P设备连接结果回调
     */
    fun connectDevice(devId: String, p2pParams: ThingConnConfig, callback: SweeperP2PKitCallback?)

    /**
     * 断开p2p连接 .
     *
     * @param devId    设备Id
     * @param callback 断开p2p连接结果回调
     */
    fun disconnectDevice(devId: String, callback: SweeperP2PKitCallback?)

    /**
     * 返回p2p连接状态 .
     *
     * @param devId    设备Id
     * @param callback 连接状态结果回调
     */
    fun isActive(devId: String, callback: IThingResultCallback<Boolean>?)

    /**
     * 同步返回p2p联通状态 .
     */
    fun isActiveSync(devId: String): Boolean

    /**
     * 查询设备文件索引
     */
    fun querySweeperFile(
        devId: String,
        albumName: String,
        callback: SweeperP2PKitDataCallback<List<ThingAlbumFileIndex>?>?
    )

    /**
     * 根据索引下载指定文件
     */
    fun downloadFile(
        devId: String,
        downloadFile: ThingDownloadFile,
        callback: SweeperP2PKitCallback?
    )

    /**
     * 取消下载文件
     */
    fun cancelDownload(devId: String,callback: SweeperP2PKitCallback?)

    /**
     * 添加文件传输监听
     */
    fun addFileTransListener(listener: SweeperFileTransListener)

    /**
     * 移除文件传输监听
     */
    fun removeFileTransListener(listener: SweeperFileTransListener)

}
