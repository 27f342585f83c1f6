/*
 * Keeps a peer-to-peer link to one sweeper device and pulls its album files into a local cache
 * directory. initP2PSDK creates the file-transfer and connection instances, then registers for
 * network events and for the process lifecycle. connectDeviceByP2P installs a transfer listener
 * and opens the connection; the connection handle becomes the transfer session id.
 * startObserverSweeperDataByP2P queries the album. The listener's onP2pResponse parses the listing
 * and calls downSweeperFile, and onFileFinished converts each finished file and hands it to the
 * data callback. Session changes, returning to the foreground and the network coming back all lead
 * to reConnectP2P, and deInitP2PSDK undoes the setup and clears the callbacks.
 */
package com.calverex.smart.sweepe.p2p.manager

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.alibaba.fastjson.JSON
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.base.ThingSmartSdk
import com.calverex.smart.android.base.event.NetWorkStatusEvent
import com.calverex.smart.android.base.event.NetWorkStatusEventModel
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.interior.api.IThingUserPlugin
import com.calverex.smart.p2p.ThingP2PSdk
import com.calverex.smart.p2p.api.IThingP2P
import com.calverex.smart.p2p.callback.IThingP2PCallback
import com.calverex.smart.p2pfiletrans.ThingP2pFileTransManager
import com.calverex.smart.p2pfiletrans.ThingP2pFileTransSDKManager
import com.calverex.smart.p2pfiletrans.api.ThingP2pFileTransInterface
import com.calverex.smart.p2pfiletrans.callback.ThingP2pFileTransListener
import com.calverex.smart.sweepe.p2p.bean.DownloadAlbumFiledBean2
import com.calverex.smart.sweepe.p2p.bean.LocalAlbumData
import com.calverex.smart.sweepe.p2p.callback.SweeperP2PCallback
import com.calverex.smart.sweepe.p2p.callback.SweeperP2PDataCallback
import com.calverex.smart.sweepe.p2p.contact.P2PErrorCode
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Observes the process lifecycle to know whether the app is in the foreground, and receives
 * network status events from the event bus; both feed the automatic reconnect logic. Several
 * threads share the instance state: SDK callback threads, Main-dispatched lifecycle callbacks, and
 * coroutines on scope and downScope. Only isNeedReconnect and isSessionChange are marked volatile.
 */
@Deprecated("old api")
class SweeperP2P : LifecycleObserver , NetWorkStatusEvent{
    /**
     * Assigned only when initP2PSDK receives a non-empty devId; onEnterForeground and onEvent read
     * it, so they assume that initialisation has happened.
     */
    internal lateinit var mDevId: String
    /**
     * True right after the observer is added, so the ON_START that addObserver replays to a new
     * observer does not trigger a reconnect; the first ON_STOP clears it.
     */
    private var isFirstRegister = true

    /**
     * Handle from the last successful connect, 0 before that; it is used for activeCheck and
     * disConnect and is also set as the transfer session id.
     */
    var mHandle: Int = 0
    /**
     * Kept so a reconnect can restart observation with the same type; its type value decides which
     * files downSweeperFile requests.
     */
    var mDownloadType = DownloadType.P2PDownloadTypeOnce  //拉取的类型
    @Volatile
    private var isNeedReconnect = false
    var mIThingP2P: IThingP2P? = null                             //SDK
    /**
     * Directory path ending in a separator; downloads are written here, and cacheFileOf resolves
     * file names against it.
     */
    internal lateinit var sweeperCacheFile: String                 //缓存
    var mSweeperP2PCallback: SweeperP2PCallback? = null           //连接状态和查询命令
    var mSweeperP2PDataCallback: SweeperP2PDataCallback? = null   //下载设备中的数据
    /**
     * Null before init, after an init with an empty devId, and after deInit; most public methods
     * return or report ErrorIsNoIPC while it is null.
     */
    var mThingP2pFileTransInterface: ThingP2pFileTransInterface? = null
    /**
     * Returned by connect and kept so a pending connect can be broken before a reconnect or during
     * deInit.
     */
    var traceId: String? = ""

