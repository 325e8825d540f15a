/*
 * Binds the act_base layout. inflate builds the view tree, and bind looks up the BaseLayout, back
 * icon, title background and title text children by id and keeps them as public fields beside the
 * ConstraintLayout root. Both inflate overloads end in bind, so a layout missing any of the four
 * views fails the same way, with a NullPointerException naming the first absent id.
 */
package com.belnefen.platformhybridapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnefen.platformhybridapp.R;
import com.belnefen.platformhybridapp.widgets.BaseLayout;

public final class ActBaseBinding implements ViewBinding {

   @NonNull

   private final ConstraintLayout rootView;
   @NonNull public final BaseLayout baseLayout;
   @NonNull public final AppCompatImageView ivBackBase;
   @NonNull public final View titleBg;
   @NonNull public final AppCompatTextView tvTitleBase;

   private ActBaseBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final BaseLayout baseLayout,
        @NonNull final AppCompatImageView ivBackBase,
        @NonNull final View titleBg,
        @NonNull final AppCompatTextView tvTitleBase)
    {
      this.rootView = rootView;

      this.baseLayout = baseLayout;
      this.ivBackBase = ivBackBase;
      this.titleBg = titleBg;
      this.tvTitleBase = tvTitleBase;
    }

    @Override
    @NonNull public ConstraintLayout getRoot(){
      return this.rootView;
    }


   /**
    * Inflates with no parent and no attach, so the root gets no parent layout params.
    */
   @NonNull public static ActBaseBinding inflate(@NonNull final LayoutInflater inflater)
    {
      return inflate(inflater, null, false);
   }

   /**
    * The inflater is always told not to attach, and the view is added by hand afterwards; parent
    * may be null only when attachToParent is false, or addView throws.
    */
   @NonNull public static ActBaseBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent)
    {
      final View root = inflater.inflate(R.layout.act_base, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull public static ActBaseBinding bind(@NonNull final View rootView) {

      int id;
      // Each step sets id before searching, so breaking out leaves id on the first missing view;
      // if titleBg is absent, id is R.id.titleBg and its resource name goes into the message.
      missingId: {
         id = R.id.baseLayout;
         final BaseLayout baseLayout = ViewBindings.findChildViewById(rootView,id);
         if (baseLayout == null) break missingId;
         id = R.id.ivBackBase;
         final AppCompatImageView ivBackBase = ViewBindings.findChildViewById(rootView,id);
         if (ivBackBase == null) break missingId;
         id = R.id.titleBg;
         final View titleBg = ViewBindings.findChildViewById(rootView,id);
         if (titleBg == null) break missingId;
         id = R.id.tvTitleBase;
         final AppCompatTextView tvTitleBase = ViewBindings.findChildViewById(rootView,id);
         if (tvTitleBase == null) break missingId;

         // The cast assumes the layout root is a ConstraintLayout; any other root type throws
         // ClassCastException here.
         return new ActBaseBinding((ConstraintLayout) rootView, baseLayout, ivBackBase, titleBg, tvTitleBase);
      }
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
