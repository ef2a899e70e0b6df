/*
 * Receives broadcasts and relays door results (type 100) to a HomeFragment listener, with a
 * one-shot timeout armed by scheduleTimeout. The timer field is also read and cleared by
 * ChatTimeoutTask on the Timer thread, so it is touched only under this object's lock. A result
 * that arrives first cancels the pending timer.
 */
package com.sylavia.cq.socket.chatServices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sylavia.cq.fragment.HomeFragment;

import java.util.Timer;

public class ChatMsgReceiver extends BroadcastReceiver {
	
	Object listener = null;

	int type = 0;

	Timer timer;
	public synchronized void cancelTimer(){
       if(timer!=null){
    	   timer.cancel();
    	   timer = null;
       }
	}
	
	public synchronized void scheduleTimeout(int delay,int type){
	   cancelTimer();
	   this.type = type;
	   timer = new Timer();
 	   // The delay is in seconds and is scaled to milliseconds, so 10 becomes 10000.
 	   timer.schedule(new ChatTimeoutTask(this), delay*1000);
	}
	
	public void setListener(Object listener){
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("recevicer","just for ChatMsgReceiver");
		// getStringExtra gives null when the extra is absent, and parseInt then throws
		// NumberFormatException.
		int type = Integer.parseInt(intent.getStringExtra("com.broadcase.type"));
		switch(type){
		case 100:
			  cancelTimer();
			  if(listener instanceof HomeFragment){
				  ((HomeFragment)listener).onDoorResult(intent);
			  }
		}
	}

}
