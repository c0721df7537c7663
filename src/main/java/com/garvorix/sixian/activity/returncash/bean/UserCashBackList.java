/*
 * Holds the cash-back recommend reply that ReturnCashListActivity reads from the body with
 * JsonUtil: a list of ListBean offers, each with its id, shop name and image, return ratio and
 * distance. ListBean is Serializable so one offer can travel in an Intent extra.
 */
package com.garvorix.sixian.activity.returncash.bean;

import java.io.Serializable;
import java.util.List;

/** Cash-back offers near the user. */
public class UserCashBackList {
    /**
     * null until set; only the rows, not this outer list, are passed between screens.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** A shop's cash-back offer; distance (metres) is known once a location was sent. */
    public static class ListBean implements Serializable {
        private int id;
        private String shopName;
        private String shopImg;
        /**
         * Kept as the text the server sent; it is not parsed into a number here.
         */
        private String backRatio;
        /**
         * Boxed Double so an offer without a distance stays null rather than 0.0.
         */
        private Double distance;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopImg() {
            return shopImg;
        }

        public void setShopImg(String shopImg) {
            this.shopImg = shopImg;
        }

        public String getBackRatio() {
            return backRatio;
        }

        public void setBackRatio(String backRatio) {
            this.backRatio = backRatio;
        }

        public Double getDistance() {
            return distance;
        }

        public void setDistance(Double distance) {
            this.distance = distance;
        }
    }
}
