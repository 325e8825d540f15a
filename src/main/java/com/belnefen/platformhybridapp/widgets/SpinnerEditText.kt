/*
 * Provides an editable text field that drops a filtered list of choices in a popup below or above
 * itself and records which choice is selected. setList removes items with a repeated showText, may
 * preselect the first item, and builds the PopupWindow. Until setList has been given a non-empty
 * list there is no popup, so the focus, click and text paths open nothing. Text edits, focus and
 * taps post messages to MyHandler, which, usually after 100 ms, filters the full list into the
 * shown list. The popup is then sized against the room around the field and shown while the
 * activity window is dimmed. Picking a row writes its text back, stores the selection and notifies
 * the item listener; forbidShowPopOnce and mPopupWindowIsShowing coordinate these asynchronous
 * steps.
 */
package com.belnefen.platformhybridapp.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.getBindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.belnefen.platformhybridapp.R
import com.belnefen.platformhybridapp.common.expand.ClickDispatcher

import java.lang.ref.WeakReference
import java.util.HashSet
import java.util.Locale

import kotlin.math.max
import kotlin.math.min

/**
 * 自定义SpinnerEditText
 * 1. 可自定义数据展示，实现[SelectBaseBean]
 */
class SpinnerEditText<T : SelectBaseBean> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /**
     * Cached by setBgAlpha on its first call: the context if it is an Activity, otherwise the top
     * activity. That window is dimmed and later restored.
     */
    private var activity: Activity? = null

    //是否单次禁止show
    private var forbidShowPopOnce = false

    //展示最大高度
    private val mMaxHeight by lazy { AdaptScreenUtils.pt2Px(760f) }

    //单个item高度
    private val mChildHeight by lazy { AdaptScreenUtils.pt2Px(96f) }

    //屏幕总高度
    private val mScreenHeight by lazy { ScreenUtils.getAppScreenHeight() }
    //点击右侧区域范围
    private val touchDrawableWidth = AdaptScreenUtils.pt2Px(100f)

    /**
     * Applied as left and right padding in init; touchDrawableWidth above is the strip at the
     * right edge that onTouchEvent treats as the arrow.
     */
    private val startOrEndPadding = AdaptScreenUtils.pt2Px(20f)

    //展示方向 default为向下展示
    private var mShowDirection: ShowDirection = ShowDirection.DOWN

    //是否能选择编辑内容输入
    private var mIsCanEdit: Boolean = true

    /**
     * Set together with isEnabled by setIsEnable; when false, onTouchEvent skips the arrow
     * handling and leaves every event to EditText.
     */
    private var mIsEnable = true

    /**
     * Property initializers above this block run first, so startOrEndPadding is ready; mHandler
     * and mPopupWindow are read only later, from the listeners.
     */
    init {

        // 设置左右内边距
        setPadding(startOrEndPadding, paddingTop, startOrEndPadding, paddingBottom)

        // 设置默认可用
        isEnabled = true

        // 设置单行显示
        isSingleLine = true

        // 设置背景透明
        background = null
        //设置末尾...样式
        ellipsize = TextUtils.TruncateAt.END

        gravity = Gravity.CENTER_VERTICAL
        isLongClickable = false

        // Long press is disabled and its listener consumes the event, so no text menu opens from a
        // long press; paste is refused separately in onTextContextMenuItem.
        setOnLongClickListener {
            true
        }

        //横屏时不使用全屏输入界面
        imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI

        //设置输入监听
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            // Filtering runs only once the popup exists and the field has focus; setText on an
            // unfocused field therefore queues nothing here.
            override fun afterTextChanged(text: Editable?) {
                //输入字符进行筛选
                if (text != null && mPopupWindow != null && this@SpinnerEditText.hasFocus()) {
                    // Dropping any queued filter first means a burst of keystrokes leaves a single
                    // pending filter message.
                    mHandler.removeMessages(MSG_FILTER_LIST)
                    mHandler.sendEmptyMessage(MSG_FILTER_LIST)
                }
            }
        })

        // Gaining focus while the list is closed shows it, filtered by the current text, after 100
        // ms.
        onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus ->
                if (mPopupWindow != null && hasFocus && !mPopupWindowIsShowing) {
                    text?.let {
                        betterShow(it.toString(), 100L)
                    }
                }
            }

        // Taps that land in the arrow strip are consumed in onTouchEvent without calling super, so
        // they never reach this click listener.
        setOnClickListener(ClickDispatcher(this, 1))


        setRightCompoundDrawable(R.drawable.icon_arrow_right_black)
    }


    /**
     * Built on first use; each row binds the model's showText, and the rows come from
     * mRealShowItemList, the filtered subset rather than the full mItemList.
     */
    private val mRecyclerView by lazy {
        RecyclerView(context).apply {
            linear()
                .divider(R.drawable.shape_item_divider)
                .setup {
                    addType<SelectBaseBean>(R.layout.layout_spinner_select_item_view)
                    onBind {
                        findView<AppCompatTextView>(R.id.tv).text = getModel<SelectBaseBean>().showText
                    }
                    onClick(R.id.tv) {
                        // modelPosition indexes mRealShowItemList, so a tap arriving after that
                        // list was emptied is ignored.
                        if (mRealShowItemList.isEmpty()) {
                            return@onClick
                        }
                        handlerSingleSelectClick(modelPosition)
                        // Removing a queued show before dismissing keeps the list from reopening
                        // right after a pick.
                        mHandler.removeMessages(MSG_SHOW_LIST)
                        mPopupWindow?.dismiss()
                    }
                }.models = mRealShowItemList
        }
    }

    //是否显示文本后自动选择第一个
    private var mAutoSelectFirst: Boolean = true

    fun setAutoSelectFirst(autoSelectFirst: Boolean) {
        this.mAutoSelectFirst = autoSelectFirst
    }

    /**
     * When false, betterShow ignores the typed text and always offers the full list, and
     * onTouchEvent treats the whole field as the arrow once items exist.
     */
    fun setIsCanEdit(isCanEdit: Boolean) {
        this.mIsCanEdit = isCanEdit
    }


    fun setIsEnable(isEnable: Boolean) {
        this.mIsEnable = isEnable
        isEnabled = isEnable
    }


    //展示的item集合
    private val mItemList by lazy { mutableListOf<T>() }

    //需要展示的item集合
    private val mRealShowItemList by lazy { mutableListOf<T>() }

    //选中的item 如果为空则输入内容为 自定义
    private var mSelectedItem: T? = null

    //选中的position
    private var mSelectedPosition: Int? = null

    /**
     * Null until initOrUpdateListPopupWindow first runs from setList with a non-empty list; after
     * that it is reused and not reset, not even by clearList.
     */
    private var mPopupWindow: PopupWindow? = null

    //即将展示的高度
    private var mWillShowHeight = 0

    /**
     * Set true on each show and reset by the dismiss listener only after a 100 ms delay, or
     * directly when an arrow tap closes the list; it can still read true briefly after the window
     * has gone.
     */
    private var mPopupWindowIsShowing: Boolean = false

    /**
     * Receives the item, its index in the full list and the text written to the field; called on
     * list picks, on auto-select in setList, and from setSelectedItem and setSelectedPosition.
     */
    private var mItemClickListener: ((item: T?, position: Int?, content: String) -> Unit)? = null

    fun setItemClickListener(listener: (item: T?, position: Int?, content: String) -> Unit) {
        this.mItemClickListener = listener
    }

    companion object {

        const val MSG_SHOW_LIST = 1

        const val MSG_FILTER_LIST = 2

        /** 点击输入框：[ClickDispatcher] 类型1 */
        @JvmStatic
        fun onFieldClick(spinnerEditText: SpinnerEditText<*>, view: View): Unit = with(spinnerEditText) {
            // Opens the list for the current text only when the popup exists, the field is focused
            // and the list is not marked showing; any other tap dismisses, so a tap on an open
            // list closes it.
            if (mPopupWindow != null && isFocused && !mPopupWindowIsShowing) {
                text?.let {
                    betterShow(it.toString(), 100L)
                }
            } else {
                dismissPopupWindow()
            }
        }

        /** [SpinnerEditTextTask] 类型0：弹窗关闭后延迟重置展示状态（期间已重新展示的仍记为展示中） */
        @JvmStatic
        fun clearErrorFlagTask(spinnerEditText: SpinnerEditText<*>) {
            // Reads the real window state instead of assuming false, so a popup reopened during
            // the 100 ms delay stays marked as showing; a leftover forbidShowPopOnce is also
            // cleared.
            spinnerEditText.mPopupWindowIsShowing = spinnerEditText.mPopupWindow?.isShowing == true
            spinnerEditText.forbidShowPopOnce = false
        }

        /** [SpinnerEditTextTask] 类型1：筛选无结果时关闭弹窗 */
        @JvmStatic
        fun changeToErrorModeTask(spinnerEditText: SpinnerEditText<*>) = spinnerEditText.dismissPopupWindow()

        /** [SpinnerEditTextTask] 其余类型：按筛选结果更新高度并展示 */
        @JvmStatic
        fun changeExpandViewContentTask(spinnerEditText: SpinnerEditText<*>) = spinnerEditText.applyHeightAndShow()
    }

    /**
     * 显示
     */
    private fun betterShow(text: String, delay: Long) {
        // A non-editable field ignores its text, so the whole list is offered.
        val content = if (mIsCanEdit) text else ""
        if (content.isEmpty()) {
            // An empty request cancels all queued shows, so the full list replaces a pending
            // filtered one.
            mHandler.removeMessages(MSG_SHOW_LIST)
        }

        // Handler matches the message object by identity, so only a queued show carrying this same
        // string instance counts as a duplicate.
        if (!mHandler.hasMessages(MSG_SHOW_LIST, content)) {
            // Set by a list pick just before its setText; the filter message caused by that
            // setText arrives here and is swallowed once, so the pick does not reopen the list.
            if (forbidShowPopOnce) {
                forbidShowPopOnce = false
                return
            }

            // The content travels as the message object and becomes the filter in showPopupWindow.
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SHOW_LIST, content), delay)
        }
    }

    @delegate:SuppressLint("HandlerLeak")
    private val mHandler by lazy {
        MyHandler(this)
    }

    /**
     * Needs a Looper on the creating thread, as the !! throws otherwise; the view is held weakly,
     * so queued messages do not keep it alive and stop acting once it is collected.
     */
    class MyHandler(spinnerEditText: SpinnerEditText<*>) : Handler(Looper.myLooper()!!) {
        private val mWeakReference by lazy {
            WeakReference(spinnerEditText)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val spinnerEditText = mWeakReference.get()
            spinnerEditText ?: return
            when (msg.what) {
                MSG_SHOW_LIST -> {
                    // Dismissing first lets the new filter result replace an open list.
                    spinnerEditText.dismissPopupWindow()
                    spinnerEditText.showPopupWindow(msg.obj.toString())
                }
                MSG_FILTER_LIST -> {
                    // The text changed, so the selection is cleared unless the text still equals
                    // the selected item's showText.
                    spinnerEditText.setSelectedItem(null)
                    if (spinnerEditText.mPopupWindow != null && spinnerEditText.isFocused) {
                        spinnerEditText.betterShow(spinnerEditText.text?.toString() ?: "", 100L)
                    } else {
                        spinnerEditText.dismissPopupWindow()
                    }
                }
            }
        }
    }

    /**
     * Bounds are set to the minimum size because setCompoundDrawables, unlike the intrinsic-bounds
     * variant, uses them as given; a missing or failing resource yields null.
     */
    private fun getDrawableByResId(@DrawableRes resId: Int) = try {
        ContextCompat.getDrawable(context, resId)?.also { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }
    } catch (e: Exception) {
        null
    }

    /**
     * 设置右drawable
     */
    fun setRightCompoundDrawable(@DrawableRes resId: Int) {
        val drawable = getDrawableByResId(resId)
        // A null drawable leaves the current compound drawables untouched.
        drawable?.let {
            setCompoundDrawables(null, null, it, null)
        }
    }

    /**
     * Global visible coordinates, compared in applyHeightAndShow with the status bar and app
     * screen heights to measure the room above and below.
     */
    private fun getSelfRect() = Rect().apply {
        getGlobalVisibleRect(this)
    }

    /**
     * 处理单选点击展示
     */
    private fun handlerSingleSelectClick(index: Int) {
        if (mItemList.isEmpty()) {
            return
        }
        //根据筛选的展示
        val filterItem = mRealShowItemList[index]
        //合集找到
        val item = mItemList.find {
            // showText is unique in mItemList after setList drops repeats, so this finds the
            // tapped row's item; e.g. full list [Apple, Banana, Cherry], typed "an", shown
            // [Banana], tapping row 0 gives itemIndex 1.
            it.showText.equals(filterItem.showText)
        }
        //更新index
        val itemIndex = item?.let {
            mItemList.indexOf(it)
        } ?: index
        // Armed before setText, whose text change would otherwise refilter and reopen the list.
        forbidShowPopOnce = true
        var showText = filterItem.showText
        // Without a valid full-list index the field is cleared, the shown item becomes the
        // selection and the callback receives empty content.
        if (mItemList.isNotEmpty() && itemIndex < mItemList.size) {
            // setText only queues the filter message, so mSelectedItem is assigned before that
            // message's setSelectedItem(null) compares the text, and the selection is kept.
            setText(showText)
            mSelectedItem = mItemList[itemIndex]
        } else {
            setText("")
            mSelectedItem = filterItem
            showText = ""
        }
        mSelectedPosition = itemIndex
        //选择item后回调
        mItemClickListener?.invoke(filterItem, itemIndex, showText)
        //把光标设置到最后
        text?.let {
            setSelection(it.toString().length)
        }
    }

    /**
     * 初始化或更新listPopupWindow
     */
    @SuppressLint("WrongConstant", "NotifyDataSetChanged")
    private fun initOrUpdateListPopupWindow() {
        // The popup and its container are built once; later calls only refresh the adapter.
        if (mPopupWindow == null) {
            mPopupWindow = PopupWindow(context)
            // The RecyclerView is detached from any earlier parent before being added, since a
            // view can have only one parent.
            if (mRecyclerView.parent != null && mRecyclerView.parent is ViewGroup) {
                (mRecyclerView.parent as ViewGroup).removeView(mRecyclerView)
            }
            val recyclerViewBox = FrameLayout(context).apply {
                setBackgroundResource(R.drawable.shape_bg_white_8radius)
            }
            recyclerViewBox.addView(mRecyclerView)

            mPopupWindow?.contentView = recyclerViewBox

            mPopupWindow?.let {
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
                // Every dismissal, whether from a pick, an outside touch or dismissPopupWindow,
                // restores the window alpha and schedules the delayed state reset.
                it.setOnDismissListener {
                    removeMask()
                    //延迟重置展示状态
                    mHandler.postDelayed(SpinnerEditTextTask(this@SpinnerEditText, SpinnerEditTextTask.TASK_FOR_CLEAR_ERROR_FLAG), 100L)
                }
                it.setBackgroundDrawable(BitmapDrawable(resources, null as Bitmap?))

                it.isOutsideTouchable = true

                // Not focusable, so keystrokes and the soft keyboard stay with the field while the
                // list is open.
                it.isFocusable = false
            }

        }
        mRecyclerView.getBindingAdapter().notifyDataSetChanged()
    }


    /**
     * Changes the alpha of the whole activity window, 0.7 while the list shows and 1 afterwards;
     * the attributes are reassigned only when the value differs.
     */
    private fun setBgAlpha(floatAlpha: Float) {
        if (activity == null) {
            activity = if (context is Activity) {
                context as Activity
            } else {
                ActivityUtils.getTopActivity()
            }
        }
        activity?.let {
            val lp: WindowManager.LayoutParams = it.window.attributes
            if (lp.alpha != floatAlpha) {
                lp.alpha = floatAlpha
                it.window.attributes = lp
            }
        }

    }

    /**
     * 向下展示
     */
    private fun showAsPopDown(view: View?) {
        mPopupWindow?.animationStyle = R.style.AnimationDownPopup
        mPopupWindow?.showAsDropDown(view, 0, 0)
        showMask()
    }

    /**
     * 向上展示
     */
    private fun showAsPopUp(view: View?) {
        mPopupWindow?.animationStyle = R.style.AnimationUpPopup
        // Offset up by the list's and the field's height, so the list ends at the field's top even
        // when it would also fit below.
        mPopupWindow?.showAsDropDown(view, 0, -(mWillShowHeight + (view?.height ?: 0)))
        showMask()
    }

    /**
     * 创建蒙层
     */
    private fun showMask() {
        // Called after each show in showAsPopDown and showAsPopUp, so the flag turns true whenever
        // the list is shown that way.
        mPopupWindowIsShowing = true
        setBgAlpha(0.7f)
    }


    /**
     * 展示筛选数据
     */
    private fun showPopupWindow(tmpValue: String) {
        // With no items set there is nothing to show, and the request is dropped.
        if (mItemList.isEmpty()) {
            return
        }
        mRealShowItemList.clear()
        //过滤数据
        if (tmpValue.isEmpty()) {
            mRealShowItemList.addAll(mItemList)
        } else {
            // Case-insensitive substring match in the default locale: "BAN" and "an" both match
            // "Banana".
            val lowerTarget = tmpValue.lowercase(Locale.getDefault())
            val filterItems = mItemList.filter {
                it.showText.lowercase(Locale.getDefault()).contains(lowerTarget)
            }
            if (filterItems.isNotEmpty()) {
                mRealShowItemList.addAll(filterItems)
            }
        }

        // A non-empty result is sized and shown on a later pass through the view's queue; an empty
        // result is handed to a SpinnerEditTextTask on the handler instead.
        if (mRealShowItemList.isNotEmpty()) {
            //更新高度 show
            updateHeightAndShow()
        } else {
            mHandler.post(SpinnerEditTextTask(this, SpinnerEditTextTask.TASK_FOR_CHANGE_TO_ERROR_MODE))
        }

    }

    /**
     * 重置高度 并进行展示
     */
    private fun applyHeightAndShow() {
        //计算总高度 ， 如果小于默认高度则为默认高度，如果大于最大高度，则为最大高度，且不小于自身高度
        this.mWillShowHeight = max(max(min(mRealShowItemList.size * mChildHeight, mMaxHeight), mChildHeight), height)
        // For the height just computed: with rows of 96 px and a cap of 760 px, 3 rows give 288
        // and 10 rows give 760, and it is never below one row or the field's own height.
        val selfRect = getSelfRect()
        // Room above excludes the status bar; e.g. screen 2000, field top 1500, bottom 1600,
        // status bar 80 gives toTop 1420 and toBottom 400.
        val toTop = selfRect.top - BarUtils.getStatusBarHeight()
        val toBottom = mScreenHeight - selfRect.bottom

        // The side with more room wins and ties go down; with the numbers above the list opens
        // upward and its height becomes min(1420, height).
        if (toTop <= toBottom) {
            this.mWillShowHeight = min(toBottom, mWillShowHeight)
            mShowDirection = ShowDirection.DOWN
        } else {
            this.mWillShowHeight = min(toTop, this.mWillShowHeight)
            mShowDirection = ShowDirection.UP
        }

        mPopupWindow?.height = mWillShowHeight
        // The list takes the field's width and the chosen height, and the popup wraps this
        // content.
        mRecyclerView.layoutParams = FrameLayout.LayoutParams(width, mWillShowHeight)

        //更新listPopupWindow 高度
        initOrUpdateListPopupWindow()

        when (mShowDirection) {
            ShowDirection.DOWN -> {
                showAsPopDown(this)
            }

            ShowDirection.UP -> {
                showAsPopUp(this)
            }
        }
    }

    //重置数据
    @SuppressLint("NotifyDataSetChanged")
    fun clearList() {
        // The popup stays built, so later focus and text events still reach the show path, where
        // showPopupWindow returns early while mItemList is empty.
        mItemList.clear()
        mRealShowItemList.clear()
        mRecyclerView.getBindingAdapter().notifyDataSetChanged()
        // setText("") may queue a filter message if the field is focused; the selection is cleared
        // right after.
        setText("")
        mSelectedPosition = -1
        mSelectedItem = null
    }

    fun getValue(): String {
        val value = text?.toString()
        // Empty for null or empty text and for the word "null" in any letter case; otherwise the
        // text as is, untrimmed.
        return if (value.isNullOrEmpty() || value.lowercase(Locale.getDefault()) == "null") "" else value
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Queued messages and posted tasks are dropped before the dim is undone and the list
        // closed, so no queued show runs on the detached view.
        mHandler.removeCallbacksAndMessages(null)
        removeMask()
        dismissPopupWindow()
        mItemList.clear()
        mRealShowItemList.clear()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (!mIsEnable) return super.onTouchEvent(e)
        if (e != null) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    val x = e.x.toInt()
                    val y = e.y.toInt()
                    // The hit area is the rightmost touchDrawableWidth pixels over the full
                    // height; a read-only field with items widens it to the whole field.
                    val rect = Rect(0, 0, measuredWidth, measuredHeight).apply {
                        left = right - touchDrawableWidth
                    }
                    if (!mIsCanEdit && mItemList.isNotEmpty()) {
                        rect.left = 0
                    }
                    //点击右侧图标
                    if (rect.contains(x, y)) {
                        // Consuming the down press without super keeps EditText from handling it
                        // and makes this view receive the matching up event.
                        return true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    val x = e.x.toInt()
                    val y = e.y.toInt()
                    val rect = Rect(0, 0, measuredWidth, measuredHeight).apply {
                        left = right - touchDrawableWidth
                    }
                    if (!mIsCanEdit && mItemList.isNotEmpty()) {
                        rect.left = 0
                    }
                    //点击右侧图标
                    if (rect.contains(x, y)) {
                        // Toggles the list: an open one is closed, otherwise the full list is
                        // requested with no delay; with no popup yet, the tap is still consumed.
                        mPopupWindow?.let {
                            if (mPopupWindowIsShowing) {
                                it.dismiss()
                                mPopupWindowIsShowing = false
                            } else {
                                betterShow("", 0L)
                            }
                        }
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(e)
    }

    //设置list
    fun setList(list: List<T>) {
        // The text is cleared first; an empty list resets all state through clearList and leaves
        // any existing popup in place.
        setText("")
        if (list.isEmpty()) {
            clearList()
            return
        }
        mItemList.clear()
        mRealShowItemList.clear()
        //去掉相同项
        val filterList = mutableListOf<T>()
        val hashSet = HashSet<String>()
        // HashSet.add returns false for a repeated showText, so only the first item with each text
        // is kept, in order: [A, B, A] becomes [A, B].
        filterList.addAll(list.filter { hashSet.add(it.showText) })

        mItemList.addAll(filterList)

        mRealShowItemList.addAll(filterList)

        //设置了自动选择并且列表有数据的情况下
        if (mAutoSelectFirst && mRealShowItemList.isNotEmpty()) {
            // Auto-select writes the first item's text, records position 0 and fires the listener
            // as a pick would, but without arming forbidShowPopOnce.
            val item = mRealShowItemList[0]
            val showText = item.showText
            setText(showText)
            mSelectedItem = item
            mSelectedPosition = 0
            mItemClickListener?.invoke(item, 0, item.showText)
        }

        // Built here for the first non-empty list, which lets the focus, click and filter paths
        // open it.
        initOrUpdateListPopupWindow()
    }

    /**
     * 移除drawable
     */
    fun dismissDrawable() {
        // Clears all four compound drawables, the arrow set in init among them.
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    private fun dismissPopupWindow() {
        mPopupWindow?.dismiss()
    }

    private fun removeMask() {
        setBgAlpha(1f)
    }

    private fun updateHeightAndShow() {
        // Goes through the view's message queue instead of running at once, so it runs after work
        // already queued there.
        post(SpinnerEditTextTask(this, 2))
    }

    /**
     * Returns the backing list itself, not a copy; changes made through it skip the repeat removal
     * done by setList.
     */
    fun getList() = mItemList

    fun getSelectedItem() = mSelectedItem

    /**
     * Null after the text was edited away from the selection, -1 after clearList, otherwise an
     * index into mItemList.
     */
    fun getSelectedPosition() = mSelectedPosition

    override fun onTextContextMenuItem(id: Int): Boolean {
        // Returning false refuses paste from the text menu; every other item is handled normally.
        if (id == android.R.id.paste) {
            return false
        }
        return super.onTextContextMenuItem(id)
    }

    fun setSelectedItem(item: T?) {
        // null: the text was edited, so unless it still reads as the selected item it is a custom
        // value and nothing is selected.
        if (item == null) {
            if (text?.toString() != mSelectedItem?.showText) {
                mSelectedItem = null
                mSelectedPosition = null
            }
            return
        }
        // indexOf uses equals, so an item not in the current list is ignored and nothing changes.
        val index = mItemList.indexOf(item)
        if (index != -1) {
            mSelectedItem = item
            mSelectedPosition = index
            setText(item.showText)
            mItemClickListener?.invoke(item, index, item.showText)
        }
    }

    fun setSelectedPosition(index: Int) {
        // Out-of-range indexes, including any index on an empty list, are ignored.
        if (index in mItemList.indices) {
            mSelectedPosition = index
            val item = mItemList[index]
            mSelectedItem = item
            setText(item.showText)
            mItemClickListener?.invoke(item, index, item.showText)
        }
    }


    //展示方向 向上 向下
    sealed class ShowDirection {

        object UP : ShowDirection()

        object DOWN : ShowDirection()

    }

}
