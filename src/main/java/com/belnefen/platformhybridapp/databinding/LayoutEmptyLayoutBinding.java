/*
 * Wraps the empty-state layout, a ConstraintLayout holding one image view, in a typed holder. Both
 * inflate overloads end in bind, which finds the image by id and either builds the holder or
 * throws with the missing id, so a holder exists only when that view was found.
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

import com.belnefen.platformhybridapp.R;

public final class LayoutEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  private LayoutEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached only when attachToParent
    // is true, and that case needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout.
      return new LayoutEmptyLayoutBinding((ConstraintLayout) rootView, ivEmpty);
    }
    // getResourceName turns the int id into a package:type/entry name, such as one ending in
    // id/ivEmpty, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
