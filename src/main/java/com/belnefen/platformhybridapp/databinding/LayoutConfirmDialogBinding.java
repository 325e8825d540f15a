/*
 * Binds the confirm dialog layout, rooted in a LinearLayoutCompat, to its six child views: a
 * NestedScrollView, three text views and two plain views. Either inflate overload inflates the
 * layout and passes the tree to bind; a caller may also call bind on an existing tree. bind
 * searches for each view by id in a fixed order and stops at the first one that is absent,
 * throwing an exception with its resource name. Otherwise it returns an instance whose fields are
 * all non-null.
 */
package com.belnefen.platformhybridapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnefen.platformhybridapp.R;

public final class LayoutConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final NestedScrollView nsvMessage;

  @NonNull
  public final AppCompatTextView tvLeftButton;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvRightButton;

  @NonNull
  public final View verticalLine;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes views it has
   * checked for null.
   */
  private LayoutConfirmDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View horizontalLine, @NonNull NestedScrollView nsvMessage,
      @NonNull AppCompatTextView tvLeftButton, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvRightButton, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.horizontalLine = horizontalLine;
    this.nsvMessage = nsvMessage;
    this.tvLeftButton = tvLeftButton;
    this.tvMessage = tvMessage;
    this.tvRightButton = tvRightButton;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only supplies layout params, and attaching is done
    // in the next step.
    View root = inflater.inflate(R.layout.layout_confirm_dialog, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order. If tvMessage is the first absent view, id holds R.id.tvMessage
      // when the block is left, and tvRightButton and verticalLine are never looked up.
      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.nsvMessage;
      // Each lookup searches the whole subtree under the root, so a view nested inside another
      // bound view, such as inside nsvMessage, is still found.
      NestedScrollView nsvMessage = ViewBindings.findChildViewById(rootView, id);
      if (nsvMessage == null) {
        break missingId;
      }

      id = R.id.tvLeftButton;
      AppCompatTextView tvLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftButton == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvRightButton;
      AppCompatTextView tvRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRightButton == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new LayoutConfirmDialogBinding((LinearLayoutCompat) rootView, horizontalLine,
          nsvMessage, tvLeftButton, tvMessage, tvRightButton, verticalLine);
    }
    // The failing id is turned into its resource name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
