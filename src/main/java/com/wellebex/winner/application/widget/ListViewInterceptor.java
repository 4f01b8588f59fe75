package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A list whose rows can be reordered: a long press picks a row up, moving the finger reports each
 * new position to the drag listener and lifting it reports the drop.
 */
public class ListViewInterceptor extends ListView {
	private DragListener dragListener;
	private DropListener dropListener;
	private boolean dragging;
	private int startPosition = INVALID_POSITION;
	private int currentPosition = INVALID_POSITION;

	public ListViewInterceptor(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				dragging = true;
				startPosition = position;
				currentPosition = position;
				return true;
			}
		});
	}

	public final void setDragListener(DragListener listener) {
		this.dragListener = listener;
	}

	public final void setDropListener(DropListener listener) {
		this.dropListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return dragging || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragging) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int position = pointToPosition((int) ev.getX(), (int) ev.getY());
			if (position != INVALID_POSITION && position != currentPosition) {
				if (dragListener != null) {
					dragListener.drag(currentPosition, position);
				}
				currentPosition = position;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			if (dropListener != null) {
				dropListener.drop(startPosition, currentPosition);
			}
			break;
		default:
			break;
		}
		return true;
	}
}
