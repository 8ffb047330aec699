// Stand-in for the CenterEdittext library (com.green.hand.mylibrary.CenterEdittext): a search box whose text
// and hint sit in the middle while it is empty and unfocused, and at the start once the user types in it.
package com.green.hand.mylibrary;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

public class CenterEdittext extends EditText {

    public CenterEdittext(Context context) {
        this(context, null);
    }

    public CenterEdittext(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CenterEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                placeText();
            }
        });
        placeText();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        placeText();
    }

    private void placeText() {
        boolean centred = !isFocused() && length() == 0;
        setGravity((centred ? Gravity.CENTER_HORIZONTAL : Gravity.START) | Gravity.CENTER_VERTICAL);
    }
}
