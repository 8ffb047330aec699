package app.util;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Turns a TextView into a resend button. While counting down it shows the seconds left ("60s")
 * and is not clickable; at the end its first text comes back and it is clickable again.
 * The click listener is not set on the view: restart() counts down again and calls it.
 */
public class CountDownButton {

    private final TextView textView;
    private final CharSequence text;
    private long duration = 60000L;
    private int normalColor;
    private int countingColor;
    private View.OnClickListener listener;
    private CountDownTimer timer;

    public CountDownButton(TextView textView) {
        this.textView = textView;
        this.text = textView.getText();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Colour resource ids for the clickable and the counting state; 0 keeps the text colour.
     */
    public void setColors(int normalColor, int countingColor) {
        this.normalColor = normalColor;
        this.countingColor = countingColor;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        textView.setClickable(false);
        setColor(countingColor);
        timer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setText(text);
                textView.setClickable(true);
                setColor(normalColor);
            }
        }.start();
    }

    public void restart() {
        start();
        if (listener != null) {
            listener.onClick(textView);
        }
    }

    private void setColor(int colorRes) {
        if (colorRes != 0) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
        }
    }
}
