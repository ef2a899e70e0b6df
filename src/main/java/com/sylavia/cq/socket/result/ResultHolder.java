/*
 * Declares an empty class with no fields or methods, so its instances carry no state.
 */
package com.sylavia.cq.socket.result;

public class ResultHolder {
}
