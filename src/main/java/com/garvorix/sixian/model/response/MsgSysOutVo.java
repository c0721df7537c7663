/*
 * Has a single field, so the body's countFind object binds to it by name.
 */
package com.garvorix.sixian.model.response;

/** The body of countFind/list. */
public class MsgSysOutVo {
    private MsgSysVo countFind;

    public MsgSysVo getCountFind() {
        return countFind;
    }

    public void setCountFind(MsgSysVo countFind) {
        this.countFind = countFind;
    }
}
