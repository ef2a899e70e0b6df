package com.sylavia.cq.socket.connection;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import com.sylavia.cq.socket.codec.ByteUtils;
import com.sylavia.cq.socket.codec.FrameCodec;
import com.sylavia.cq.socket.codec.state.SessionState;
import com.sylavia.cq.socket.result.ExecuteResult;
import com.sylavia.cq.socket.verify.FrameChecker;

public class ListenThread extends Thread 
{
	private Context context;
	private Socket sock;

	private InputStreamReader isr;
	private BufferedReader reader; 
	/**
	 * Window is in seconds. A gate time is accepted only if it lies strictly within 600 seconds
	 * either side of this device's clock.
	 */
	static int  timeWindow = 600; 
	
	/**
	 * Static, so all listener instances share this count. Each completed loop pass resets it to
	 * zero.
	 */
	static int errorCount = 0;

	public ListenThread(Context context,Socket sock) 
	{
		this.context = context;
		this.sock = sock;
	}
	
	
	/**
	 * Does nothing without a context or when the map is empty. Each entry becomes a string extra
	 * on the broadcast.
	 */
	private void sendBroadcastMap(Map<String, String> map,String action) 
	{
		if (this.context == null)
		{
			return;
		}
		
		if (map == null || map.size() <= 0)
		{
			return;
		}
		
		Intent intent = new Intent(action);
        for (Map.Entry<String, String> entry : map.entrySet()) 
        {  
       	 intent.putExtra(entry.getKey(), entry.getValue());
        }
        
        this.context.sendBroadcast(intent);
		
	}

	/**
	 * Example: with a clock of 1000000 s, times from 999401 through 1000599 pass.
	 */
	private boolean isTimeValid(int gateTime) {
		long conntime = System.currentTimeMillis()/1000;
		if((gateTime < conntime + timeWindow && gateTime > conntime - timeWindow))
		{
			return true;
		} 
		else 
		{
			return false;
		}
		
	}
	
	 public void closeReader()
	{
		try
		{
			reader = null;
		}
		catch (Exception ex)
		{}
	}
	
	 public byte[] handleResponse(byte[] data, SessionState state, int dataIndex) 
	{
		try 
		{
			switch (state.messageId) 
			{
				
				
				// Body layout: a 2-byte commType, a 2-byte command and a 1-byte result. Success
				// and failure send identical broadcasts, so receivers tell them apart only by
				// return.code.
				case 32769:
				{				
					int commType = ByteUtils.readBigEndianInt(data, dataIndex, 2);
					dataIndex = dataIndex + 2;	
					int currentCmd = ByteUtils.readBigEndianInt(data, dataIndex, 2);
					dataIndex = dataIndex + 2;
					int executeResult = ByteUtils.readBigEndianInt(data, dataIndex, 1);
					
					switch (currentCmd)
					{
						case 37636:
						{
							if(executeResult == ExecuteResult.ExecuteSuccess.code)
							{
								Log.i("socket","open success");
								//执行成功后发送广播
								Map<String, String> map = new HashMap<String, String>();
								map.put("com.broadcase.type", String.valueOf(100));
								map.put("return.code", String.valueOf(executeResult));
								sendBroadcastMap(map, "com.sylavia.cq.door.MESSAGE_RECEIVED");
							} 
							else 
							{
								Log.i("socket","open fail");
								//执行失败后发送广播
								Map<String, String> map = new HashMap<String, String>();
								map.put("com.broadcase.type", String.valueOf(100));
								map.put("return.code", String.valueOf(executeResult));
								sendBroadcastMap(map, "com.sylavia.cq.door.MESSAGE_RECEIVED");
							}
							break;					
						}
				
						
						default:
						{				
							break;
						}
					}	
							
					break;
				}
				
				
				
				
				default:
				break;
			}
		} 
		catch (Exception ex) 
		{
			Log.e("", ex.getStackTrace().toString());
		}

		// Always returns null. The frame is acted on only through broadcasts.
		return null;
	}
	
