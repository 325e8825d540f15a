/*
 * A FrameLayout that shows one of four screen states (loading, error, empty or content) by making
 * visible only the children whose tag matches the chosen state and hiding all others. The loading,
 * error and empty views are built on first request, added as children, and reused after that.
 * switchViewStatus is the entry point: it records the current status and sends it to the matching
 * show method. The show methods all end in showViewByTag. For Success, only children tagged
 * CONTENT_TAG stay visible, so content declared in XML must carry that tag.
 */
package com.belnefen.platformhybridapp.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.core.view.children
import com.blankj.utilcode.util.StringUtils
import com.belnefen.platformhybridapp.R
import com.belnefen.platformhybridapp.common.expand.click

/**
 * @Description: 页面包含：加载中、加载失败、无数据以及正常content界面
 */
class BaseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var mErrorLayout: View? = null
    private var mEmptyLayout: View? = null
    private var mLoadingView: ProgressBar? = null
    private val errorViewTag = "ErrorView"
    private val emptyViewTag = "EmptyView"
    private val loadingViewTag = "LoadingView"
    private var mErrorClickCallback: ((View) -> Unit)? = null
    private var mEmptyClickCallback: ((View) -> Unit)? = null
    private var mErrorView: TextView? = null
    private var mCurrentLoadStatus: LoadStatus? = null

    /**
     * Inflates without attaching, then adds the view itself, so the layout is created and added
     * only once.
     */
    private fun showEmptyLayout() {
        if (mEmptyLayout == null) {
            val inflateLayout = LayoutInflater.from(context)
                .inflate(R.layout.layout_empty_layout, this, false)
            inflateLayout.tag = emptyViewTag
            // The callback field is read when the click happens, so setEmptyClickCallback works
            // whether it is called before or after this view exists.
            inflateLayout.click { mEmptyClickCallback?.invoke(it) }
            //第一次调用的时候添加到BaseLayout里。
            mEmptyLayout = inflateLayout
            addView(inflateLayout, generateLayoutParams())
        }
        showViewByTag(emptyViewTag)
    }

    private fun showErrorLayout(errorContent: CharSequence) {
        if (mErrorLayout == null) {
            val inflateLayout = LayoutInflater.from(context)
                .inflate(R.layout.layout_error_layout, this, false)
            inflateLayout.tag = errorViewTag
            inflateLayout.click { mErrorClickCallback?.invoke(it) }
            // Keeps the text view so that later errors only update its text and do not inflate the
            // layout again.
            mErrorView = inflateLayout.findViewById(R.id.tvErrorContent)
            mErrorLayout = inflateLayout
            addView(inflateLayout, generateLayoutParams())
        }
        // Runs on every call, so each new error message replaces the old one even when the error
        // layout already exists.
        mErrorView?.text = StringUtils.getString(R.string.error_page, errorContent)
        showViewByTag(errorViewTag)
    }

    private fun showLoadingLayout() {
        if (mLoadingView == null) {
            val progressBar = ProgressBar(context).apply {
                tag = loadingViewTag
            }
            mLoadingView = progressBar
            // Unlike the full-size error and empty views, the spinner wraps its content and is
            // centred.
            val generateLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
            addView(progressBar, generateLayoutParams)
        }
        showViewByTag(loadingViewTag)
    }

    /**
     * Every child is checked, so a child with no tag or a different tag is set to GONE, including
     * content views that lack CONTENT_TAG.
     */
    private fun showViewByTag(viewTag: String) {
        children.forEach { child ->
            child.visibility = if (child.tag == viewTag) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }


    /**
     * Must run on the main thread because it changes child visibility.
     */
    @MainThread
    fun switchViewStatus(loadStatus: LoadStatus) {
        // 不需要处理
        if (loadStatus is LoadStatus.DialogLoading) return
        // 相同的状态不需要处理
        if (mCurrentLoadStatus == loadStatus) return
        // Error is not a data class, so a new Error instance never equals the stored one and
        // always refreshes the message, while a repeated Loading, Empty or Success is skipped.
        mCurrentLoadStatus = loadStatus
        when (loadStatus) {
            is LoadStatus.Loading -> {
                showLoadingLayout()
            }

            is LoadStatus.Error -> {
                showErrorLayout(loadStatus.errorMessage)
            }

            is LoadStatus.Empty -> {
                showEmptyLayout()
            }

            is LoadStatus.Success -> {
                //success就是显示第一层级的布局(也就是xml里写的)
                showViewByTag(CONTENT_TAG)
            }

            else -> {}
        }
    }

    /**
     * Lets the error and empty views cover the whole layout.
     */
    private fun generateLayoutParams(): FrameLayout.LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * Returns this so the two setters can be chained.
     */
    fun setEmptyClickCallback(emptyClickCallback: (View) -> Unit): BaseLayout {
        this.mEmptyClickCallback = emptyClickCallback
        return this
    }

    fun setErrorClickCallback(errorClickCallback: (View) -> Unit): BaseLayout {
        this.mErrorClickCallback = errorClickCallback
        return this
    }

    companion object {
        /**
         * Set this as the tag on content children, for example in XML, so that Success shows them.
         */
        const val CONTENT_TAG = "ContentView"
    }
}
