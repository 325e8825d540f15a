/*
 * Routes one click listener to two handlers by kind: 0 passes a function target to
 * ViewExpandKt.dispatchClick, and any other kind passes the target to
 * SpinnerEditText.onFieldClick.
 */
package com.belnefen.platformhybridapp.common.expand;

import android.view.View;

import com.belnefen.platformhybridapp.widgets.SpinnerEditText;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public ClickDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
   @Override
   public final void onClick(View it) {
      // The target is cast only when a click happens, so a kind and target that don't match fail
      // then, with a ClassCastException.
      switch (kind) {
         case 0:
            ViewExpandKt.dispatchClick((Function1) target, it);
            break;
         default:
            SpinnerEditText.onFieldClick((SpinnerEditText) target, it);
      }
   }

}
