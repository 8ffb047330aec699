/*
 * The Builder collects a layout, size, animation, bind listener and cancel flag. build() then
 * inflates the layout, wraps it in this PopupWindow subclass and lets the listener wire up the
 * views before returning. build() does not show the window; the caller positions and shows it.
 */
package com.app.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout. The builder inflates the layout, hands it to the bind
 * listener and sizes the window; a cancelable window closes on a touch outside it.
 */
public class ActionSheetDialog extends PopupWindow {

    public ActionSheetDialog(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public interface OnViewBindListener {
        /**
         * The resource id is passed along so that one listener can handle several layouts.
         */
        void onBind(View view, int layoutResId);
    }

    public static class Builder {
        public Context context;
        public int layoutResId;
        /**
         * Width and height stay 0 unless setSize is called, and build passes them to PopupWindow
         * unchanged.
         */
        public int width;
        public int height;
        /**
         * A value of 0 keeps PopupWindow's default animation.
         */
        public int animationStyle;
        public OnViewBindListener listener;
        /**
         * Defaults to false, which gives a window that neither takes focus nor closes on an
         * outside touch.
         */
        public boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOnViewBind(OnViewBindListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ActionSheetDialog build() {
            // Inflated with no parent, so the layout root's own size attributes are ignored and
            // the window size comes only from setSize.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            ActionSheetDialog popupWindow = new ActionSheetDialog(view, width, height);
            if (animationStyle != 0) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // One flag drives both focus and outside touch; a focusable popup also receives key
            // events such as back.
            popupWindow.setFocusable(cancelable);
            popupWindow.setOutsideTouchable(cancelable);
            if (listener != null) {
                // Runs before the return, so views are bound before any show call.
                listener.onBind(view, layoutResId);
            }
            return popupWindow;
        }
    }
}
