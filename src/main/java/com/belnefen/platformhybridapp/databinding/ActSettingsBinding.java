/*
 * Binds the settings layout to its two child views, a SwitchCompat and a text view, beneath a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds both views
 * among the root's descendants and either returns a fully filled instance or throws a
 * NullPointerException that names the first absent id.
 */
package com.belnefen.platformhybridapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnefen.platformhybridapp.R;

public final class ActSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchFingerprintLogin;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchFingerprintLogin, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.switchFingerprintLogin = switchFingerprintLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.act_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // The views are checked in this order, so if both are missing the message names
      // switchFingerprintLogin only.
      id = R.id.switchFingerprintLogin;
      SwitchCompat switchFingerprintLogin = ViewBindings.findChildViewById(rootView, id);
      if (switchFingerprintLogin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActSettingsBinding((ConstraintLayout) rootView, switchFingerprintLogin, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
