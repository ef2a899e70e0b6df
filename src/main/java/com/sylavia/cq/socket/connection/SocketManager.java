/*
 * Process-wide singleton that owns the one client socket. connect runs a ConnectThread and blocks
 * on join until it finishes. On success it stores the socket, sets connected, starts a
 * ListenThread reading from the socket and creates a MessageSender for writes. send routes bytes
 * through sendBytes to that sender. closeConnection clears the flag, stops the shared heartbeat
 * thread and closes the socket. setContext must come before connect, because initThreads hands the
 * stored context to the listener for its broadcasts.
 */
package com.sylavia.cq.socket.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.Socket;

public class SocketManager {
	
	/**
	 * One heartbeat thread shared by the class; closeConnection stops it through stopPolling.
	 */
	private static HeartbeatThread heartbeatThread = new HeartbeatThread();
	
	private static SocketManager instance = null;
	
	private Context context;
	
	private Socket socket = null;
	private ConnectThread connectThread = null;
	private ListenThread listenThread = null;
	private MessageSender sender = null;
	private ReservedHolder holder=null;
	
	private boolean connected = false;
	
	/**
	 * Bound to the main looper; ListenThread posts message 1 here to request a reconnect.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	
	
	
    /**
     * Creates the single instance under the class lock on first use, then returns that same
     * instance on every call.
     */
    public static SocketManager getInstance() 
    {
    	if (instance == null) 
    	{
			synchronized (SocketManager.class)
			{
				if (instance == null) 
				{
					synchronized (SocketManager.class) 
					{
						if (instance == null) 
						{
							instance = new SocketManager();
						}
					}
				}
				
			}
		}
    	
        return instance;
    }
    
    private SocketManager()
    {
    }
    
    private void initThreads(Context ctx) 
    {

    	listenThread = new ListenThread(ctx,socket);
    	listenThread.start(); 	
    	
    	sender = new MessageSender();
    	
    	this.holder = new ReservedHolder();
    }
    
    private synchronized void sendBytes(byte[] data)
    {
    	// With no socket, before a successful connect or after closeConnection, the data is
    	// dropped without any error.
    	if(this.socket != null)
    	{
    		//不加密直接发送
    		sender.send(this.socket, data);
    		
    	}
    	     
    }
    
    public void setContext(Context ctx)
    {
    	this.context = ctx;
    }
    
    //连接socket
    public void connect(String ip, int port)
    {
    	connectThread = new ConnectThread(ip,port);
    	connectThread.start();
    	
    	try
    	{
    		// Blocks the calling thread for the 100 ms pause plus name resolution plus up to the 2
    		// s connect timeout.
    		connectThread.join();
    	}
    	catch(Exception ex)
    	{}
    	
    	if(connectThread != null && connectThread.isConnected())
    	{
    		this.socket = connectThread.getSocket();
    		connected = true;
    		initThreads(context);
    		if(socket == null)
    		{
    			System.out.println("NetworkService.setupConnection() new poll fail"); 
    		}
    	}
    	else
    	{
    		connected = false;
    	}
	   	
    }
    
    //发送socket
    public void send(byte[] data)
    {
    	sendBytes(data);
    }
    
    public Handler getHandler()
    {
    	return this.handler;
    }
    
    public boolean isConnected()
    {
    	return this.connected;
    }
    
    //关闭
    public void closeConnection() 
    {
    	System.out.println("NetworkService.closeConnection()"); 
    	connected = false;
		try
		{
			if(this.listenThread!=null)
			{
				this.listenThread.closeReader();
			}
		}
		catch(Exception ex)
		{}
		
		try
		{
			//关闭心跳包
			heartbeatThread.stopPolling();
			
			if(this.socket != null)
			{
				this.socket.close();
			}
		}
		catch(Exception ex)
		{
			socket = null;
		}
		// The socket is cleared whether or not close threw, so later sends are dropped until the
		// next connect.
		socket = null;
    }
	
}
