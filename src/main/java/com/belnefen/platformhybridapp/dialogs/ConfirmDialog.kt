/*
 * Shows a configurable confirm/cancel dialog. Callers set the message, button texts, cancel
 * visibility and click callbacks, usually in create's receiver block. All of this must happen
 * before the view is created, because onViewCreated reads it then. show does not display the
 * dialog at all when there is no message or both button texts are empty. On creation, the message
 * area's height is capped after layout. Each button appears only when its text is non-empty, and
 * the divider only when both do. Callbacks are cleared when the view is destroyed.
 */
package com.belnefen.platformhybridapp.dialogs

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.belnefen.platformhybridapp.R
import com.belnefen.platformhybridapp.base.BaseDialogFragment
import com.belnefen.platformhybridapp.base.BaseViewModel
import com.belnefen.platformhybridapp.common.expand.click
import com.belnefen.platformhybridapp.databinding.LayoutConfirmDialogBinding

class ConfirmDialog : BaseDialogFragment<LayoutConfirmDialogBinding, BaseViewModel>(
    R.layout.layout_confirm_dialog
) {

    var message: String? = null
    var cancelBtnText = StringUtils.getString(R.string.cancel)
    var confirmBtnText = StringUtils.getString(R.string.confirm)
    var showCancel: Boolean = true
    var cancelBtnClickBlock: (() -> Unit)? = null
    var confirmBtnClickBlock: (() -> Unit)? = null
    var autoDismiss = true //点击任意按钮后自动销毁dialog
    var canCancel = false //dialog是否可被取消

    companion object {
        @JvmStatic
        fun create(block: (ConfirmDialog.() -> Unit)): ConfirmDialog {
            val confirmDialog = ConfirmDialog()
            confirmDialog.block()
            return confirmDialog
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the lambdas so whatever they capture is not held after the view is gone.
        cancelBtnClickBlock = null
        confirmBtnClickBlock = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(canCancel)
        // Same guard as show; when it fails, the layout is left with no message or button setup.
        if (message.isNullOrEmpty() || (cancelBtnText.isEmpty() && confirmBtnText.isEmpty())) return
        val left = mViewBinding.tvLeftButton
        val right = mViewBinding.tvRightButton
        val vLine = mViewBinding.verticalLine
        mViewBinding.tvMessage.text = message
        // 限制提示内容部分的最大高度
        mViewBinding.nsvMessage.post {
            val measuredHeight = mViewBinding.nsvMessage.measuredHeight
            val pt2Px = AdaptScreenUtils.pt2Px(1000f)
            if (measuredHeight > pt2Px) {
                val llp = mViewBinding.nsvMessage.layoutParams as LinearLayout.LayoutParams
                llp.height = pt2Px
                mViewBinding.nsvMessage.layoutParams = llp
            }
        }
        if (cancelBtnText.isNotEmpty() && showCancel) { //显示取消按钮
            left.text = cancelBtnText
            left.gravity = Gravity.CENTER
            left.click {
                cancelBtnClickBlock?.invoke()
                if (autoDismiss) dismiss()
            }
            left.visibility = View.VISIBLE
        }
        if (confirmBtnText.isNotEmpty()) { //显示确认按钮
            right.text = confirmBtnText
            right.gravity = Gravity.CENTER
            right.click {
                confirmBtnClickBlock?.invoke()
                if (autoDismiss) dismiss()
            }
            right.visibility = View.VISIBLE
        }
        // The divider appears only when both buttons are shown; for example, showCancel set to
        // false hides it even when both texts are set.
        vLine.visibility = if (cancelBtnText.isNotEmpty() && confirmBtnText.isNotEmpty() && showCancel) View.VISIBLE else View.GONE

    }

    override fun show(manager: FragmentManager): BaseDialogFragment<LayoutConfirmDialogBinding, BaseViewModel> {
        if (message.isNullOrEmpty() || (cancelBtnText.isNullOrEmpty() && confirmBtnText.isNullOrEmpty()))
            return this
        return super.show(manager)
    }

    override val mViewModel: BaseViewModel by viewModels()


    override fun initBinding(view: View): LayoutConfirmDialogBinding = LayoutConfirmDialogBinding.bind(view)

    override fun getShowTag() = "ConfirmDialog"

    override fun getResize(): Point {
        val resize = Point()
        // Width is 70% of the screen, so 1080 px gives 756; y is left at 0.
        resize.x = (ScreenUtils.getScreenWidth() * 0.7f).toInt()
        return resize
    }


    override fun isApplyAnimation() = false
}
