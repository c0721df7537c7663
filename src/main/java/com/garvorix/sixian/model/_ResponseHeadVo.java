package com.garvorix.sixian.model;

/** The head of every reply: res_code "1" is success; msg is shown otherwise. */
public class _ResponseHeadVo {
    private String res_code;
    private String msg;

    public String getRes_code() {
        return res_code;
    }

    public void setRes_code(String res_code) {
        this.res_code = res_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
