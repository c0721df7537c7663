package com.garvorix.sixian.model.response;

/** The answer to putting a stall out: code 1 = buy a stall first, 2 = put out, else refused (msg). */
public class ChuTanEnable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
