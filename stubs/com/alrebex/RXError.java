// Stand-in for the RX ad SDK: error passed to the failure callbacks.
package com.alrebex;

public class RXError {
    private final String msg;

    public RXError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
