// Stand-in for the OkSpin SDK: error passed to the failure callbacks.
package com.spin.ok.gp.utils;

public class Error {
    private final String msg;

    public Error(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
