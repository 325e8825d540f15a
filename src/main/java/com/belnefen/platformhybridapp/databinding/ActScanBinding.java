/*
 * Binds the scan screen layout, whose root is a FrameLayout, to fourteen typed public fields. The
 * inflate overloads inflate the layout and pass the result to bind, and bind can also be called
 * directly on an existing tree. Thirteen of the fields are found by id among the root's
 * descendants, in a fixed order, and the first absent view aborts with an exception that names it.
 * scanLayout is not looked up: it is the root itself, so it and getRoot return the same object.
 */
package com.belnefen.platformhybridapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnefen.platformhybridapp.R;

public final class ActScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatImageView ivScanLine;

  @NonNull
  public final AppCompatImageView ivSwitchLight;

  @NonNull
  public final AppCompatImageView ivSwitchScanMode;

  @NonNull
  public final AppCompatImageView scanBoxRect;

  @NonNull
  public final FrameLayout scanLayout;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView selectBarcodeDanTitle;

  @NonNull
  public final AppCompatTextView tvDanDefault;

  @NonNull
  public final AppCompatTextView tvDanOne;

  @NonNull
  public final AppCompatTextView tvDanThree;

  @NonNull
  public final AppCompatTextView tvDanTwo;

  @NonNull
  public final AppCompatTextView tvScanTip;

  @NonNull
  public final AppCompatTextView tvSwitchScanMode;

  /**
   * Private, so only bind creates instances, after every lookup has returned a non-null view.
   */
  private ActScanBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatImageView ivScanLine, @NonNull AppCompatImageView ivSwitchLight,
      @NonNull AppCompatImageView ivSwitchScanMode, @NonNull AppCompatImageView scanBoxRect,
      @NonNull FrameLayout scanLayout, @NonNull AppCompatSeekBar seekBar,
      @NonNull AppCompatTextView selectBarcodeDanTitle, @NonNull AppCompatTextView tvDanDefault,
      @NonNull AppCompatTextView tvDanOne, @NonNull AppCompatTextView tvDanThree,
      @NonNull AppCompatTextView tvDanTwo, @NonNull AppCompatTextView tvScanTip,
      @NonNull AppCompatTextView tvSwitchScanMode) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.ivScanLine = ivScanLine;
    this.ivSwitchLight = ivSwitchLight;
    this.ivSwitchScanMode = ivSwitchScanMode;
    this.scanBoxRect = scanBoxRect;
    this.scanLayout = scanLayout;
    this.seekBar = seekBar;
    this.selectBarcodeDanTitle = selectBarcodeDanTitle;
    this.tvDanDefault = tvDanDefault;
    this.tvDanOne = tvDanOne;
    this.tvDanThree = tvDanThree;
    this.tvDanTwo = tvDanTwo;
    this.tvScanTip = tvScanTip;
    this.tvSwitchScanMode = tvSwitchScanMode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false. The parent only supplies layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.act_scan, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActScanBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding the failing id. If
      // seekBar were the first absent view, the message would name seekBar, and the text views
      // after it would never be searched.
      id = R.id.bottomLayout;
      // Assignment casts to ConstraintLayout, so a view with this id but another class raises
      // ClassCastException instead of the missing-view error.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ivScanLine;
      AppCompatImageView ivScanLine = ViewBindings.findChildViewById(rootView, id);
      if (ivScanLine == null) {
        break missingId;
      }

      id = R.id.ivSwitchLight;
      AppCompatImageView ivSwitchLight = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchLight == null) {
        break missingId;
      }

      id = R.id.ivSwitchScanMode;
      AppCompatImageView ivSwitchScanMode = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchScanMode == null) {
        break missingId;
      }

      id = R.id.scanBoxRect;
      AppCompatImageView scanBoxRect = ViewBindings.findChildViewById(rootView, id);
      if (scanBoxRect == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, since findChildViewById searches only the root's
      // descendants. The cast throws ClassCastException if the root is not a FrameLayout, before
      // the remaining lookups run.
      FrameLayout scanLayout = (FrameLayout) rootView;

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.selectBarcodeDanTitle;
      AppCompatTextView selectBarcodeDanTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectBarcodeDanTitle == null) {
        break missingId;
      }

      id = R.id.tvDanDefault;
      AppCompatTextView tvDanDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDanDefault == null) {
        break missingId;
      }

      id = R.id.tvDanOne;
      AppCompatTextView tvDanOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDanOne == null) {
        break missingId;
      }

      id = R.id.tvDanThree;
      AppCompatTextView tvDanThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDanThree == null) {
        break missingId;
      }

      id = R.id.tvDanTwo;
      AppCompatTextView tvDanTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDanTwo == null) {
        break missingId;
      }

      id = R.id.tvScanTip;
      AppCompatTextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTip == null) {
        break missingId;
      }

      id = R.id.tvSwitchScanMode;
      AppCompatTextView tvSwitchScanMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchScanMode == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. rootView and scanLayout are passed as the
      // same object.
      return new ActScanBinding((FrameLayout) rootView, bottomLayout, ivScanLine, ivSwitchLight,
          ivSwitchScanMode, scanBoxRect, scanLayout, seekBar, selectBarcodeDanTitle, tvDanDefault,
          tvDanOne, tvDanThree, tvDanTwo, tvScanTip, tvSwitchScanMode);
    }
    // The numeric id is resolved to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
