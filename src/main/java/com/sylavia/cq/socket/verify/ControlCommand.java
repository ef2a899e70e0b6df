/*
 * Control actions, each carrying the one-byte code placed in a control packet.
 */
package com.sylavia.cq.socket.verify;

public enum ControlCommand {

	ControlPowerOn(0),
	ControlPowerOff(1),
	ControlReverse(2);
	
	public int code = 0;
	private ControlCommand(int code){
		this.code = code;
	}
}
