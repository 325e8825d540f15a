package com.belnefen.platformhybridapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnefen.platformhybridapp.R;

/**
 * A view binding class for the layout resource {@code act_first_page.xml}.
 * <p>
 * Instances are obtained through {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * or {@link #bind(View)}.
 */
public final class ActFirstPageBinding implements ViewBinding {
  /**
   * Like ActFirstBinding, this binds only the root of act_first_page, as there are no child views
   * to look up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ActFirstPageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@code ActFirstPageBinding} without a parent.
   *
   * @param inflater The {@link LayoutInflater} used to inflate the layout.
   * @return A new, initialized instance of this class.
   */
  @NonNull
  public static ActFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code ActFirstPageBinding}.
   *
   * @param inflater The {@link LayoutInflater} used to inflate the layout.
   * @param parent The container whose layout params are used when inflating.
   * @param attachToParent If {@code true}, the inflated view is added to {@code parent}.
   * @return A new, initialized instance of this class.
   */
  @NonNull
  public static ActFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_first_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a new instance of {@code ActFirstPageBinding} to an existing root view of this layout.
   *
   * @param rootView The root view of the inflated layout.
   * @return A new, initialized instance of this class.
   */
  @NonNull
  public static ActFirstPageBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, a null root would pass the cast and yield a binding
    // wrapping null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    return new ActFirstPageBinding((ConstraintLayout) rootView);
  }
}
