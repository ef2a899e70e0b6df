/*
 * Writes a byte array to a socket's output stream. It retries through recursion until three
 * attempts in a row have failed, then asks SocketManager to close the connection.
 */
package com.sylavia.cq.socket.connection;

import java.io.DataOutputStream;
import java.net.Socket;

import com.sylavia.cq.socket.codec.ByteUtils;

public class MessageSender 
{
	private Socket sock;
	private byte[] data;
	
	int retryCount = 0;
	
	public synchronized void send(Socket sock, byte[] data) 
	{
		this.sock = sock;
		this.data = data;
		
		try
		{
			System.out.println("发送字符:"+ByteUtils.toHexString(data));
			
			DataOutputStream stream = new DataOutputStream(this.sock.getOutputStream());
			stream.write(this.data);
			stream.flush();
			
			retryCount = 0;
		}
		catch (Exception ex)
		{
			retryCount++;
			System.out.println("try send times:"+retryCount);
			// The count resets only on success. Failures 1 and 2 resend, and failure 3 closes the
			// connection.
			if(retryCount<3)
			{
				//发送失败，重新发送
				send(sock, data);
			}
			else
			{
				SocketManager.getInstance().closeConnection();
			}
			
			return;
		}
	}
}
