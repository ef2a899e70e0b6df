/*
 * Lists the fixed outcomes of an operation as enum constants, each with an integer code and a
 * Chinese message (success, failure, bad format, wrong password, unknown user, abnormal user
 * state, expired message, no community server, device off or on, device fault, offline, timeout).
 */
package com.sylavia.cq.socket.result;

public enum ExecuteResult {
/**
 * 操作结果
 */
	ExecuteSuccess                     (0,"成功"),
    ExecuteError                       (1,"失败"),
    ExecuteFormatError                 (2,"格式有误"),
    ExecutePasswrodError               (3,"用户密码有误"),//3
    ExecuteNotExists                   (4,"用户名不存在"),
    ExecuteNoActivited                 (5,"用户状态异常"),
    ExecuteMessageOverdue              (6,"消息已经失效或过期"),
    ExecuteNoDevice                    (7,"找不到小区服务器"),
    ExecutePwoerOff                    (8,"设备处理断开状态"),//8
    ExecutePowerOn                     (9,"设备处理接通状态"),//9
    ExecuteHareErr                     (10,"设备故障"),
    ExecuteOffLine                     (11,"设备离线"),
    ExecuteTimeOut                     (12,"操作超时");
	
    /**
     * In declaration order each code equals the constant's ordinal, 0 to 12, but nothing enforces
     * that, so look up constants by code rather than ordinal.
     */
    public int code=0;
    public String message=null;
    /**
     * Field initializers run first, then this constructor overwrites code and message for each
     * constant.
     */
    ExecuteResult(int code,String message){
    	this.code=code;
    	this.message=message;
    }
  
}
