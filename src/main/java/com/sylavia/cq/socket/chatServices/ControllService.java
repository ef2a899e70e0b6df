/*
 * Bound service that hands out a binder wrapping itself and keeps the live instance in a static
 * field from onCreate until onDestroy. On destruction it closes the shared socket connection
 * before clearing that field.
 */
package com.sylavia.cq.socket.chatServices;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.sylavia.cq.socket.connection.SocketManager;

public class ControllService extends Service{

    private ControlBinder binder = new ControlBinder(this);
    
    /**
     * Null before onCreate and again after onDestroy.
     */
    private static ControllService instance;

    private int retryCount = 0;

    private int lastState ;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate(){
        super.onCreate();
        // Starts at -1 on every creation.
        lastState = -1;
        instance = this;
        // 创建广播过滤器（未注册）
        IntentFilter commandFilter = new IntentFilter("demo.example.hello.MESSAGE_RECEIVED");
        
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        SocketManager.getInstance().closeConnection();
        instance = null;
    }
}
