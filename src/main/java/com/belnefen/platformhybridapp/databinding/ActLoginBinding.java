/*
 * Binds the login screen layout to typed public fields so callers can reach its views without
 * looking each one up. A caller either uses one of the inflate methods, which always finish by
 * calling bind, or calls bind directly on a view tree that already exists. bind checks seventeen
 * child views in a fixed order. It either builds an instance holding all of them or throws on the
 * first one that is absent, so a returned binding never has a null field. getRoot returns the root
 * view, cast to ConstraintLayout when the binding was built.
 */
package com.belnefen.platformhybridapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnefen.platformhybridapp.R;

public final class ActLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View accountBg;

  @NonNull
  public final AppCompatButton btnGetVerifyCode;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatCheckBox cbRemember;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final AppCompatImageView ivAccount;

  @NonNull
  public final AppCompatImageView ivImageTop;

  @NonNull
  public final AppCompatImageView ivPassword;

  @NonNull
  public final AppCompatImageView ivVerify;

  @NonNull
  public final View passwordBg;

  @NonNull
  public final AppCompatTextView tvDebugSettings;

  @NonNull
  public final AppCompatTextView tvLoginTitle;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final AppCompatTextView tvWechatLogin;

  @NonNull
  public final View verifyBg;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The arguments are stored unchanged.
   */
  private ActLoginBinding(@NonNull ConstraintLayout rootView, @NonNull View accountBg,
      @NonNull AppCompatButton btnGetVerifyCode, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatCheckBox cbRemember, @NonNull AppCompatEditText etAccount,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etVerifyCode,
      @NonNull AppCompatImageView ivAccount, @NonNull AppCompatImageView ivImageTop,
      @NonNull AppCompatImageView ivPassword, @NonNull AppCompatImageView ivVerify,
      @NonNull View passwordBg, @NonNull AppCompatTextView tvDebugSettings,
      @NonNull AppCompatTextView tvLoginTitle, @NonNull AppCompatTextView tvVersion,
      @NonNull AppCompatTextView tvWechatLogin, @NonNull View verifyBg) {
    this.rootView = rootView;
    this.accountBg = accountBg;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnLogin = btnLogin;
    this.cbRemember = cbRemember;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etVerifyCode = etVerifyCode;
    this.ivAccount = ivAccount;
    this.ivImageTop = ivImageTop;
    this.ivPassword = ivPassword;
    this.ivVerify = ivVerify;
    this.passwordBg = passwordBg;
    this.tvDebugSettings = tvDebugSettings;
    this.tvLoginTitle = tvLoginTitle;
    this.tvVersion = tvVersion;
    this.tvWechatLogin = tvWechatLogin;
    this.verifyBg = verifyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the root's layout params
    // are built from it, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds this layout's ids, not only one produced by inflate. Lookups
   * search the root's descendants, so the root itself is never matched by these ids.
   */
  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it still holds the id that failed.
      // For example, if etPassword is missing, the search stops there and the lookups from
      // etVerifyCode onward are never tried.
      id = R.id.accountBg;
      View accountBg = ViewBindings.findChildViewById(rootView, id);
      if (accountBg == null) {
        break missingId;
      }

      id = R.id.btnGetVerifyCode;
      // The result is cast to the declared type on assignment. A view with the right id but a
      // different class therefore fails with ClassCastException rather than with the missing-view
      // exception.
      AppCompatButton btnGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbRemember;
      AppCompatCheckBox cbRemember = ViewBindings.findChildViewById(rootView, id);
      if (cbRemember == null) {
        break missingId;
      }

      id = R.id.etAccount;
      AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      AppCompatEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.ivAccount;
      AppCompatImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.ivImageTop;
      AppCompatImageView ivImageTop = ViewBindings.findChildViewById(rootView, id);
      if (ivImageTop == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      AppCompatImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.ivVerify;
      AppCompatImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.passwordBg;
      View passwordBg = ViewBindings.findChildViewById(rootView, id);
      if (passwordBg == null) {
        break missingId;
      }

      id = R.id.tvDebugSettings;
      AppCompatTextView tvDebugSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSettings == null) {
        break missingId;
      }

      id = R.id.tvLoginTitle;
      AppCompatTextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvWechatLogin;
      AppCompatTextView tvWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatLogin == null) {
        break missingId;
      }

      id = R.id.verifyBg;
      View verifyBg = ViewBindings.findChildViewById(rootView, id);
      if (verifyBg == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActLoginBinding((ConstraintLayout) rootView, accountBg, btnGetVerifyCode,
          btnLogin, cbRemember, etAccount, etPassword, etVerifyCode, ivAccount, ivImageTop,
          ivPassword, ivVerify, passwordBg, tvDebugSettings, tvLoginTitle, tvVersion, tvWechatLogin,
          verifyBg);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
