/*
 * Accepts a buffer only when it is longer than 16 bytes and both its first byte and its byte at
 * min(len, length) - 1 are the 0x7e delimiter.
 */
package com.sylavia.cq.socket.verify;

public class FrameChecker {

	public static boolean isValidFrame(byte[] src,int len){
		boolean valid = false;
		if(src.length>16){
			int max = src.length<=len?src.length:len;
			if(src[0]==0x7e&&src[max-1]==0x7e)
				valid = true;
		}
		return valid;
	}

}
