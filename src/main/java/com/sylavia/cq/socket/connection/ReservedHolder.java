/*
 * Empty class with no state; SocketManager only instantiates it.
 */
package com.sylavia.cq.socket.connection;

public class ReservedHolder 
{	
}
