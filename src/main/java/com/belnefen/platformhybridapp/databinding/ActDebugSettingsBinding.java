/*
 * Binds the act_debug_settings layout, exposing its three buttons, btnSetH5Url, btnUpgradeH5ZIP
 * and btnUpgradeTest, as public final fields beside the ConstraintLayout root. Callers get an
 * instance from either inflate overload or from bind on an already inflated view. Every path ends
 * in bind, which fails unless all three buttons are found.
 */
package com.belnefen.platformhybridapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnefen.platformhybridapp.R;

public final class ActDebugSettingsBinding implements ViewBinding {

   @NonNull

   private final ConstraintLayout rootView;
   @NonNull public final AppCompatButton btnSetH5Url;
   @NonNull public final AppCompatButton btnUpgradeH5ZIP;
   @NonNull public final AppCompatButton btnUpgradeTest;

   private ActDebugSettingsBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final AppCompatButton btnSetH5Url,
        @NonNull final AppCompatButton btnUpgradeH5ZIP,
        @NonNull final AppCompatButton btnUpgradeTest)
    {
      this.rootView = rootView;

      this.btnSetH5Url = btnSetH5Url;
      this.btnUpgradeH5ZIP = btnUpgradeH5ZIP;
      this.btnUpgradeTest = btnUpgradeTest;
    }

    @Override
    @NonNull public ConstraintLayout getRoot(){
      return this.rootView;
    }


   /**
    * Shortcut for inflating with a null parent and no attach.
    */
   @NonNull public static ActDebugSettingsBinding inflate(@NonNull final LayoutInflater inflater)
    {
      return inflate(inflater, null, false);
   }

   /**
    * attachToParent is applied by addView after inflation rather than by the inflater, and bind
    * runs either way, so the returned binding is the same whether or not the view is attached.
    */
   @NonNull public static ActDebugSettingsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent)
    {
      final View root = inflater.inflate(R.layout.act_debug_settings, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull public static ActDebugSettingsBinding bind(@NonNull final View rootView) {

      int id;
      // Buttons are looked up in field order, and id tracks the current lookup, so the labeled
      // break leaves the missing button's id behind; if btnUpgradeH5ZIP is absent, the message
      // gives R.id.btnUpgradeH5ZIP.
      missingId: {
         id = R.id.btnSetH5Url;
         final AppCompatButton btnSetH5Url = ViewBindings.findChildViewById(rootView,id);
         if (btnSetH5Url == null) break missingId;
         id = R.id.btnUpgradeH5ZIP;
         final AppCompatButton btnUpgradeH5ZIP = ViewBindings.findChildViewById(rootView,id);
         if (btnUpgradeH5ZIP == null) break missingId;
         id = R.id.btnUpgradeTest;
         final AppCompatButton btnUpgradeTest = ViewBindings.findChildViewById(rootView,id);
         if (btnUpgradeTest == null) break missingId;

         return new ActDebugSettingsBinding((ConstraintLayout) rootView, btnSetH5Url, btnUpgradeH5ZIP, btnUpgradeTest);
      }
      // Thrown as a NullPointerException whose message ends with the missing view's full resource
      // name.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
