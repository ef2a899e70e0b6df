package com.sylavia.cq.socket.chatServices;

import android.content.Intent;

import com.sylavia.cq.fragment.HomeFragment;
import com.sylavia.cq.socket.result.ExecuteResult;

import java.util.TimerTask;

class ChatTimeoutTask extends TimerTask{
	
	final ChatMsgReceiver receiver;
	
	ChatTimeoutTask(ChatMsgReceiver receiver){
		super();
		this.receiver = receiver;
	}
	
	@Override
	public void run() {
		// Runs on the Timer thread. Clearing the field makes a later cancelTimer a no-op. A timer
		// that a door result has already cancelled on the main thread reports nothing.
		synchronized (receiver) {
			if (receiver.timer == null) {
				return;
			}
			receiver.timer.cancel();
			receiver.timer = null;
		}
		System.out.println("Time''s up!");
		switch(receiver.type){
			case 100:
				  if(receiver.listener instanceof HomeFragment){
					  // Carries the same extras as a real type-100 result, but with return.code
					  // set to ExecuteTimeOut.
					  Intent intent = new Intent("com.sylavia.cq.door.MESSAGE_RECEIVED");
					  intent.putExtra("com.broadcase.type",String.valueOf(100));
					  intent.putExtra("return.code", String.valueOf(ExecuteResult.ExecuteTimeOut.code));
					  if(receiver.listener!=null)
					     ((HomeFragment)receiver.listener).onDoorResult(intent);
				  }				
		}
	}
	
}
