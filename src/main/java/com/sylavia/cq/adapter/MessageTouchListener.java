/*
 * Turns touches on a message row into a swipe open, a swipe close or a tap that opens the message,
 * and keeps gesture state on the shared adapter. On touch-down it records x and closes any open
 * row. On touch-up it compares x against a 20-pixel threshold, and a swipe moves the row's left
 * margin by 50 pixels.
 */
package com.sylavia.cq.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.sylavia.cq.R;
import com.sylavia.cq.model.MsgInfo;

class MessageTouchListener implements View.OnTouchListener {
	final MessageAdapter adapter;
	
	MessageTouchListener(MessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		MessageViewHolder holder = (MessageViewHolder) v
				.getTag(R.id.tag_first);

		// The background is highlighted while the row is pressed or moving, and resets on up or on
		// any other action, such as cancel.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundResource(R.color.orange);

			adapter.downX = event.getX();

			// a new touch closes any item whose delete button is showing
			if (adapter.deleteButton != null && adapter.openedItem != null) {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adapter.openedItem
						.getLayoutParams();
				params.setMargins(adapter.openedItem.getLeft() + 50,
						adapter.openedItem.getTop(), 0, 0);
				adapter.openedItem.setLayoutParams(params);

				adapter.openedItem = null;
				adapter.deleteButton.setVisibility(View.GONE);
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			v.setBackgroundResource(R.color.white);

			adapter.upX = event.getX();

			if (holder.delete != null) {
				// Example: down at x=200 and up at x=170 gives 30, which is over 20, so the row
				// opens.
				if (adapter.downX - adapter.upX > 20) {
					// swipe left: shift the item and show its delete button
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.content
							.getLayoutParams();
					params.setMargins(holder.content.getLeft() - 50,
							holder.content.getTop(), 0, 0);
					
					holder.content.setLayoutParams(params);
					holder.delete.setVisibility(View.VISIBLE);
					
					adapter.openedItem = holder.content;
					adapter.deleteButton = holder.delete;
				} else if (adapter.upX - adapter.downX > 20
						&& adapter.openedItem != null) {
					// swipe right: move the opened item back
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adapter.openedItem
							.getLayoutParams();
					params.setMargins(adapter.openedItem.getLeft() + 50,
							adapter.openedItem.getTop(), 0, 0);

					adapter.openedItem.setLayoutParams(params);
					
					adapter.openedItem = null;
					adapter.deleteButton.setVisibility(View.GONE);
				} else if (Math.abs(adapter.upX - adapter.downX) <= 20) {
					MsgInfo info = (MsgInfo) v.getTag(R.id.tag_second);
					adapter.openMessage(info);
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			v.setBackgroundResource(R.color.orange);
		} else {
			v.setBackgroundResource(R.color.white);
		}

		// Returning true consumes every event, which keeps ACTION_MOVE and ACTION_UP coming to
		// this listener.
		return true;
	}
}
