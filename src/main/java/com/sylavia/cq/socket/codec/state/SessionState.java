package com.sylavia.cq.socket.codec.state;

/**
 * 状态消息类
 */
public class SessionState {

  /**
   * Plain holder with public fields. ready starts true; the numbers start at zero.
   */
  public boolean ready = true;

  public int messageId = 0;

  public int encryption = 0;

  public int dataLength = 0;

  public String serial = null;

  public int packetNo = 0;
}
