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
 * A view binding class for the layout resource {@code act_first.xml}.
 * <p>
 * Instances are obtained through {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * or {@link #bind(View)}.
 */
public final class ActFirstBinding implements ViewBinding {
  /**
   * Holds the root view only, since the layout has no views with ids to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ActFirstBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@code ActFirstBinding} without a parent.
   *
   * @param inflater The {@link LayoutInflater} used to inflate the layout.
   * @return A new, initialized instance of this class.
   */
  @NonNull
  public static ActFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code ActFirstBinding}.
   *
   * @param inflater The {@link LayoutInflater} used to inflate the layout.
   * @param parent The container whose layout params are used when inflating.
   * @param attachToParent If {@code true}, the inflated view is added to {@code parent}.
   * @return A new, initialized instance of this class.
   */
  @NonNull
  public static ActFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, which throws if
    // the parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.act_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a new instance of {@code ActFirstBinding} to an existing root view of this layout.
   *
   * @param rootView The root view of the inflated layout.
   * @return A new, initialized instance of this class.
   */
  @NonNull
  public static ActFirstBinding bind(@NonNull View rootView) {
    // Casting null to ConstraintLayout succeeds, so without this check a binding with a null root
    // would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActFirstBinding((ConstraintLayout) rootView);
  }
}
