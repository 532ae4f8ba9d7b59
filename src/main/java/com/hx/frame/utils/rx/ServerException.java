/*
 * Checked exception whose message the rx error handlers pass straight to _onError.
 */
package com.hx.frame.utils.rx;

public class ServerException extends Exception {
    public ServerException(String msg){
        super(msg);
    }
}
