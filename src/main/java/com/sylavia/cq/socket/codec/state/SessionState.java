package com.sylavia.cq.socket.codec.state;

/**
 * 状态消息类
 */
public class SessionState {

  /**
   * Plain holder with public fields. ready starts true; the counters start at zero.
   */
  public boolean ready = true;

  public int errorCode = 0;

  public int retryCount = 0;

  public int dataLength = 0;

  public String message = null;

  public int status = 0;
}
