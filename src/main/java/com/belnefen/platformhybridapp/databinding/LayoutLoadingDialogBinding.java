/*
 * Wraps the loading dialog layout in a typed holder: a ConstraintLayout root with a progress bar,
 * a message text view and a plain background View. Both inflate overloads end in bind, which
 * resolves the three children in order. bind throws with the first missing id, so a holder is only
 * created when every child is present.
 */
package com.belnefen.platformhybridapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnefen.platformhybridapp.R;

public final class LayoutLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final View viewBgLoading;

  private LayoutLoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressLoading, @NonNull AppCompatTextView tvMessage,
      @NonNull View viewBgLoading) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
    this.tvMessage = tvMessage;
    this.viewBgLoading = viewBgLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be generated, and attachment is left to
    // addView. That means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // This field is typed as plain View, so any widget carrying this id satisfies the lookup.
      // The other two fields need a ProgressBar and an AppCompatTextView respectively.
      id = R.id.viewBgLoading;
      View viewBgLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewBgLoading == null) {
        break missingId;
      }

      // This is reached only when all three lookups returned non-null, which matches the NonNull
      // fields. The cast still requires a ConstraintLayout root.
      return new LayoutLoadingDialogBinding((ConstraintLayout) rootView, progressLoading,
          tvMessage, viewBgLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
