/*
 * Static helpers that convert between ints, hex text and byte arrays for the socket frame codec.
 */
package com.sylavia.cq.socket.codec;

public class ByteUtils {
	private static int unpackInt(byte[] src, int offset,
			int len, boolean bigEndian) {
		int ret = 0;
		// len % 5 keeps len values 0 to 4 as they are.
		int end = offset+(len % 5);
		for(int n=offset;n < end;n++) {
			// Big-endian shifts count from the last byte, so {0x01,0x02} at offset 0 with len 2
			// gives 0x0102.
			int x = (src[n]&0xff) << (8*((bigEndian)?(end-n-1):n));
			ret |= x;
		}
		return ret;
	}
	public static String toHexString(byte[] src){
		return toUpperHex(src,0,src.length);
	}
   public static String toHexDigits(byte[] buffer, int offset, int length){
     if(buffer.length-offset < length) length = buffer.length-offset;
     int end = offset + length;
      StringBuffer hexString = new StringBuffer(length * 2);
      for (int i = offset; i < end; ++i) {
        hexString.append((byte) ((buffer[i] & 0xF0) >>> 4));
        hexString.append((byte) (buffer[i] & 0xF));
      }
     return hexString.toString();
   }
  public static byte[] intToBytes(int value, int len) {
	  byte[] ret = new byte[len];
      int idx = 0;
	  // Only the low four bytes of an int exist, so at most four are written, most significant
	  // first, and any further bytes stay zero; intToBytes(0x1234,2) gives {0x12,0x34}.
	  int limit = len>4?4:len;
	  for (int j = limit - 1;j > -1;j--,idx++)
		  ret[idx] = (byte) (value >> (8 * j) & 255);
	  return ret;
  }
  public static byte[] stringToUtf8Bytes(String str){
	  byte[] bytes = null;
	  try{
		  // Returns null if encoding fails.
		  bytes = str.getBytes("UTF-8");
	  }
	  catch(Exception e){
	  }
	  return bytes;
  }

  public static byte[] hexToBytes(String hex,int maxLen){
    // Output length is half the digit count rounded up and capped at maxLen.
    int len = hex.length()%2 + (hex.length()/2);
    if(len>maxLen) len= maxLen;
    byte[] ret = new byte[len];
    // An odd-length string gets a leading zero, so "A1F" is read as "0A1F" and becomes
    // {0x0A,0x1F}.
    if(hex.length()%2 != 0) {
      hex = "0" + hex;
      len = hex.length();
    }
    byte[] chs = new byte[len];
    len = len>=2?len/2:len;
    chs = hex.getBytes();
    for(int i = hex.length()/2-1; i > -1; i--){
      int high = 0;
      int low = 0;
      // Digits and lowercase letters are mapped directly, and any other character is treated as an
      // uppercase hex letter.
      high = chs[i*2]>=48&&chs[i*2]<=57? chs[i*2]-48 :
              (chs[i*2]>=97&&chs[i*2]<=122?chs[i*2]-97+10:chs[i*2]-65+10);
      low  = chs[i*2+1]>=48&&chs[i*2+1]<=57? chs[i*2+1]-48 :
              (chs[i*2+1]>=97&&chs[i*2+1]<=122?chs[i*2+1]-97+10:chs[i*2+1]-65+10);
      ret[i] = (byte)((high<<4) + low);
    }
    return ret;
  }
	/**
	 * Convert len bytes from start into a string of 2-digit uppercase hex values
	 */
	public static String toUpperHex(byte[] src,int start,int len){
		// Clamps the end to the array length, so an oversized len reads only to the last byte.
		int max = len+start>src.length?src.length:len+start;
		String hex = "";
		for(int i = start; i <max; i++){
			String h = Integer.toHexString(src[i]&0xFF); //b & 0xFF
			if(h.length()==1) h = '0' + h;//04
			hex += h.toUpperCase();
		}
		return hex;
	}
	public static int readBigEndianInt(byte[] src,int offset,int len){
		return unpackInt(src,offset,len,true);
	}
}