    /**
     * Allows only one reconnect attempt in flight; it is set before the attempt is launched and
     * cleared in the connect result callback.
     */
    var isReconnecting = false         //是否正在连接
    //app是否进入前台
    internal var isEnterForeground = false
    //下载单个设备任务
    internal val downScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO + Job()) }
    /**
     * Set through stopReconnect; it suppresses reconnects triggered by session changes, foreground
     * events and network events.
     */
    internal var isStopReconnect = false
    /**
     * Default-dispatcher scope created by initP2PSDK and cancelled by deInitP2PSDK; reconnect
     * attempts, retry delays and restarted observation run on it.
     */
    internal var scope :CoroutineScope? = null
    /**
     * Retry counter for reConnectP2P; every trigger of a reconnect, and every successful
     * reconnect, resets it to 0.
     */
    internal var reIndex = 0
    /**
     * Marked when a session status change arrives while the app is in the background or
     * reconnecting is stopped.
     */
    @Volatile
    internal var isSessionChange = false

    companion object {
        const val SWEEPER_P2P_TAG = "SweeperP2P"
    }

    /**
     * 初始化
     */
    fun initP2PSDK(devId: String, context: Context) {
        // Builds the cache path as <SD path>/Sweeper/Cache/map/ before any device setup. The
        // transfer and connection SDKs are set up only for a non-empty devId, but scope is created
        // in every case.
        L.i(SWEEPER_P2P_TAG, "current Version: 5.17.0")
        val sb = StringBuilder()
        sb.append(FileUtil.getSDPath(context)).append(File.separator)
            .append("Sweeper")
            .append(File.separator)
            .append("Cache")
            .append(File.separator)
            .append("map")
            .append(File.separator)
        sweeperCacheFile = sb.toString()
        FileUtil.createDir(sweeperCacheFile)
        val file = File(sweeperCacheFile)
        FileUtil.deleteFile(file)
        isReconnecting = false
        // With an empty devId, mDevId stays uninitialised and the transfer interface stays null,
        // so later calls return early or report ErrorIsNoIPC.
        if (!TextUtils.isEmpty(devId)) {
            mDevId = devId
            ThingP2pFileTransSDKManager.getBuilder().build()   //P2P SDK初始化
            mThingP2pFileTransInterface =
                ThingP2pFileTransManager.getP2pFileTransfer() //文件传输P2P的实例创建
            val mIThingUserPlugin: IThingUserPlugin? =
                PluginManager.service<IThingUserPlugin>(
                    IThingUserPlugin::class.java
                )
            mIThingP2P = ThingP2PSdk.getP2P()      //获取长连接连接实例
            // The connection SDK is initialised with the current user's uid; the value may be null
            // if the user plugin or user is missing.
            mIThingP2P?.init(mIThingUserPlugin?.userInstance?.user?.uid)
            //EventBus
            ThingSmartSdk.getEventBus().register(this)
            // Adds the lifecycle observer on the main dispatcher, and resets isFirstRegister
            // there, so the ON_START replayed on registration is ignored.
            GlobalScope.launch(Dispatchers.Main) {
                L.i(SWEEPER_P2P_TAG, "add lifecycle Observer, at " + Thread.currentThread().name)
                isFirstRegister = true
                ProcessLifecycleOwner.get().lifecycle.addObserver(this@SweeperP2P)
            }
        }
        // Replaced on every init call, so an init after a deInit gets a fresh scope rather than
        // the cancelled one.
        scope =
            CoroutineScope(Dispatchers.Default)
    }

    /**
     * 退出并清理
     */
    fun deInitP2PSDK(devId: String) {
        // A null transfer interface means init never registered anything for a device, so there is
        // nothing to tear down.
        if (null == mThingP2pFileTransInterface) {
            return
        }
        L.i(SWEEPER_P2P_TAG, "deInitP2PSDK")
        // Cancelling scope first stops pending reconnect attempts and retry delays before the
        // connection is torn down.
        scope?.cancel()
        ThingSmartSdk.getEventBus().unregister(this)
        GlobalScope.launch(Dispatchers.Main) {
            L.i(SWEEPER_P2P_TAG, "remove lifecycle Observer, at " + Thread.currentThread().name)
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this@SweeperP2P)
        }
        if (!TextUtils.isEmpty(traceId)) {
            L.i(SWEEPER_P2P_TAG, "deInitP2PSDK traceId=$traceId")
            // A connect that is still pending is broken by its traceId before the handle is
            // disconnected.
            mIThingP2P?.connectBreak(traceId)
        }
        // Teardown order: destroy the transfer, disconnect and deinit the connection, clear the
        // stored callbacks, then deinit the transfer SDK.
        mThingP2pFileTransInterface!!.destroyP2pFileTransfer()
        mIThingP2P?.disConnect(mHandle)
        mIThingP2P?.deInit()
        mThingP2pFileTransInterface = null
        mSweeperP2PCallback = null
        mSweeperP2PDataCallback = null
        ThingP2pFileTransSDKManager.getP2pFileTransSDK().deInitP2pFileTransSDK()
    }

    /**
     * 停止拉取设备路径信息和地图
     */
    fun stopObserverSweeperDataByP2P(callback: SweeperP2PCallback) {
        // Cancels uploads or downloads in progress and reports success, or reports ErrorIsNoIPC
        // when init did not create the transfer interface.
        L.i(SWEEPER_P2P_TAG, "stopObserverSweeperDataByP2P")
        if (null == mThingP2pFileTransInterface) {
            callback.onFailure(P2PErrorCode.ErrorIsNoIPC.code)
            return
        }
        mThingP2pFileTransInterface!!.cancelUpDownloadFile()
        callback.onSuccess()
    }


    /**
     * 通过p2p获取情况
     */
    fun startObserverSweeperDataByP2P(
        devId: String,
        downloadType: DownloadType,
        sweeperP2PCallback: SweeperP2PCallback?,
        sweeperP2PDataCallback: SweeperP2PDataCallback?
    ) {
        // The device must exist and be online before any callback is stored, so a failed check
        // leaves the previously stored callbacks in place. A null argument does not overwrite a
        // stored callback, which lets reConnectP2P pass the stored ones back in. onSuccess only
        // means the query was issued; the listing arrives later in onP2pResponse.
        L.i(SWEEPER_P2P_TAG, "mIThingP2P startObserverSweeperDataByP2P, devId = $devId")
        if (null == mThingP2pFileTransInterface) {
            return
        }
        val devicePlugin: IThingDevicePlugin? =
            PluginManager.service(IThingDevicePlugin::class.java)
        val device = devicePlugin?.thingSmartDeviceInstance?.getDev(devId)
        if (null == device) {
            sweeperP2PCallback?.onFailure(P2PErrorCode.ErrorIsNoDevice.code)
            return
        }
        if (!device.getIsOnline()) {
            sweeperP2PCallback?.onFailure(P2PErrorCode.ErrorIsOffline.code)
            return
        }

        if (null != sweeperP2PCallback) {
            mSweeperP2PCallback = sweeperP2PCallback
        }
        if (null != sweeperP2PDataCallback) {
            mSweeperP2PDataCallback = sweeperP2PDataCallback
        }
        // Stored before the query is issued, so the asynchronous response is parsed with this
        // download type.
        mDownloadType = downloadType
        val queryHandler =
            mThingP2pFileTransInterface!!.queryAlbumFile(SweeperP2pUtil.ALBUM_NAME)
        L.i(SWEEPER_P2P_TAG, "mIThingP2P queryAlbumFile, queryHandler = $queryHandler")
        sweeperP2PCallback?.onSuccess()
    }



    /**
     * 连接p2p
     */
    @Throws(InterruptedException::class)
    fun connectDeviceByP2P(devId: String, sweeperP2PCallback: SweeperP2PCallback?) {
        // Blocks the calling thread for 200 ms; an interrupt during the sleep surfaces as the
        // declared InterruptedException.
        Thread.sleep(200)
        L.i(SWEEPER_P2P_TAG, "connectDeviceByP2P")
        // 建立文件传输连接
        if (null == mThingP2pFileTransInterface) {
            //不是摄像头
            sweeperP2PCallback?.onFailure(P2PErrorCode.ErrorIsNoIPC.code)
        } else {
            // 校验devId
            if (TextUtils.isEmpty(devId)) {
                sweeperP2PCallback?.onFailure(P2PErrorCode.ErrorIsNoDevice.code)
            } else {
                // The listener registered here drives all later work. Session changes lead to
                // reconnects, responses carry the album listing, and finished files are converted
                // and delivered.
                mThingP2pFileTransInterface!!.createP2pFileTransfer(devId, object : ThingP2pFileTransListener() {
                    override fun onSessionStatusChanged(sessionId: Int, sessionStatus: Int) {
                        L.i(
                            SWEEPER_P2P_TAG,
                            "onSessionStatusChanged sessionId=$sessionId sessionStatus=$sessionStatus"
                        )
                        // A negative status is also reported as ErrorSessionStatus. Any status
                        // change then leads to a reconnect unless the app is in the background or
                        // reconnecting is stopped. reConnectP2P returns at once if activeCheck
                        // still reports the session as active.
                        if (sessionStatus < 0) {
                            sweeperP2PCallback?.onFailure(P2PErrorCode.ErrorSessionStatus.code)
                        }
                        //连接断开
                        if (!isEnterForeground || isStopReconnect) {
                            //标记sessionId 变化
                            isSessionChange = true
                            // 当前app运行在后台 或者 手动断开了连接
                            return
                        }
                        reIndex = 0
                        // Uses the stored mDevId and callback, not the ones passed to
                        // connectDeviceByP2P.
                        reConnectP2P(mDevId, mSweeperP2PCallback)
                    }

                    override fun onP2pResponse(event: Int, errCode: Int, data: String?) {
                        L.i(SWEEPER_P2P_TAG, "onP2pResponse event=$event errCode=$errCode")
                        // Responses with null or empty data are logged and dropped.
                        if (TextUtils.isEmpty(data)) {
                            L.e(SWEEPER_P2P_TAG, "onP2pResponse data is null")
                            return
                        }
                        //在下载协程中解析数据
                        downScope.launch {
                            L.i(SWEEPER_P2P_TAG, "downScope run")
                            var mLocalAlbumData: LocalAlbumData? = null
                            try {
                                mLocalAlbumData =
                                    JSON.parseObject(data, LocalAlbumData::class.java) as LocalAlbumData
                                // A count above 0 starts downloads for mDownloadType.type. A count
                                // of 0, or any parse exception, reports ErrorIsNoFile to the data
                                // callback.
                                if (mLocalAlbumData.count > 0) {
                                    L.i(
                                        SWEEPER_P2P_TAG,
                                        "data count > 0 continue downSweeperFile"
                                    )
                                    downSweeperFile(
                                        devId,
                                        mDownloadType.type,
                                        mLocalAlbumData!!,
                                        mSweeperP2PDataCallback
                                    )
                                } else {
                                    L.i(SWEEPER_P2P_TAG, "data <= 0 need requeryfile")
                                    mSweeperP2PDataCallback?.onFailure(P2PErrorCode.ErrorIsNoFile.code)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                L.i(SWEEPER_P2P_TAG, "data error need requeryfile")
                                mSweeperP2PDataCallback?.onFailure(P2PErrorCode.ErrorIsNoFile.code)
                            }
                        }
                    }

                    //下载文件进度
                    override fun onFileProgress(event: Int, progress: Int, filename: String) {
                        // Logs only progress values that are multiples of 5; for example, 35 is
                        // logged and 36 is not.
                        if (progress % 5 != 0) {
                            return
                        }
                        L.i(
                            SWEEPER_P2P_TAG,
                            String.format(
                                "onFileProgress event=%s progress=%s filename=%s",
                                event,
                                progress,
                                filename
                            )
                        )
                    }


                    //下载某个文件完成
                    override fun onFileFinished(
                        event: Int,
                        filename: String,
                        index: Int,
                        errCode: Int
                    ) {
                        L.i(
                            SWEEPER_P2P_TAG,
                            String.format(
                                "onFileFinished event=%s filename=%s index=%s errCode=%s",
                                event,
                                filename,
                                index,
                                errCode
                            )
                        )
                        // A negative errCode is forwarded to the data callback, zero is handled as
                        // a finished file, and positive values are only logged.
                        if (errCode < 0) {
                            mSweeperP2PDataCallback?.onFailure(errCode)
                        } else if (errCode == 0) {
                            // A name that resolves outside the cache directory, such as "../x",
                            // gives null, and the notification is ignored.
                            val file = cacheFileOf(filename) ?: return
                            if (file.exists()) {
                                //先区分下当前文件的类型
                                val type = SweeperP2pUtil.fileType(filename)
                                L.i(SWEEPER_P2P_TAG, "onFileFinished file exists, type=$type")
                                // A type of -1 from SweeperP2pUtil.fileType means the file is
                                // deleted instead of delivered.
                                if (type == -1) {
                                    //错误删除
                                    file.delete()
                                } else {
                                    //直接进行转bean
                                    mSweeperP2PDataCallback?.run {
                                        L.i(
                                            SWEEPER_P2P_TAG,
                                            "onFileFinished sweeperP2PDataCallback not null, receiveData"
                                        )
                                        // Conversion runs only when a data callback is stored. A
                                        // null result is logged and not delivered, and the file
                                        // stays in the cache.
                                        val sweeperP2PBean =
                                            SweeperP2pUtil.fileToByte(devId, type, file)
                                        if (sweeperP2PBean != null) {
                                            receiveData(type, sweeperP2PBean)
                                        } else {
                                            L.w(
                                                SWEEPER_P2P_TAG,
                                                "sweeperP2PBean is " + "null, file:" + file
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
            }
            //连接
            connectP2P(devId, sweeperP2PCallback)
        }
    }

    /**
     * 连接p2p
     */
    private fun connectP2P(devId: String, sweeperP2PCallback: SweeperP2PCallback?) {
        L.i(SWEEPER_P2P_TAG, "start connect")
        // A negative handle is passed to the callback as the failure code. A non-negative handle
        // is stored, set as the transfer session id, and reported as success.
        traceId = mIThingP2P?.connect(devId, 1, 15000,
            object : IThingP2PCallback {
                override fun onResult(handle: Int) {
                    L.i(SWEEPER_P2P_TAG, "mIThingP2P connect=$handle")
                    if (handle < 0) {
                        //连接失败
                        sweeperP2PCallback?.onFailure(handle)
                    } else {
                        mHandle = handle
                        mThingP2pFileTransInterface?.run {
                            setSessionId(handle)
                        }
                        //连接成功
                        sweeperP2PCallback?.onSuccess()
                    }
                }
            })

    }

    //重连下P2P
    internal fun reConnectP2P(devId: String, sweeperP2PCallback: SweeperP2PCallback?) {
        // Guards run in this order: an active link does nothing, an attempt already in flight does
        // nothing, and a background app waits for onEnterForeground.
        L.i(SWEEPER_P2P_TAG, "reConnectP2P ===========> $devId")
        if (checkP2PActive()) {
            L.i(SWEEPER_P2P_TAG, "checkP2PActive is ok")
            return
        }
        if (isReconnecting) {
            L.i(SWEEPER_P2P_TAG, "isReconnecting do nothing $mHandle")
            return
        }
        if (!isEnterForeground) {
            isReconnecting = false
            L.e(SWEEPER_P2P_TAG, "reConnectP2P is onEnterBackground")
            return
        }
        // Set before the coroutine launches, so triggers arriving meanwhile stop at the
        // isReconnecting guard.
        isReconnecting = true
        scope?.launch {
            //取消连接状态
            if (!TextUtils.isEmpty(traceId)) {
                L.i(SWEEPER_P2P_TAG, "connectBreak=$traceId")
                mIThingP2P?.connectBreak(traceId)
            }
            L.i(SWEEPER_P2P_TAG, "disConnect=$mHandle")
            mIThingP2P?.disConnect(mHandle)
            traceId = mIThingP2P?.connect(devId, 1, 15000,
                object : IThingP2PCallback {
                    override fun onResult(handle: Int) {
                        L.i(SWEEPER_P2P_TAG, "mIThingP2P reConnectP2P=$handle")
                        if (handle < 0) {
                            // A failure while in the background clears the flag and leaves the
                            // retry to the next onEnterForeground.
                            if (!isEnterForeground) {
                                //app不在前台，就不做处理等下次回前台再进行重连
                                isReconnecting = false
                                return
                            }
                            scope?.launch {
                                //延迟5秒后重试，超过次数则回调失败
                                delay(5000)
                                // Worked example: the first attempt starts with reIndex 0, and
                                // each failure waits 5 s and increments before retrying, up to
                                // reIndex 6. The failure seen at 6 fails the check, so seven
                                // connects fail before onFailure is reported with the last handle.
                                if (reIndex <= 5) {
                                    reIndex++
                                    L.i(
                                        SWEEPER_P2P_TAG,
                                        "start reconnect ===========> index:$reIndex"
                                    )
                                    // The retry passes through the guards again; by then
                                    // isReconnecting has already been cleared, because the 5 s
                                    // delay runs after the callback finishes.
                                    reConnectP2P(devId, sweeperP2PCallback)
                                } else {
                                    sweeperP2PCallback?.onFailure(handle)
                                }
                            }
                        } else {
                            //连接成功
                            reIndex = 0
                            mHandle = handle
                            mThingP2pFileTransInterface?.run {
                                setSessionId(handle)
                            }
                            // Observation restarts only when both callbacks are stored. It runs
                            // 500 ms later with the stored device id and download type.
                            if (mSweeperP2PCallback != null && mSweeperP2PDataCallback != null) {
                                scope?.launch {
                                    L.i(
                                        SWEEPER_P2P_TAG,
                                        "mIThingP2P  restartObserverSweeperDataByP2P=" + handle
                                                + ", at thread:" + Thread.currentThread().name
                                    )
                                    delay(500)
                                    startObserverSweeperDataByP2P(
                                        mDevId,
                                        mDownloadType, mSweeperP2PCallback,
                                        mSweeperP2PDataCallback
                                    )
                                }
                            } else {
                                L.e(
                                    SWEEPER_P2P_TAG,
                                    "mSweeperP2PCallback or " + "mSweeperP2PDataCallback is null"
                                )
                            }
                        }
                        // Cleared at the end of every result callback, so the retry coroutine's
                        // later reConnectP2P call is not blocked by the guard.
                        isReconnecting = false
                    }
                })
            L.i(SWEEPER_P2P_TAG, "reconnecting, $mHandle：$traceId")
        }
    }

    /**
     * 下载并写入本地文件
     */
    fun downSweeperFile(
        devId: String,
        type: Int, datas: LocalAlbumData, sweeperP2PCallback: SweeperP2PDataCallback?
    ) {
        // Each listed name that resolves inside the cache has its local copy deleted before the
        // type filter runs. Type 0 then requests the files not ending in .stream, type 1 only
        // those ending in .stream, and other types nothing. Example: items a.bin and b.stream are
        // both deleted; type 0 requests a.bin, type 1 requests b.stream.
        if (null == mThingP2pFileTransInterface) {
            sweeperP2PCallback?.onFailure(P2PErrorCode.ErrorIsNoIPC.code)
            return
        } else {
            L.i(SWEEPER_P2P_TAG, "start down Sweeper File, devId=$devId")
            val downloadList = ArrayList<String>()
            val mAlbumFiledBeans = datas.items
            //先删除本地同名文件
            if (null != mAlbumFiledBeans && mAlbumFiledBeans.isNotEmpty()) {
                for (itemdatas in mAlbumFiledBeans) {
                    if (!TextUtils.isEmpty(itemdatas.filename)) {
                        // Names resolving outside the cache directory are neither deleted nor
                        // requested.
                        val file = cacheFileOf(itemdatas.filename!!) ?: continue
                        if (file.exists()) {
                            file.delete()
                        }
                        when (type) {
                            0 -> {
                                //只下载非.stream文件
                                if (itemdatas.filename?.endsWith(".stream") == false) {
                                    downloadList.add(itemdatas.filename!!)
                                }
                            }
                            1 -> {
                                //只下载.stream文件
                                if (itemdatas.filename!!.endsWith(".stream")) {
                                    downloadList.add(itemdatas.filename!!)
                                }
                            }
                            else -> {}
                        }
                    }
                }
                // The name list is serialised to JSON through DownloadAlbumFiledBean2, with the
                // cache directory as destination. Each completion then arrives in onFileFinished,
                // and an empty list issues no request.
                if (downloadList.size > 0) {
                    val downloadAlbumFiledBean2 = DownloadAlbumFiledBean2(downloadList)
                    val path = JSON.toJSONString(downloadAlbumFiledBean2)
                    mThingP2pFileTransInterface!!.startDownloadFiles(
                        SweeperP2pUtil.ALBUM_NAME,
                        sweeperCacheFile,
                        path
                    )
                }
            }
        }
    }

    /**
     * Resolves the name against the canonical cache directory and accepts it only if the result
     * lies inside it. Example: with base /sd/Sweeper/Cache/map, "a.bin" is accepted but "../x"
     * resolves to /sd/Sweeper/Cache/x and gives null. Any exception during canonicalisation also
     * gives null.
     */
    private fun cacheFileOf(filename: String): File? {
        return try {
            val base = File(sweeperCacheFile).canonicalFile
            val file = File(base, filename).canonicalFile
            if (file.path.startsWith(base.path + File.separator)) file else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 检测下p2p连接
     */
    fun checkP2PActive(): Boolean {
        // Runs activeCheck on the current handle; a result of 0 or more counts as active.
        val tag: Int? = mIThingP2P?.activeCheck(mHandle)
        return tag!! >= 0
    }

    /**
     * 设置是否停止自动重连
     */
    fun stopReconnect(isStop: Boolean) {
        // Does not disconnect; it only suppresses later automatic reconnects until called again
        // with false.
        isStopReconnect = isStop
    }

    /**
     * Runs on the process-wide ON_STOP. Clearing isFirstRegister here makes the next ON_START
     * attempt a reconnect.
     */
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        L.i(SWEEPER_P2P_TAG, "OnLifecycleEvent onEnterBackground")
        isEnterForeground = false
        isFirstRegister = false
    }

    /**
     * Skips the ON_START replayed at registration. Otherwise it resets the retry counter and
     * reconnects, unless no device id is set or reconnecting is stopped.
     */
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        L.i(SWEEPER_P2P_TAG, "OnLifecycleEvent onEnterForeground")
        isEnterForeground = true
        if (isFirstRegister) {
            return
        }
        if (TextUtils.isEmpty(mDevId) || isStopReconnect) {
            return
        }
        reIndex = 0
        reConnectP2P(mDevId, mSweeperP2PCallback)
    }

    /**
     * 网络回调
     */
    override fun onEvent(eventModel: NetWorkStatusEventModel) {
        // A lost network disconnects at once and records that a reconnect is needed. Only the next
        // available event after a loss reconnects, so repeated available events do nothing. If
        // reconnecting is stopped, the flag stays set for a later available event.
        if (eventModel.isAvailable) {
            //网络可用
            L.i(SWEEPER_P2P_TAG, "onEvent network available")
            if (isNeedReconnect) {
                if (TextUtils.isEmpty(mDevId) || isStopReconnect) {
                    return
                }
                isNeedReconnect = false
                //重连
                reIndex = 0
                reConnectP2P(mDevId, mSweeperP2PCallback)
            }
        } else {
            //如果网络断开就直接disconnect
            mIThingP2P?.disConnect(mHandle)
            isNeedReconnect = true
            L.i(SWEEPER_P2P_TAG, "onEvent network not available")
        }
    }


}