	@Override
	public void run() 
	{
		super.run();
		
		try
		{
			isr = new InputStreamReader(sock.getInputStream());
			reader = new BufferedReader(isr);
			
			while (true) 
			{
			   sleep(1000);	
			   
			   Log.i("RECIVER", "ClientListenThread.run():");
			   
			   byte[] readbuf = new byte[1024];
			   // The read blocks until bytes arrive. End of stream returns -1: the peer has closed
			   // the connection, so message 1 (reconnect) goes to the manager's handler and this
			   // thread ends.
			   int buflen = sock.getInputStream().read(readbuf, 0, 1024);
			   if(buflen < 0)
			   {
					SocketManager.getInstance().getHandler().sendEmptyMessage(1);
					return;
			   }
			   if(buflen > 0)
			   {
					Log.i("RECIVER", "ClientListenThread.run():"+ByteUtils.toUpperHex(readbuf, 0, buflen));  
					SessionState state = new SessionState();
					// An invalid frame is skipped and the listener goes on reading.
					if(!FrameChecker.isValidFrame(readbuf,buflen))
					{
						continue;
					}
					else
					{
						byte[] data = new byte[1024];
						FrameCodec.unescape(data,readbuf,readbuf.length);
						int readindex = 1;
						int flags = 0;		
						
						// Header starts at byte 1, because byte 0 is skipped. Bytes 1-2 hold the
						// message id, which selects the handling case.
						state.messageId = ByteUtils.readBigEndianInt(data, readindex, 2);
						readindex = readindex + 2;
						flags = ByteUtils.readBigEndianInt(data, readindex, 2);
						
						// The packed word holds encryption in bits 10-12 and dataLength in the low
						// 10 bits (0-1023). Example: 0x1C05 gives encryption 7 and dataLength 5.
						state.encryption = (flags >> 10) & 0x07;
						state.dataLength = (flags) & 0x03FF;
						readindex = readindex + 2;
						
						state.serial = ByteUtils.toHexDigits(data, readindex, 6);
						readindex = readindex	+ 6;
						
						state.packetNo = ByteUtils.readBigEndianInt(data, readindex, 2);
						readindex = readindex + 2;
						
						// The time is the four unescaped bytes after the packet number, low byte
						// first as FrameCodec.writeHeader writes it.
						int gateTime = Integer.reverseBytes(ByteUtils.readBigEndianInt(data, readindex, 4));
						state.ready = isTimeValid(gateTime);
						readindex = readindex + 4;
						
						// The body starts at offset 17, after the 17-byte header. A frame whose time
						// lies outside the window is not acted on.
						if(state.ready)
						{
							handleResponse(data, state, readindex);   
						}
						
						
					}	   
			   }
			   
			   errorCount = 0;
			}
			
			
		}
		catch (Exception ex)
		{
			// While the socket is still connected and open, only the first error starts a fresh
			// listener after 2 s. Later errors, a failed restart or a closed socket post message 1
			// to the manager's handler instead.
			errorCount++;
			Log.i("RECIVER", "ClientListenThread.run():"+ex.getStackTrace().toString()); 
			if(sock.isConnected() && !sock.isClosed())
			{		
				if(errorCount<2)
				{
					try 
					{
						Thread.sleep(2000);
						ListenThread listenThread = new ListenThread(context,sock);
						listenThread.start();
					} 
					catch (Exception e) 
					{
						//通知重连
						SocketManager.getInstance().getHandler().sendEmptyMessage(1);
						e.printStackTrace();
					}
				}
				else
				{
					//关闭连接等待重连
					SocketManager.getInstance().getHandler().sendEmptyMessage(1);
				}
			}
			else
			{
				//close
				SocketManager.getInstance().getHandler().sendEmptyMessage(1);
			}
			
			return;		
		}
	}
}
