/*
 * Routes keyboard messages to listeners: what 0 reports showing, 1 reports hiding and then resets
 * the keyboard, and 2 records the editor id from arg1 before reporting the change.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class UPSaftyKeyboard$1 implements Handler.Callback {
   final UPSaftyKeyboard keyboard;

   UPSaftyKeyboard$1(UPSaftyKeyboard keyboard) {
      this.keyboard = keyboard;
   }

   @Override
   public final boolean handleMessage(Message message) {
      switch(message.what) {
      case 0:
         if(this.keyboard.onShowListener != null) {
            this.keyboard.onShowListener.onShow();
         }

         return true;
      case 1:
         if(this.keyboard.onHideListener != null) {
            this.keyboard.onHideListener.onHide();
         }

         // Runs even when no hide listener is set.
         UPSaftyKeyboard.resetAfterHide(this.keyboard);
         return true;
      case 2:
         // arg1 carries the id of the editor that now has the keyboard
         if(this.keyboard.onEditorChangedListener != null) {
            // The id is stored only when a listener is registered.
            this.keyboard.currentEditorId = message.arg1;
            this.keyboard.onEditorChangedListener.onEditorChanged(this.keyboard.currentEditorId);
         }

         return true;
      default:
         // Returning false lets the Handler's own handleMessage process unknown codes.
         return false;
      }
   }
}
