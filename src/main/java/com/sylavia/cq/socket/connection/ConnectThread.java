/*
 * Opens a TCP connection on its own thread. After a 100 ms pause it resolves the host and connects
 * with a 2 s timeout, then stores the socket and a connected flag. A caller reads these through
 * the getters after join(). Any IOException leaves the flag false.
 */
package com.sylavia.cq.socket.connection;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public class ConnectThread extends Thread 
{

	// 远方IP地址
	private String host = "192.168.0.83";
	// 远方端口
	private int port = 8888;
	
	private Socket socket = null;
	
	private boolean connected = false;
	
	
	public ConnectThread()
	{
	}
	
	public ConnectThread(String host, int port)
	{
		this.host = host;
		this.port = port;
	}

	public Socket getSocket() {
		return socket;
	}
	
	public boolean isConnected() {
		return connected;
	}


	@Override
	public void run() {		
		try {
			sleep(100);
		} catch (Exception e) {
		}	 
		
		try {
			InetAddress dstIP = InetAddress.getByName(this.host);		
			InetSocketAddress endpoint = new InetSocketAddress(dstIP, this.port);		
			this.socket = new Socket();
			// A connect that takes longer than 2000 ms throws SocketTimeoutException, an
			// IOException, so it lands in the catch below and connected stays false.
			socket.connect(endpoint,2000);	
			
			if(socket.isConnected())
			{
				this.connected = true;
			}
			else
			{
				this.connected = false;
			}
			
		} catch (IOException e) {
				System.out.println("error occured");	
		} 	
	}	
}
