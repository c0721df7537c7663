package com.garvorix.sixian.model.response;

/** A page label of a tab row, its page number and whether it is selected. */
public class DymicTilVo {
    private String til;
    private int currPage;
    private boolean selected;

    public String getTil() {
        return til;
    }

    public void setTil(String til) {
        this.til = til;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
