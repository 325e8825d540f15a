/*
 * Wraps the error layout in a typed holder: a ConstraintLayout root with an image view and a
 * Material text view. Both inflate overloads end in bind, which looks up the two views in a fixed
 * order, image first. It throws on the first id it cannot find, so once a holder is built both
 * public fields are non-null.
 */
package com.belnefen.platformhybridapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.belnefen.platformhybridapp.R;

public final class LayoutErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final MaterialTextView tvErrorContent;

  private LayoutErrorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivError, @NonNull MaterialTextView tvErrorContent) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.tvErrorContent = tvErrorContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent build layout params from the root's
    // XML. The root joins parent only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.ivError;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      // This runs only after ivError was found. If both views are absent, the exception names
      // ivError, because the checks run in this order.
      id = R.id.tvErrorContent;
      MaterialTextView tvErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorContent == null) {
        break missingId;
      }

      return new LayoutErrorLayoutBinding((ConstraintLayout) rootView, ivError, tvErrorContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
