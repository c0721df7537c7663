/*
 * Part of the server stand-in (see AppServer): the feed's collect (收藏) and report (举报) posts,
 * kept in the state under "collects" and "reports", per signed-in user.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class FeedRoutes {
    static void add(AppServer s) {
        s.on("/collect/save.json", r -> {
            if (s.signedIn(r) == null) {
                return AppServer.fail("0", "请先登录");
            }
            JSONObject post = new JSONObject().fluentPut("id", r.params.get("id")).fluentPut("contentType", r.params.get("contentType"));
            JSONArray mine = list(s, "collects", r.operId);
            if (mine.contains(post)) {
                return AppServer.fail("0", "已经收藏过了");
            }
            mine.add(post);
            return new AppServer.Reply("1", "收藏成功", null);
        });
        s.on("/report/save.json", r -> {
            if (s.signedIn(r) == null) {
                return AppServer.fail("0", "请先登录");
            }
            list(s, "reports", r.operId).add(new JSONObject().fluentPut("id", r.params.get("id"))
                    .fluentPut("contentType", r.params.get("contentType")).fluentPut("reason", r.params.get("reason")));
            return new AppServer.Reply("1", "举报成功", null);
        });
    }

    /** The user's list under the key, made when first needed. */
    private static JSONArray list(AppServer s, String key, String operId) {
        JSONObject byUser = s.data.getJSONObject(key);
        if (!byUser.containsKey(operId)) {
            byUser.put(operId, new JSONArray());
        }
        return byUser.getJSONArray(operId);
    }
}
