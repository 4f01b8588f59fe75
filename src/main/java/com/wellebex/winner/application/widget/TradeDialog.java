/*
 * Confirmation dialog built from one layout with a title, text or custom content, and left and
 * right buttons. Setters return the dialog so calls can be chained, and the title stays hidden
 * until setTitle or setHeader sets it. A tap on either button runs its listener, if one is set,
 * and then dismisses the dialog.
 */
package com.wellebex.winner.application.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

public final class TradeDialog extends Dialog implements
        View.OnClickListener {
    private LeftClickListener leftListener;
    private RightClickListener rightListener;
    private TextView titleView;
    private TextView contentView;
    private TextView leftButton, rightButton;
    private TextView bottomLine;
    private LinearLayout contentLayout;
    private EditText passwordEdit;


    public TradeDialog(Context context) {
        // Without a custom view, the layout's own content area is kept.
        this(context, null);
    }

    public TradeDialog(Context context,View view) {
        super(context, R.style.CustomDialog);
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.view_trade_dialog, null);
        this.setContentView(layout);
        titleView = (TextView) layout.findViewById(R.id.tv_title);
        contentView = (TextView) layout.findViewById(R.id.tv_conent);
        leftButton = (TextView) layout.findViewById(R.id.tv_left);
        rightButton = (TextView) layout.findViewById(R.id.tv_right);
        bottomLine = (TextView) layout.findViewById(R.id.tv_line_bottom);
        contentLayout = (LinearLayout) layout.findViewById(R.id.ll_content);
        passwordEdit = (EditText) layout.findViewById(R.id.et_password);
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        // A custom view replaces all of the content area's existing children.
        if(view!=null){
            contentLayout.removeAllViews();
            contentLayout.addView(view);
        }
        this.setCanceledOnTouchOutside(true);
        if(titleView!=null){
        	titleView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the right button together with the bottom line view, leaving the left button.
     */
    public TradeDialog hideRightButton(){
    	if(rightButton!=null){
    		rightButton.setVisibility(View.GONE);
    		if(bottomLine!=null)
    			bottomLine.setVisibility(View.GONE);
    	}
        return this;
    }

    public TradeDialog setLeftListener(LeftClickListener leftListener) {
        this.leftListener = leftListener;
        return this;
    }

    public TradeDialog setRightListener(RightClickListener rightListener) {
        this.rightListener = rightListener;
        return this;
    }


    /**
     * Behaves the same as setHeader: both show the title view and set its text.
     */
    public TradeDialog setTitle(String title) {
    	if(titleView!=null){
    		titleView.setVisibility(View.VISIBLE);
    		titleView.setText(title);
    	}
        return this;
    }
    public TradeDialog setHeader(String header){
    	if(titleView!=null){
    		titleView.setVisibility(View.VISIBLE);
    		titleView.setText(header);
    	}
    	return this;
    }
    
    public TradeDialog setContent(String message) {
    	if(contentView!=null){
    		contentView.setText(message);
    	}
        return this;
    }

    public TradeDialog setLeftText(String text){
    	if(leftButton != null){
    		leftButton.setText(text);
    	}
    	return this;
    }
    
    @Override
    public void onClick(View view) {
        // Only the left button is matched by id. Any other clicked view, which among the listeners
        // set here can only be the right button, takes the right branch.
        if(view.getId() == R.id.tv_left){
            // With no left listener, the dialog simply closes.
            if(leftListener==null){
                dismiss();
                return;
            }else{
                // The dialog is dismissed after the listener returns, so the listener runs while
                // it is still showing.
                leftListener.onLeftClick();
            }
        } else {
        	// A missing right listener still closes the dialog.
        	if (rightListener != null) {
        		rightListener.onRightClick();
			}
        }
        dismiss();
    }

}
