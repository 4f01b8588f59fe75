/*
 * Horizontal row of dot images that marks one selected position. initDots builds the dots and
 * highlights the first, and selectDot moves the highlight, so initDots must run before selectDot.
 */
package com.wellebex.winner.application.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hbtjs.R;

/**
 * 用圆点指示当前选中的位置
 */
public class PointIndicator extends LinearLayout {
    private int dotCount = 0;
    private ImageView[] dots;
    private int selectedIndex = 0;

    public PointIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PointIndicator(Context context) {
        super(context);
    }

    public final void initDots() {
        // The dot count is fixed at three, and the dots are centred in the row.
        dotCount = 3;
        setGravity(Gravity.CENTER);
        dots = new ImageView[dotCount];
        for (int i = 0; i < dotCount; i++) {
            dots[i] = new ImageView(getContext());
            dots[i].setImageResource(R.drawable.btn_radio_off_main);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The margins are raw pixel values: 6 on the left of each dot and none elsewhere.
            params.setMargins(6, 0, 0, 0);
            dots[i].setLayoutParams(params);
            addView(dots[i]);
        }
        selectDot(0);
    }

    public final void selectDot(int index) {
        // Turns the previously selected dot off before turning the new one on; index must lie in 0
        // to 2, and selecting the current index leaves that dot on.
        dots[selectedIndex].setImageResource(R.drawable.btn_radio_off_main);
        dots[index].setImageResource(R.drawable.btn_radio_on_main);
        selectedIndex = index;
    }
}
