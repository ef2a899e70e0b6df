/*
 * Builds outgoing request frames through FrameCodec. The init packet uses message id 0x9310 with
 * an all-zero serial and no body. The control packet uses id 0x9304, takes the device number as
 * its 6-byte serial, and has a body holding the sequence number, password, MAC, PIN, command code
 * and placement.
 */
package com.sylavia.cq.socket.verify;

import com.sylavia.cq.model.Device;
import com.sylavia.cq.socket.codec.ByteUtils;
import com.sylavia.cq.socket.codec.FrameCodec;

public class ControlPacketBuilder {
	public static byte[] buildInitPacket(){
		int id = 0x9310;
		byte[] sn = ByteUtils.hexToBytes("000000000000",6);
		 return FrameCodec.encodeFrame(null,0,sn,id);
	}
	public static byte[] buildControlPacket(int sn,String passwd,Device device,
			ControlCommand command,int cno){
		  // Any of the three device fields being null throws before any bytes are built.
		  if(device.getDevice_no() ==null
			  || device.getPin_no() ==null
			  || device.getNotno() ==null ){
			  throw new  java.lang.NullPointerException();
		  }

		int ptype = 0x9304;
		byte[] host_add = ByteUtils.hexToBytes(device.getDevice_no(),6);
		byte[] dataBuf = ByteUtils.intToBytes(sn,2);//+2

		byte[] passwd_bytes = ByteUtils.stringToUtf8Bytes(passwd);//UTF-8
		// Two bytes of sequence number, the password, and one byte after it that is left zero.
		int length = 1+passwd_bytes.length+2;//passwd end

		byte[] mac = ByteUtils.hexToBytes(device.getNotno(),6);//AABBCC
		byte[] pin_no = ByteUtils.hexToBytes(device.getPin_no(),3);//000000
		byte control_code = (byte)command.code;//00 on 01 off 02 reverse
		byte[] placement = ByteUtils.intToBytes(cno, 2);//0000

		// Adds MAC 6, PIN 3, control 1, placement 2 and 2 more; a 4-byte password gives 7 + 14 =
		// 21.
		length += 6+3+1+2+2;

		byte[] buf = new byte[length];
		
		System.arraycopy(dataBuf, 0,buf,0,dataBuf.length);
		//passwd
		System.arraycopy(passwd_bytes,0,buf,2,passwd_bytes.length);
		// Skips past the zero byte that follows the password.
		int idx = 1+passwd_bytes.length+2;
		//MAC
		System.arraycopy(mac,0,buf,idx,mac.length);
		idx += 6;
		//PIN
		System.arraycopy(pin_no,0,buf,idx,pin_no.length);
		idx += 3;
		//Control
		buf[idx] = control_code;
		idx += 1;//next place.
		//placement
		System.arraycopy(placement,0,buf,idx,placement.length);
		idx += placement.length;
		
		return FrameCodec.encodeFrame(buf,length,host_add,ptype);
	}
}
