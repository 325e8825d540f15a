/*
 * Hosts every screen inside one shared frame: a title bar, a status container, and the screen's
 * own binding placed in that container as its content. onCreate builds the frame, asks the
 * subclass for its binding and subscribes to the view model's loadStatus. It then calls the
 * subclass hooks in a fixed order: onHandleIntent, initView, initData, initObserve, initEvent,
 * onReady. handleLoadStatus is where a LoadStatus becomes UI: DialogLoading shows a modal dialog,
 * and every other state goes to the container. That dialog is created on first use, kept per
 * activity and dismissed in onDestroy.
 */
package com.belnefen.platformhybridapp.base

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.belnefen.platformhybridapp.common.expand.click
import com.belnefen.platformhybridapp.databinding.ActBaseBinding
import com.belnefen.platformhybridapp.databinding.LayoutLoadingDialogBinding
import com.belnefen.platformhybridapp.ui.web.ChangeDispatcher
import com.belnefen.platformhybridapp.widgets.BaseLayout
import com.belnefen.platformhybridapp.widgets.LoadStatus

/**
 * 所有页面的基类：标题栏 + BaseLayout(加载中、失败、无数据、内容) + 页面自己的ViewBinding
 */
abstract class BaseVBVMActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    /**
     * The frame is assigned in onCreate, as is mViewBinding below, so touching either before
     * super.onCreate returns throws for an uninitialized lateinit.
     */
    private lateinit var mBaseBinding: ActBaseBinding
    lateinit var mViewBinding: VB
    abstract val mViewModel: VM
    private var mLoadingDialog: Dialog? = null

    abstract fun initViewBinding(): VB
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData()
    abstract fun initEvent()
    open fun onHandleIntent(intent: Intent?) {}
    open fun initObserve() {}
    open fun onReady() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBaseBinding = ActBaseBinding.inflate(layoutInflater)
        setContentView(mBaseBinding.root)
        // initViewBinding runs after the frame is set, so it can use layoutInflater but must not
        // read mViewBinding, which is assigned only from its result.
        mViewBinding = initViewBinding()
        // BaseLayout只显示带CONTENT_TAG的内容
        mViewBinding.root.tag = BaseLayout.CONTENT_TAG
        mBaseBinding.baseLayout.addView(
            mViewBinding.root,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        mBaseBinding.ivBackBase.click { onBackPressedDispatcher.onBackPressed() }
        // LiveData keeps only its latest value, so a status set during the hooks reaches the
        // observer once the activity is started, and earlier values set before then are skipped.
        mViewModel.loadStatus.observe(this, ChangeDispatcher(this, 3))
        onHandleIntent(intent)
        initView(savedInstanceState)
        initData()
        initObserve()
        initEvent()
        onReady()
    }

    /**
     * 布局按1080pt宽的设计稿适配
     */
    override fun getResources(): Resources = AdaptScreenUtils.adaptWidth(super.getResources(), 1080)

    fun setTitleText(title: CharSequence) {
        mBaseBinding.tvTitleBase.text = title
    }

    fun hideBackButton() {
        mBaseBinding.ivBackBase.visibility = View.GONE
    }

    fun hideTitleBar() {
        mBaseBinding.titleBg.visibility = View.GONE
        mBaseBinding.tvTitleBase.visibility = View.GONE
        mBaseBinding.ivBackBase.visibility = View.GONE
    }

    /**
     * 标题栏与状态栏同色；isLightMode为true时状态栏使用深色图标；状态栏透明后页面下移一个状态栏高度
     */
    fun setTitleAndStatusBarColor(@ColorRes colorRes: Int, isLightMode: Boolean) {
        val color = ContextCompat.getColor(this, colorRes)
        mBaseBinding.titleBg.setBackgroundColor(color)
        BarUtils.setStatusBarColor(this, color)
        BarUtils.setStatusBarLightMode(this, isLightMode)
        BarUtils.addMarginTopEqualStatusBarHeight(mBaseBinding.root)
    }

    override fun onDestroy() {
        mLoadingDialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        /**
         * DialogLoading显示加载对话框，其余状态交给BaseLayout并关闭对话框
         */
        @JvmStatic
        fun handleLoadStatus(activity: BaseVBVMActivity<*, *>, loadStatus: LoadStatus) {
            if (loadStatus is LoadStatus.DialogLoading) {
                // One dialog per activity is reused. Each DialogLoading inflates a fresh layout
                // and replaces the dialog's content, so a second call only updates the message.
                val dialog = activity.mLoadingDialog ?: Dialog(activity).also { activity.mLoadingDialog = it }
                val binding = LayoutLoadingDialogBinding.inflate(activity.layoutInflater)
                binding.tvMessage.text = loadStatus.message
                dialog.setContentView(binding.root)
                dialog.setCancelable(false)
                dialog.show()
                return
            }
            // Any other status closes the dialog; the ?. skips screens that never showed one.
            activity.mLoadingDialog?.dismiss()
            activity.mBaseBinding.baseLayout.switchViewStatus(loadStatus)
        }
    }
}
