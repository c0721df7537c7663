/*
 * Keeps the body as a generic object and serialises it back to JSON text on demand, so callers can
 * parse it into their own type.
 */
package com.garvorix.sixian.model;

import com.alibaba.fastjson.JSON;

/** A reply: {"res_hd": {...}, "res_bd": {...}}. */
public class _ResponseVo {
    private _ResponseHeadVo res_hd;
    private Object res_bd;

    public _ResponseHeadVo getRes_hd() {
        return res_hd;
    }

    public void setRes_hd(_ResponseHeadVo res_hd) {
        this.res_hd = res_hd;
    }

    /** The body as JSON text. */
    public String getRes_bd() {
        // A missing body stays null instead of becoming text.
        return res_bd == null ? null : JSON.toJSONString(res_bd);
    }

    public void setRes_bd(Object res_bd) {
        this.res_bd = res_bd;
    }
}
