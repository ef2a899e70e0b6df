/*
 * Sends a periodic packet while SocketManager reports a connection. Each beat waits 9 s, then
 * sends a packet built by ControlPacketBuilder. The loop in run ends when a beat finds no
 * connection, when a beat throws, or when stopPolling clears the flag.
 */
package com.sylavia.cq.socket.connection;

import com.sylavia.cq.socket.verify.ControlPacketBuilder;

public class HeartbeatThread extends Thread	{
	
	private boolean running = true;
	public static final ThreadGroup pollGroup = new ThreadGroup("poll-thread");
	
	
	private void beat() {
		
		try {	
			if(SocketManager.getInstance().isConnected()) {
				System.out.println("comhandle is no null");
				running = true;		
				Thread.sleep(9 * 1000);	
				
				//初始化
				byte[] data = ControlPacketBuilder.buildInitPacket();
				byte[] packet = ControlPacketBuilder.buildInitPacket();
				SocketManager.getInstance().send(packet);

			} else {
				System.out.println("not connected");
				running = false;
			}					
		} catch (Exception e) {
			System.out.println("SocketBeatPollThread.task() caception " + e.getMessage());
			// A failed send or an interrupted sleep closes the shared connection, and stopping the
			// loop keeps later beats from running.
			SocketManager.getInstance().closeConnection();
			running = false;			
		} 		
	}
	
	public void stopPolling(){
		running = false;
	}
	
		
	@Override
	public void run() {
		while(running){
			try {
				beat();
			}catch (Exception e) {
				e.printStackTrace();
			}catch (Throwable e) {
				e.printStackTrace();
			}	
		}
	}
}
