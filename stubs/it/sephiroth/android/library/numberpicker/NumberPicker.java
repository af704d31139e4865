// Stand-in for it.sephiroth.android.library.numberpicker.NumberPicker (a number picker widget that
// no registry serves here): a minus button, the value and a plus button; the value steps within
// its range.
package it.sephiroth.android.library.numberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumberPicker extends LinearLayout {
    private final TextView valueView;
    private int minValue = 0;
    private int maxValue = 100;
    private int stepSize = 1;
    private int progress = 0;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        minus.setOnClickListener(v -> setProgress(progress - stepSize));
        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        valueView.setMinEms(3);
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(v -> setProgress(progress + stepSize));
        addView(minus);
        addView(valueView);
        addView(plus);
        setProgress(progress);
    }

    public void setMinValue(int value) {
        minValue = value;
        setProgress(progress);
    }

    public void setMaxValue(int value) {
        maxValue = value;
        setProgress(progress);
    }

    public void setStepSize(int value) {
        stepSize = value;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        progress = Math.max(minValue, Math.min(maxValue, value));
        valueView.setText(String.valueOf(progress));
    }
}
