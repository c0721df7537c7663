/*
 * Part of the server stand-in (see AppServer): the 商圈 tab's endpoints — stalls and the stall
 * rules, business circles and their shops, cash-back offers, the guide and the cart. State under
 * "stall", "businessCircles", "cashBacks", "guideUrl" and "shopCar" in data.json.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ShopRoutes {
    private ShopRoutes() {}

    static void add(AppServer s) {
        JSONObject stall = s.data.getJSONObject("stall");
        s.on("/countFind/guideUrl.json", r -> AppServer.ok(new JSONObject().fluentPut("guideUrl", s.data.getString("guideUrl"))));
        s.on("/buyAndSellGood/list.json", r -> {
            List<Object> out = out(stall);
            return AppServer.ok(new JSONObject().fluentPut("list", out).fluentPut("onlineMemberNum", out.size())
                    .fluentPut("groupId", stall.getString("groupId")));
        });
        s.on("/buyAndSellGood/mydetial.json", r -> {
            JSONObject mine = mine(stall, r.operId);
            return AppServer.ok(new JSONObject().fluentPut("isOnline", mine == null ? "0" : mine.getString("isOnline"))
                    .fluentPut("id", mine == null ? "0" : mine.getString("id"))
                    .fluentPut("maxCount", stall.getString("maxCount")));
        });
        // the stall rules: none bought → code 1; room left → the user's stall is put out, code 2; full → refused
        s.on("/buyAndSellGood/goRun.json", r -> {
            JSONObject mine = mine(stall, r.operId);
            if (s.signedIn(r) == null) {
                return AppServer.fail("0", "请先登录");
            } else if (mine == null) {
                return AppServer.ok(new JSONObject().fluentPut("code", 1).fluentPut("msg", "参与摆摊需先购买摊位"));
            } else if ("1".equals(mine.getString("isOnline"))) {
                return AppServer.ok(new JSONObject().fluentPut("code", 3).fluentPut("msg", "您已出摊"));
            } else if (out(stall).size() >= stall.getIntValue("maxCount")) {
                return AppServer.ok(new JSONObject().fluentPut("code", 3).fluentPut("msg", "摊位已满"));
            }
            mine.put("isOnline", "1");
            return new AppServer.Reply("1", "出摊成功", new JSONObject().fluentPut("code", 2).fluentPut("msg", "出摊成功"));
        });
        s.on("/buyAndSellGood/businessCircleList.json", r -> {
            JSONArray all = s.data.getJSONArray("businessCircles");
            int count = Integer.parseInt(r.params.get("count"));
            int from = Math.min(all.size(), (Integer.parseInt(r.params.get("page")) - 1) * count);
            List<Object> page = new ArrayList<>();
            for (Object o : all.subList(from, Math.min(all.size(), from + count))) {
                JSONObject circle = (JSONObject) ((JSONObject) o).clone();
                circle.remove("shops");
                page.add(circle);
            }
            return AppServer.ok(new JSONObject().fluentPut("count", all.size()).fluentPut("list", page));
        });
        s.on("/buyAndSellGood/businessShopList.json", r -> {
            for (Object o : s.data.getJSONArray("businessCircles")) {
                if (((JSONObject) o).getString("id").equals(r.params.get("businessId"))) {
                    return AppServer.ok(((JSONObject) o).getJSONArray("shops"));
                }
            }
            return AppServer.fail("0", "商圈不存在");
        });
        // nearest first once the user's position (lat, lng) is sent; each offer gets its distance in metres
        s.on("/userCashBack/recommendList.json", r -> {
            List<JSONObject> list = new ArrayList<>();
            boolean located = !r.params.getOrDefault("lat", "").isEmpty() && !r.params.getOrDefault("lng", "").isEmpty();
            for (Object o : s.data.getJSONArray("cashBacks")) {
                JSONObject offer = (JSONObject) ((JSONObject) o).clone();
                double lat = offer.getDoubleValue("lat");
                double lng = offer.getDoubleValue("lng");
                offer.remove("lat");
                offer.remove("lng");
                if (located) {
                    offer.put("distance", Math.round(metres(Double.parseDouble(r.params.get("lat")), Double.parseDouble(r.params.get("lng")), lat, lng)));
                }
                list.add(offer);
            }
            if (located) {
                list.sort(Comparator.comparingLong(o -> o.getLongValue("distance")));
            }
            return AppServer.ok(new JSONObject().fluentPut("list", list));
        });
        s.on("/shopCar/list.json", r -> s.signedIn(r) == null ? AppServer.fail("0", "请先登录")
                : AppServer.ok(s.data.getJSONObject("shopCar").getOrDefault(r.operId, new JSONArray())));
    }

    /** The stalls put out. */
    private static List<Object> out(JSONObject stall) {
        List<Object> out = new ArrayList<>();
        for (Object o : stall.getJSONArray("stalls")) {
            if ("1".equals(((JSONObject) o).getString("isOnline"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The stall the user bought, or null. */
    private static JSONObject mine(JSONObject stall, String userId) {
        for (Object o : stall.getJSONArray("stalls")) {
            if (((JSONObject) o).getString("userId").equals(userId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Great-circle distance. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }
}
