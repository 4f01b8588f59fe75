/*
 * Popup showing one message's title, date, body and "n/total" counter, with next and previous
 * arrows and zoom and close buttons. It inflates its own layout during construction. The arrows
 * call the listener given to setNavigationListener with 1 or -1, while zoom and close go through
 * DetailButtonClickListener back into changeTextSize and dismiss. MessageDetailShower fills it
 * through the setters.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

public class MessageDetailWindow extends PopupWindow {
    /**
     * Body size in dp. It starts at 18 and moves by the delta the zoom listener passes.
     */
    int textSize;
    TextView contentIdView;
    
    private ImageButton nextButton;
    private ImageButton previousButton;
    
    ImageButton reduceButton;
    ImageButton addButton;
    
    /**
     * Must be set before an arrow is tapped, because the arrow handlers call it directly.
     */
    MessageNavigationListenerInterface navigationListener;
    
    private TextView countView;
    private TextView titleView;
    private TextView dateView;
    
    /**
     * Bounds of the body size range. changeTextSize enforces them through the zoom button states.
     */
    private final int maxTextSize = 24;
    private final int minTextSize = 12;
    private final int textStep = 2;
    
    /**
     * Field initializers run before the constructor body, so this listener exists by the time
     * initViews attaches it.
     */
    private View.OnClickListener clickListener = new DetailButtonClickListener(this);
    
    public MessageDetailWindow(Context context) {
        super(context);
        initViews(context);
    }

    public MessageDetailWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MessageDetailWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Every constructor ends here. The views exist and are set as the content view once
     * construction returns, so the setters below can be used at once.
     */
    private void initViews(Context context) {
        textSize = 18;
        View view = View.inflate(context, R.layout.info_displaycontent_widget, null);
        titleView = (TextView) view.findViewById(R.id.contentTitle);
        contentIdView = (TextView) view.findViewById(R.id.contentid);
        contentIdView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        
        dateView = (TextView) view.findViewById(R.id.infoDate);
        countView = (TextView) view.findViewById(R.id.contentNum);
        nextButton = (ImageButton) view.findViewById(R.id.next_page);
        nextButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                navigationListener.turnPage(1);
            }
        });
        previousButton = (ImageButton) view.findViewById(R.id.previous_page);
        previousButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                navigationListener.turnPage(-1);
            }
        });
        addButton = (ImageButton) view.findViewById(R.id.info_content_add);
        addButton.setOnClickListener(clickListener);
        reduceButton = (ImageButton) view.findViewById(R.id.info_content_reduce);
        reduceButton.setOnClickListener(clickListener);
        view.findViewById(R.id.info_content_close).setOnClickListener(clickListener);
        
        setContentView(view);
    }

    // 调整正文字号，并按上下限启用或禁用缩放按钮
    void changeTextSize(int delta) {
        // The size itself is not clamped; disabled buttons receive no clicks, and that keeps it
        // within 12..24. Example: from 18, three adds reach 24 and disable add, and one reduce
        // gives 22 and enables add again.
        textSize += delta;
        contentIdView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        if (textSize > minTextSize) {
            reduceButton.setEnabled(true);
        } else {
            reduceButton.setEnabled(false);
        }
        if (textSize < maxTextSize) {
            addButton.setEnabled(true);
        } else {
            addButton.setEnabled(false);
        }
    }

    public final void setNavigationListener(MessageNavigationListenerInterface navigationListener) {
        this.navigationListener = navigationListener;
    }

    public final void setCountText(String text) {
        this.countView.setText(text);
    }
    
    public final void setNextEnabled(boolean enabled) {
        this.nextButton.setEnabled(enabled);
    }

    public final void setTitleText(String text) {
        this.titleView.setText(text);
    }

    public final void setPreviousEnabled(boolean enabled) {
        this.previousButton.setEnabled(enabled);
    }

    public final void setContentIdText(String text) {
        this.contentIdView.setText(text);
    }

    public final void setDateText(String text) {
        this.dateView.setText(text);
    }

    
}
