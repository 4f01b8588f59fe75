/*
 * Segmented tab bar whose first, middle and last tabs get different backgrounds. addTab creates a
 * Button and a hidden indicator ImageView for each tab, kept at the same index in two parallel
 * lists. buildTabs then wraps each pair in an equal-width RelativeLayout, optionally adds
 * separators, assigns the backgrounds and posts a click on the first tab. selectTab and
 * showIndicator post tasks to the message queue rather than acting at once. The separator and
 * backgrounds should be set before buildTabs, and every tab added before it.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellebex.stockwinner.hbtjs.R;

import java.util.ArrayList;
import java.util.List;

public class HsTabView4NinePatch extends LinearLayout {
    int disabledTextColor;
    int selectedTextColor;
    /**
     * Overwritten by every addTab call, so setActiveTextColor must come after the tabs are added.
     */
    int activeTextColor;
    int normalTextColor;
    int selectedIndex;
    int firstBgRes;
    int middleBgRes;
    int lastBgRes;
    /** Backgrounds of the selected tab at the first, middle and last position. */
    int firstSelectedBgRes;
    int middleSelectedBgRes;
    int lastSelectedBgRes;
    /**
     * Text colour for tabs that are not selected. The latest addTab or setTabTextColor call
     * decides it.
     */
    int textColor;
    OnNinePatchTabListener listener;
    /**
     * Parallel to indicators: index i in both lists belongs to the same tab, and
     * NinePatchClickListener gets that index.
     */
    List<Button> buttons = new ArrayList();
    List<ImageView> indicators = new ArrayList();
    /**
     * Set only through markLaidOut, which also always returns true.
     */
    boolean laidOut;

    /**
     * -1 means no separator; useDefaultSeparator sets a drawable that buildTabs reads.
     */
    private int separatorRes = -1;

    public HsTabView4NinePatch(Context context) {
        super(context);
        init();
    }

    public HsTabView4NinePatch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        selectedIndex = -1;
        textColor = getResources().getColor(R.color.home_text_color);
        activeTextColor = textColor;
        setOrientation(HORIZONTAL);
    }

    private void applyBackgrounds() {
        int len = buttons.size();
        // Tags mark each button's kind: 0 first, 1 last, 2 middle. For example, 4 tabs get tags 0,
        // 2, 2, 1, and a single tab is treated as middle.
        if (len >= 3) {
            for (int i = 0; i < len; i++) {
                Button button = buttons.get(i);
                Integer drawableFlag;
                if (i == 0) {
                    button.setBackgroundResource(firstBgRes);
                    drawableFlag = Integer.valueOf(0);
                } else if (i == len - 1) {
                    button.setBackgroundResource(lastBgRes);
                    drawableFlag = Integer.valueOf(1);
                } else {
                    button.setBackgroundResource(middleBgRes);
                    drawableFlag = Integer.valueOf(2);
                }
                button.setTag(drawableFlag);
            }
        } else if (len == 2) {
            Button button = buttons.get(0);
            button.setBackgroundResource(firstBgRes);
            button.setTag(Integer.valueOf(0));
            button = buttons.get(1);
            button.setBackgroundResource(lastBgRes);
            button.setTag(Integer.valueOf(1));
        } else if (len == 1) {
            Button button = buttons.get(0);
            button.setBackgroundResource(middleBgRes);
            button.setTag(Integer.valueOf(2));
        }
    }

    static boolean markLaidOut(HsTabView4NinePatch view) {
        view.laidOut = true;
        return true;
    }

    /**
     * Call this once, after every addTab. A second call would add buttons that already have a
     * parent, which Android rejects with an IllegalStateException, and tabs added later never
     * appear.
     */
    public final void buildTabs() {
        for (int i = 0; i < buttons.size(); i++) {
            RelativeLayout layout = new RelativeLayout(getContext());
            // Weight 1 gives every tab an equal width.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.weight = 1.0f;
            layout.setLayoutParams(params);
            layout.addView(buttons.get(i));
            layout.addView(indicators.get(i));
            addView(layout);

            // Separators go only between tabs, and the ImageView is added 2 px wide and full
            // height.
            if (separatorRes != -1 && i != buttons.size() - 1) {
                ImageView imageView = new ImageView(getContext());
                imageView.setBackgroundResource(separatorRes);
                addView(imageView, 2, LayoutParams.MATCH_PARENT);
            }
        }
        applyBackgrounds();
        // The first tab's click is posted, so it runs after buildTabs returns and the views are
        // attached.
        if (buttons.size() > 0)
            post(new ClickFirstTabTask(this, buttons.get(0)));
    }

    public final void selectTab(int index) {
        // Index -1 and indexes past the last tab are ignored.
        if (index == -1 || index >= indicators.size()) return;
        post(new SelectTabTask(this, index));
    }

    public final void setBackgroundRes(int drawableRes, int done, int notDone) {
        // drawableRes becomes the first tab's background, done the middle tabs', and notDone the
        // last tab's. They are applied at once to buttons that already exist.
        firstBgRes = drawableRes;
        middleBgRes = done;
        lastBgRes = notDone;
        applyBackgrounds();
    }

    /**
     * Backgrounds of the selected tab at the first, middle and last position.
     */
    public final void setSelectedBackground(int firstRes, int middleRes, int lastRes) {
        firstSelectedBgRes = firstRes;
        middleSelectedBgRes = middleRes;
        lastSelectedBgRes = lastRes;
    }

    /** Text color of the tabs that are not selected. */
    public final void setTabTextColor(int color) {
        // Only existing buttons are recoloured, and a later addTab replaces textColor with its own
        // argument.
        textColor = color;
        for (Button button : buttons) {
            button.setTextColor(color);
        }
    }

    public final void setListener(OnNinePatchTabListener onNinePatchTabListener) {
        listener = onNinePatchTabListener;
    }

    public final void addTab(String title, float textSize, int textColor) {
        Button button = new Button(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.weight = 1.0f;
        button.setText(title);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Each call overwrites both view-wide colours, so the last tab added decides them.
        this.textColor = textColor;
        activeTextColor = textColor;
        button.setTextColor(textColor);
        button.setPadding(0, 0, 0, 0);
        this.buttons.add(button);
        button.setLayoutParams(params);
        button.setOnClickListener(new NinePatchClickListener(this, this.buttons.size() - 1));

        ImageView indicator = new ImageView(getContext());
        // The indicator sits at the right, vertically centred, and stays
        // hidden until showIndicator.
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Right-aligned and vertically centred, so it sits at the tab's right edge.
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        indicator.setLayoutParams(imageParams);
        indicator.setVisibility(GONE);
        indicators.add(indicator);
    }

    public final int getTabCount() {
        if (buttons == null) return 0;
        return buttons.size();
    }

    public final void showIndicator(int index) {
        if (index == -1 || index >= indicators.size()) return;
        post(new ShowIndicatorTask(this, index));
    }

    /** Its callers pass the selected tab's backgrounds (drawables), as setSelectedBackground takes them. */
    public final void setTextColors(int selectedTextColor, int normalTextColor, int disabledTextColor) {
        // The three arguments become firstSelectedBgRes, middleSelectedBgRes and lastSelectedBgRes
        // in that order; no text colour field is changed.
        setSelectedBackground(selectedTextColor, normalTextColor, disabledTextColor);
    }

    /**
     * Only read by buildTabs, so it has an effect only if called before buildTabs.
     */
    public final void useDefaultSeparator() {separatorRes = R.drawable.home_tab_line;}

    public final void setActiveTextColor(int activeTextColor) {this.activeTextColor = activeTextColor;}
}
