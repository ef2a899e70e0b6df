/*
 * Binder returned by the service's onBind, holding that service instance for clients in this
 * package.
 */
package com.sylavia.cq.socket.chatServices;

import android.os.Binder;

public class ControlBinder extends Binder{

    final ControllService service;

    public ControlBinder(ControllService controllService) {
        super();
        this.service = controllService;
    }

}
