/*
 * Hosts a continuous barcode/QR scanner screen: it picks a scan mode, sizes the on-screen scan
 * box, places a RemoteView whose detection area matches that box, and sends each decoded value to
 * a BarcodeHandler. The handler calls mHandleBarcodeInvoke with the data it has gathered; the
 * callback either asks for more scans or posts the code on the bus and closes the screen. Mode and
 * gear are read from and written to GlobalData, so they carry over between openings. The intent's
 * scanType and needVerifyBarcode are copied into the view model before initScan and onReady read
 * them. mBarcodeHandler is lateinit, so onReady must assign it before a scan result arrives or the
 * tip is tapped.
 */
package com.belnefen.platformhybridapp.ui.scan

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FlashlightUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScanBase
import com.belnefen.platformhybridapp.R
import com.belnefen.platformhybridapp.common.BusTag
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.common.IntentKey
import com.belnefen.platformhybridapp.common.expand.appToast
import com.belnefen.platformhybridapp.common.expand.click
import com.belnefen.platformhybridapp.databinding.ActScanBinding
import com.belnefen.platformhybridapp.pojo.config.ScanDan
import com.belnefen.platformhybridapp.pojo.config.ScanMode
import com.belnefen.platformhybridapp.scan.BarcodeHandler
import com.belnefen.platformhybridapp.scan.ScanData
import com.belnefen.platformhybridapp.scan.interceptors.BarcodeInterceptor
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScanAct : Hilt_ScanAct<ActScanBinding, ScanVM>() {
    /**
     * Holds scanType and needVerifyBarcode, which are taken from the intent and read by initScan,
     * onReady and mHandleBarcodeInvoke.
     */
    override val mViewModel by viewModels<ScanVM>()

    /**
     * Assigned only in onReady, with or without interceptors; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBarcodeHandler: BarcodeHandler

    /**
     * Null until initScan builds it, so the lifecycle forwards below use safe calls and do nothing
     * before then.
     */
    private var mRemoteView: RemoteView? = null

    /**
     * [扫码进度条] [点击事件、点击图标的变化]
     */
    override fun initEvent() {
        /** 开关灯 */
        mViewBinding.ivSwitchLight.click {
            // Devices without a usable flashlight ignore the tap, and the icon stays as it is.
            if (!FlashlightUtils.isFlashlightEnable()) return@click
            // The icon is set from lightStatus after switchLight, so it shows the state the scan
            // view reports rather than assuming the toggle worked.
            mRemoteView?.let {
                it.switchLight()
                /** 图标同步变更 */
                mViewBinding.ivSwitchLight.setImageResource(if (it.lightStatus) R.drawable.icon_flashlight_on else R.drawable.icon_flashlight_off)
            }
        }
        /** 点击档位设置进度 */
        mViewBinding.tvDanDefault.click { mViewBinding.seekBar.progress = 0 }
        // Each label sets the seek bar to its gear index (0 to 3), and onProgressChanged then
        // applies the selection.
        mViewBinding.tvDanOne.click { mViewBinding.seekBar.progress = 1 }
        mViewBinding.tvDanTwo.click { mViewBinding.seekBar.progress = 2 }
        mViewBinding.tvDanThree.click { mViewBinding.seekBar.progress = 3 }
        /** 进度变化时更新选中的档位 */
        mViewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs for user drags and for progress set in code, so the label clicks also update
            // the gear here. All four labels are first reset to the regular style, then one is
            // highlighted; a progress outside 0 to 3 leaves every label regular and scanDan
            // unchanged.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val textColorN = ColorUtils.getColor(R.color.main)
                val textColorD = ColorUtils.getColor(R.color.common_font)
                val typefaceBold = Typeface.DEFAULT_BOLD
                val typefaceRegular = Typeface.DEFAULT
                /** 基础配置 */
                mViewBinding.tvDanDefault.setTextColor(textColorD)
                mViewBinding.tvDanDefault.paint.typeface = typefaceRegular
                mViewBinding.tvDanOne.setTextColor(textColorD)
                mViewBinding.tvDanOne.paint.typeface = typefaceRegular
                mViewBinding.tvDanTwo.setTextColor(textColorD)
                mViewBinding.tvDanTwo.paint.typeface = typefaceRegular
                mViewBinding.tvDanThree.setTextColor(textColorD)
                mViewBinding.tvDanThree.paint.typeface = typefaceRegular
                /**  在基础配置中选中一个档位 */
                when (progress) {
                    // Each branch writes GlobalData.scanDan, whose count later sets how many
                    // accumulated scans mHandleBarcodeInvoke needs before finishing.
                    0 -> {
                        mViewBinding.tvDanDefault.setTextColor(textColorN)
                        mViewBinding.tvDanDefault.paint.typeface = typefaceBold
                        GlobalData.scanDan = ScanDan.Normal
                    }

                    1 -> {
                        mViewBinding.tvDanOne.setTextColor(textColorN)
                        mViewBinding.tvDanOne.paint.typeface = typefaceBold
                        GlobalData.scanDan = ScanDan.One
                    }

                    2 -> {
                        mViewBinding.tvDanTwo.setTextColor(textColorN)
                        mViewBinding.tvDanTwo.paint.typeface = typefaceBold
                        GlobalData.scanDan = ScanDan.Two
                    }

                    3 -> {
                        mViewBinding.tvDanThree.setTextColor(textColorN)
                        mViewBinding.tvDanThree.paint.typeface = typefaceBold
                        GlobalData.scanDan = ScanDan.Three
                    }
                }
            }

            // Only the final progress value matters, so touch start and stop are ignored.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        /** 默认选中进度条 */
        mViewBinding.seekBar.progress = GlobalData.scanDan.count
        /** 点击刷新 */
        mViewBinding.tvScanTip.click {
            // Clears the shown cached code and resets the handler's accumulated data, so the next
            // scan starts from nothing.
            mViewBinding.tvScanTip.text = ""
            mBarcodeHandler.resetScanData()
        }
        /** 切换扫码模式 */
        mViewBinding.ivSwitchScanMode.click {
            // Only the global mode flips and a bus event is posted; this screen then closes rather
            // than rebuilding its own scanner.
            GlobalData.scanMode = if (GlobalData.scanMode == ScanMode.Barcode) {
                ScanMode.QRCode
            } else {
                ScanMode.Barcode
            }
            BusUtils.post(BusTag.SwitchScanMode)
            ActivityUtils.finishActivity(this@ScanAct)
        }
    }

    /**
     * A missing scanType becomes -1, which matches neither 0 nor 1 in initScan, so
     * GlobalData.scanMode is used; needVerifyBarcode defaults to true. A null intent leaves both
     * view model values as they were.
     */
    override fun onHandleIntent(intent: Intent?) {
        intent?.let { itIntent ->
            /** 获取扫码类型 */
            mViewModel.scanType = itIntent.getIntExtra(IntentKey.Int_ScanType, -1)
            /** 获取是否需要条码验证 */
            mViewModel.needVerifyBarcode =
                itIntent.getBooleanExtra(IntentKey.Boolean_NeedVerifyBarcode, true)
        }
    }

    /**
     * [初始化扫码模式] [并且动态的明确扫码区域的Rect]
     */
    private fun initScan(savedInstanceState: Bundle?) {
        /** 移除上一支扫码组件 */
        viewBindingScanLayoutRemove()
        /** 根据状态栏高度计算扫码框的位置 [Top坐标] */
        val scanBoxTopMargin = BarUtils.getStatusBarHeight() + AdaptScreenUtils.pt2Px(110f) + AdaptScreenUtils.pt2Px(300f)
        /** 扫码Rect的距离四边的距离 */
        val scanBoxRectVB = AdaptScreenUtils.pt2Px(50f)
        /** 扫码区域的Rect值，需要传给scan组件内部[除去距离四边的Margin值] */
        val remoteViewBoundingBox = Rect()
        /** 扫码模式 */
        var scanMode = GlobalData.scanMode

        /** 当需要外部指定扫码模式时 */
        if (mViewModel.scanType == 0) {
            // scanType 0 forces barcode mode and 1 forces QR mode, and the switch controls are
            // hidden because the mode is fixed for this launch.
            scanMode = ScanMode.Barcode
            mViewBinding.ivSwitchScanMode.visibility = View.GONE
            mViewBinding.tvSwitchScanMode.visibility = View.GONE
        } else if (mViewModel.scanType == 1) {
            scanMode = ScanMode.QRCode
            mViewBinding.ivSwitchScanMode.visibility = View.GONE
            mViewBinding.tvSwitchScanMode.visibility = View.GONE
        }

        /** 计算扫码区域[都是根据scanBox的高度计算] */
        if (scanMode == ScanMode.Barcode) {
            // The barcode box spans the full width, but the detection area covers only the upper
            // half of its height, inset by the margin. Assuming 1 px per pt and a 60 px status
            // bar, the top margin is 470, giving top = 520 and bottom = 470 + 140 - 50 = 560.
            val scanBoxHeight = AdaptScreenUtils.pt2Px(280f)
            val scanBox = mViewBinding.scanBoxRect
            val scanBoxLayoutParams = scanBox.layoutParams
            scanBoxLayoutParams.height = scanBoxHeight
            scanBoxLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            scanBox.layoutParams = scanBoxLayoutParams
            remoteViewBoundingBox.left = 0
            remoteViewBoundingBox.right = ScreenUtils.getAppScreenWidth()
            remoteViewBoundingBox.top = scanBoxTopMargin + scanBoxRectVB
            remoteViewBoundingBox.bottom = scanBoxTopMargin + (scanBoxHeight / 2) - scanBoxRectVB
            mViewBinding.scanBoxRect.setBackgroundResource(R.drawable.barcode_scan_rect)
            mViewBinding.ivSwitchScanMode.setImageResource(R.drawable.icon_scan_qrcode)
            mViewBinding.tvSwitchScanMode.text = StringUtils.getString(R.string.switch_to_scan_qrcode)
        } else if (scanMode == ScanMode.QRCode) {
            // The QR box is a centred square, and the detection area is that square inset by the
            // margin on every side. With a 1080 px screen and 1 px per pt: left = 215 + 50 = 265,
            // right = 865 - 50 = 815, top = 520, bottom = 470 + 650 - 50 = 1070.
            val screenWidth = ScreenUtils.getAppScreenWidth()
            val scanBoxHeight = AdaptScreenUtils.pt2Px(650f)
            val scanBox = mViewBinding.scanBoxRect
            val scanBoxLayoutParams = scanBox.layoutParams
            scanBoxLayoutParams.width = scanBoxHeight
            scanBoxLayoutParams.height = scanBoxHeight
            scanBox.layoutParams = scanBoxLayoutParams
            remoteViewBoundingBox.left = ((screenWidth - scanBoxHeight) / 2) + scanBoxRectVB
            remoteViewBoundingBox.right = ((screenWidth + scanBoxHeight) / 2) - scanBoxRectVB
            remoteViewBoundingBox.top = scanBoxTopMargin + scanBoxRectVB
            remoteViewBoundingBox.bottom = scanBoxTopMargin + scanBoxHeight - scanBoxRectVB
            mViewBinding.scanBoxRect.setBackgroundResource(R.drawable.qrcode_scan_rect)
            mViewBinding.ivSwitchScanMode.setImageResource(R.drawable.icon_scan_barcode)
            mViewBinding.tvSwitchScanMode.text = StringUtils.getString(R.string.switch_to_scan_barcode)
        }

        /** 创建扫码视图 */
        val remoteViewBuilder = RemoteView.Builder()
            .setContext(this@ScanAct)
            .setContinuouslyScan(true)
            .setBoundingBox(remoteViewBoundingBox)
        // The decode formats follow the mode: CODE128 only for barcodes, and QR plus DataMatrix
        // otherwise.
        if (scanMode == ScanMode.Barcode) {
            remoteViewBuilder.setFormat(HmsScanBase.CODE128_SCAN_TYPE)
        } else {
            remoteViewBuilder.setFormat(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE)
        }
        // The view gets onCreate with the saved state before it is shown. It is added at index 0,
        // so it is drawn beneath the layout's other children, such as the scan box and scan line.
        mRemoteView = remoteViewBuilder.build()
        mRemoteView?.let {
            /** 监听view的生命周期 */
            it.onCreate(savedInstanceState)
            mViewBinding.scanLayout.addView(
                it,
                0,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            /** 扫码回调 */
            it.setOnResultCallback { result ->
                LogUtils.d("华为扫码服务扫码的原始数据：${GsonUtils.toJson(result)}")
                // Only the first code of a result batch reaches the handler; any others in the
                // same frame are dropped.
                if (result.isNotEmpty()) {
                    /** 当前只取了首个 */
                    mBarcodeHandler.handleBarcode(result[0].originalValue)
                }
            }
        }
        /** 启动扫描动画 */
        startScanLineAnimation()
    }

    private fun viewBindingScanLayoutRemove() {
        // Detaches any scan view from an earlier initScan call, so repeated initialisation does
        // not stack two camera views.
        mViewBinding.scanLayout.removeView(mRemoteView)
    }

    private lateinit var scanLineAnimator: ObjectAnimator

    /**
     * Starts the scan-line animation at most once; later initScan calls keep the first animator
     * and its range.
     */
    private fun startScanLineAnimation() {
        /** 如果已经初始化，则不执行任何操作 */
        if (this::scanLineAnimator.isInitialized) return

        // The cast requires the scan box to sit in a parent with margin layout params. The line
        // travels from topMargin to topMargin + height (for example 400 to 680 for a 280 px box),
        // using the height initScan just set.
        val layoutParams = mViewBinding.scanBoxRect.layoutParams as ViewGroup.MarginLayoutParams
        val topY = layoutParams.topMargin.toFloat()
        val bottomY = (layoutParams.topMargin + layoutParams.height).toFloat()

        scanLineAnimator = ObjectAnimator.ofFloat(mViewBinding.ivScanLine, "translationY", topY, bottomY)
        scanLineAnimator.apply {
            // Moves one way in 1.5 s at a constant speed, then reverses, without end.
            duration = 1500
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
    }

    /**
     * [扫码结果处理]
     */
    private val mHandleBarcodeInvoke = { scanData: ScanData ->
        mViewBinding.tvScanTip.text = scanData.cacheCode
        /** 需要条码验证时：不需要服务器请求，或累计扫码次数小于当前档位数量，则提示继续扫码 */
        if (mViewModel.needVerifyBarcode && (!scanData.needRequestServer || scanData.plusCount < GlobalData.scanDan.count)) {
            appToast("请继续扫剩余的条码")
        } else {
            // The code is copied to a string before resetScanData runs, and that string is what is
            // posted.
            val barcode = scanData.cacheCode.toString()
            mBarcodeHandler.resetScanData()
            /** 处理扫码结果 */
            BusUtils.post(BusTag.ScanResult, barcode)
            ActivityUtils.finishActivity(this@ScanAct)
        }
    }

    /**
     * [初始化扫码拦截器]
     */
    private fun getScanInterceptors(): List<BarcodeInterceptor> {
        // Each interceptor pairs a set of prefixes with the shared result callback, and three of
        // them also pass a number. The first omits that argument and uses the constructor's
        // default.
        return listOf<BarcodeInterceptor>(
            BarcodeInterceptor(arrayOf("69", "40", "88", "ma"), handle = mHandleBarcodeInvoke),
            BarcodeInterceptor(arrayOf("00", "01", "02"), 26, mHandleBarcodeInvoke),
            BarcodeInterceptor(arrayOf("+m", "+h", "+e", "+b"), 23, mHandleBarcodeInvoke),
            BarcodeInterceptor(arrayOf("mf"), 15, mHandleBarcodeInvoke),
        )
    }

    /**
     * initScan reads mViewModel.scanType, so a forced mode applies only if onHandleIntent has
     * already run.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("扫码")
        setTitleAndStatusBarColor(R.color.white, true)
        /** 初始化扫码 */
        initScan(savedInstanceState)
    }

    /**
     * Left empty because all setup happens in initView, initEvent and onReady.
     */
    override fun initData() {
    }

    /**
     * The base class uses this binding as mViewBinding.
     */
    override fun initViewBinding(): ActScanBinding {
        return ActScanBinding.inflate(layoutInflater)
    }

    /**
     * Releases the scan view and stops the scan-line animation; the animator is cancelled only if
     * it was created, because a lateinit property throws when read before assignment.
     */
    override fun onDestroy() {
        super.onDestroy()
        mRemoteView?.onDestroy()
        if (this::scanLineAnimator.isInitialized) scanLineAnimator.cancel()
    }

    /**
     * The scan view's camera follows the activity lifecycle through these forwards, which do
     * nothing while the view is null.
     */
    override fun onPause() {
        super.onPause()
        mRemoteView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mRemoteView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        mRemoteView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mRemoteView?.onStop()
    }

    /**
     * The two conditions are opposites, so exactly one assigns mBarcodeHandler. Without
     * verification, the bottom layout is hidden and no interceptors are used, so every value
     * reaches mHandleBarcodeInvoke through the handler.
     */
    override fun onReady() {
        val needVerifyBarcode = mViewModel.needVerifyBarcode
        /** 初始化 */
        if (needVerifyBarcode) {
            mBarcodeHandler = BarcodeHandler(getScanInterceptors(), mHandleBarcodeInvoke)
        }
        /** 不需要条码验证时隐藏底部布局，且不使用拦截器 */
        if (!needVerifyBarcode) {
            mViewBinding.bottomLayout.visibility = View.GONE
            mBarcodeHandler = BarcodeHandler(emptyList(), mHandleBarcodeInvoke)
        }
    }
}
