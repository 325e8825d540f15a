/*
 * Binds the test scan layout to a SpinnerEditText and a text view under a ConstraintLayout root.
 * Both inflate overloads end in bind. bind looks the two views up by id and throws, naming the id,
 * if either is absent, so the fields of a returned binding are never null.
 */
package com.belnefen.platformhybridapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnefen.platformhybridapp.R;
import com.belnefen.platformhybridapp.widgets.SpinnerEditText;

public final class ActTestScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpinnerEditText spinTest;

  @NonNull
  public final AppCompatTextView tvScan;

  private ActTestScanBinding(@NonNull ConstraintLayout rootView, @NonNull SpinnerEditText spinTest,
      @NonNull AppCompatTextView tvScan) {
    this.rootView = rootView;
    this.spinTest = spinTest;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTestScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTestScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.act_test_scan, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTestScanBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.spinTest;
      // Assignment casts to SpinnerEditText, so a view with this id but another class raises
      // ClassCastException rather than the missing-view error.
      SpinnerEditText spinTest = ViewBindings.findChildViewById(rootView, id);
      if (spinTest == null) {
        break missingId;
      }

      id = R.id.tvScan;
      AppCompatTextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActTestScanBinding((ConstraintLayout) rootView, spinTest, tvScan);
    }
    // If tvScan alone is missing, id still holds R.id.tvScan here, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
