/*
 * Wraps the input dialog layout in a typed holder: a LinearLayoutCompat root holding one edit text
 * and three text views. Both inflate overloads end in bind, which resolves the four children in a
 * fixed order. bind throws on the first missing child, so the public fields are only handed out
 * when all of them exist.
 */
package com.belnefen.platformhybridapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnefen.platformhybridapp.R;

public final class LayoutInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText tvEditText;

  @NonNull
  public final AppCompatTextView tvLeftButton;

  @NonNull
  public final AppCompatTextView tvRightButton;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutInputDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText tvEditText, @NonNull AppCompatTextView tvLeftButton,
      @NonNull AppCompatTextView tvRightButton, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvEditText = tvEditText;
    this.tvLeftButton = tvLeftButton;
    this.tvRightButton = tvRightButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachment happens through addView. So
    // attachToParent true needs a non-null parent, while the single-argument overload passes null
    // and false.
    View root = inflater.inflate(R.layout.layout_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // The lookup order is edit text, left, right, then title. When several views are absent,
      // only the first in this order is reported; for example, if tvLeftButton and tvTitle are
      // both missing, the message names tvLeftButton.
      id = R.id.tvEditText;
      AppCompatEditText tvEditText = ViewBindings.findChildViewById(rootView, id);
      if (tvEditText == null) {
        break missingId;
      }

      id = R.id.tvLeftButton;
      AppCompatTextView tvLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftButton == null) {
        break missingId;
      }

      id = R.id.tvRightButton;
      AppCompatTextView tvRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRightButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayoutCompat. Any other root type throws
      // ClassCastException, even when all four children are present.
      return new LayoutInputDialogBinding((LinearLayoutCompat) rootView, tvEditText, tvLeftButton,
          tvRightButton, tvTitle);
    }
    // Converts the int id back to its resource name, so the message shows an entry ending in
    // id/tvTitle rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
