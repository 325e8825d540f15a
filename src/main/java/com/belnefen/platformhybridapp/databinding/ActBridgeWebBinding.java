/*
 * Binds the act_bridge_web layout, exposing a FrameLayout web container and a
 * LinearProgressIndicator beside the ConstraintLayout root. Both inflate overloads go through
 * bind, which requires both child views and reports the first missing one by its resource name.
 */
package com.belnefen.platformhybridapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.belnefen.platformhybridapp.R;

public final class ActBridgeWebBinding implements ViewBinding {

   @NonNull

   private final ConstraintLayout rootView;
   @NonNull public final FrameLayout ffWebContainer;
   @NonNull public final LinearProgressIndicator pb;

   private ActBridgeWebBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final FrameLayout ffWebContainer,
        @NonNull final LinearProgressIndicator pb)
    {
      this.rootView = rootView;

      this.ffWebContainer = ffWebContainer;
      this.pb = pb;
    }

    @Override
    @NonNull public ConstraintLayout getRoot(){
      return this.rootView;
    }


   @NonNull public static ActBridgeWebBinding inflate(@NonNull final LayoutInflater inflater)
    {
      return inflate(inflater, null, false);
   }

   @NonNull public static ActBridgeWebBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent)
    {
      // The view is inflated detached, so parent only supplies layout params; attaching is a
      // separate addView call, which needs a non-null parent.
      final View root = inflater.inflate(R.layout.act_bridge_web, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull public static ActBridgeWebBinding bind(@NonNull final View rootView) {

      int id;
      // The lookup order is the container, then the progress bar; id is set before each search, so
      // if only pb is missing, the message names the resource for R.id.pb.
      missingId: {
         id = R.id.ffWebContainer;
         final FrameLayout ffWebContainer = ViewBindings.findChildViewById(rootView,id);
         if (ffWebContainer == null) break missingId;
         id = R.id.pb;
         final LinearProgressIndicator pb = ViewBindings.findChildViewById(rootView,id);
         if (pb == null) break missingId;

         // Casting the root assumes the layout's top view is a ConstraintLayout.
         return new ActBridgeWebBinding((ConstraintLayout) rootView, ffWebContainer, pb);
      }
      // getResourceName turns the saved int id into its package:type/name form for the exception
      // message.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
