/*
 * A base class for dialog fragments that inflates a fixed layout, styles the dialog window and
 * wraps the view in a subclass's ViewBinding. The view is inflated in onCreateView, bound in
 * onViewCreated and released in onDestroyView. onStart resizes the window to getResize's
 * dimensions. show only adds the fragment when it is not already added.
 */
package com.belnefen.platformhybridapp.base

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.belnefen.platformhybridapp.R

/**
 * layoutId is the layout inflated in onCreateView. Subclasses supply the binding, the view model,
 * the size and, optionally, the tag and animation.
 */
abstract class BaseDialogFragment<VB : ViewBinding, VM : ViewModel>(
    @LayoutRes private val layoutId: Int
) : DialogFragment() {
    private var mRootView: View? = null

    private var _binding: VB? = null
    abstract fun initBinding(view: View): VB
    /**
     * Throws NullPointerException outside the view's lifetime, meaning before onViewCreated or
     * after onDestroyView.
     */
    val mViewBinding get() = _binding!!

    abstract val mViewModel: VM

    open fun getShowTag(): String {
        return "DialogFragment"
    }

    open fun isApplyAnimation(): Boolean = true
    abstract fun getResize(): Point?


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the style here in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.DialogFragmentStyle)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only touches the window when the dialog already exists. The background is made
        // transparent, and the bottom animation is applied unless isApplyAnimation returns false.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (isApplyAnimation()) {
                attributes.windowAnimations = R.style.BottomDialogAnimation
            }
        }
        // requestWindowFeature must run before the dialog's content is set, which DialogFragment
        // does only after this view is returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The layout is inflated once per view: onDestroyView drops it, so a dialog shown again
        // inflates it anew.
        return if (mRootView == null) {
            mRootView = inflater.inflate(layoutId, container, false)
            mRootView
        } else super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        _binding = null
        mRootView = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // A zero or negative coordinate keeps the window's current size on that axis. For example,
        // Point(600, 0) sets the width to 600 and leaves the height as it was.
        getResize()?.let {
            val window = dialog?.window
            val params = window?.attributes
            if (params != null) {
                params.width =
                    if (it.x > 0) it.x else params.width
                params.height =
                    if (it.y > 0) it.y else params.height
                window.attributes = params
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the binding from the view returned by onCreateView. It stays set until
        // onDestroyView clears it.
        _binding = initBinding(view)
    }

    /**
     * Skips showing if already added, and returns this for chaining. Pending transactions run
     * first, so a show or dismiss committed just before counts.
     */
    open fun show(fragmentManager: FragmentManager): BaseDialogFragment<VB, VM> {
        fragmentManager.executePendingTransactions()
        if (!isAdded) {
            show(fragmentManager, getShowTag())
        }
        return this
    }
}
