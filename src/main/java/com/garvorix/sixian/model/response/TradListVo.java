package com.garvorix.sixian.model.response;

import java.util.List;

/** A page of business circles; count is the number of all circles. */
public class TradListVo {
    private int count;
    private List<TradVo> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<TradVo> getList() {
        return list;
    }

    public void setList(List<TradVo> list) {
        this.list = list;
    }
}
