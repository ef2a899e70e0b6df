package com.sylavia.cq.socket.codec;

public class FrameCodec {
	
	/**
	 * Shared packet counter. The value 0x10000 is sent as 00 00, then the counter restarts at 1.
	 */
	public static int sequence = 1;
	
	/**
	 * Returns 0 when the clipped range is empty or the array has fewer than start+2 bytes.
	 */
	public static byte xorChecksum(byte[] data,int start,int len){
		byte xor = (byte) 0;
		int max = len+start>data.length?data.length:len+start;
		if(max>start&&data.length>start+1){
			xor = data[start];
			for(int n = start+1;n < max;n++){
				xor ^= data[n];
			}
		}
		return xor;
	}
	/**
	 * To unescape the buffer
	 * @return the number of bytes written to dst
	 */
	public static int unescape(byte[] dst,byte[] src,int len){
		int j = 0;
		for(int i = 0;i < len ;i++) {
			if(src[i]==0x7d) {
				if(src[i+1]==0x02){
					dst[j++] = 0x7e;
					i++;
				}
				else if(src[i+1] == 0x01){
					dst[j++] = 0x7d;
					i++;
				}
			}
			else{
				dst[j++] = src[i];
			}
		}
		return j;
	}
	
	/**
	 * Writes 16 bytes: type, flags, 6-byte serial, big-endian packet number, then epoch seconds
	 * low byte first. Returns offset+16.
	 */
	public static int writeHeader(byte[] msgId,byte[] flags,byte[] sn,byte[] buf,int offset){
		int i = 0;
		//message id x2
		buf[0+offset] = msgId[0];
		buf[1+offset] = msgId[1];
		
		buf[2+offset] = flags[0];
		buf[3+offset] = flags[1];//++
		
		int curr = 4+offset;
		for(i = 0;i < 6;i++,curr++){
			buf[curr] = sn[i];//+6
		}
		//packet no 2 bytes
		if(sequence>0xffff) sequence = 0;
		sequence++;
		byte[] packet_no = ByteUtils.intToBytes(sequence,2);
		for(i = 0;i < 2;i++,curr++){
			buf[curr] = packet_no[i];//+2
		}
		long epoch = System.currentTimeMillis()/1000;
		for(i = 0;i < 4;i++,curr++){
			buf[curr] = (byte)(epoch>>>(8*i));//+4
		}
		return curr;
	}
	
	/**
	 * Bits 0-1 of ret[0] plus ret[1] hold len; bits 2-4 hold encrypted. len 300 gives {0x01,
	 * 0x2C}. Bit 5 stays 0.
	 */
	public static byte[] buildFlagBytes(int len,int encrypted){
		byte[] ret = ByteUtils.intToBytes(len,2);
		ret[0] &= 0x03;
		byte flag = (byte) ((encrypted<<2)&0x1c);
		ret[0] |= flag;
		ret[0] |= 0<<5;
		return ret;
	}
	
	/**
	 * To encode data to transfer message
	 * @return The encoded data.
	 */
	public static byte[] encodeFrame(byte[] data,int len,byte[] sn,int msgId){
		byte[] rflag = buildFlagBytes(len,0);
		byte[] buf = new byte[1024];
		int headerEnd = writeHeader(ByteUtils.intToBytes(msgId,2),rflag,sn,buf,0);
		// Head byte, 16-byte header, payload, checksum and tail.
		int total = headerEnd+len+3;
		byte[] origin = new byte[total];
		origin[0] = 0x7e;//head
		System.arraycopy(buf,0,origin,1,headerEnd);
		if(len>0&&data!=null){
			System.arraycopy(data,0,origin,headerEnd+1,len);
		}
		//xor checksum
		origin[total-2] = xorChecksum(origin,1,total);
		origin[total-1] = 0x7e;//tail
		byte[] ret = new byte[1024];
		int max = escape(ret,origin,total);
		byte[] dst = new byte[max];
		System.arraycopy(ret,0,dst,0,max);
		return dst;
	}
	
	/**
	 * To escape the buffer. The source data must have a header and a tail.
	 * @return the number of bytes written to dst
	 */
	public static int escape(byte[] dst,byte[] src,int len){
		int j = 0;
		dst[j++] = src[0];
		int i = 1;
		while (i < len - 1) {
			if (0x7e == src[i]) {
				dst[j++] = 0x7d;
				dst[j++] = 0x02;
			} else if (0x7d == src[i]) {
				dst[j++] = 0x7d;
				dst[j++] = 0x01;
			} else {
				dst[j++] = src[i];
			}
			i++;
		}
		//the tail.
		dst[j++] = src[i];
		return j;
	}
}
