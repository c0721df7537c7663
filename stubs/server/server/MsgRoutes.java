/*
 * Part of the server stand-in (see AppServer): the 消息 tab's endpoints. The counts of likes,
 * comments and fans come from "msgCounts"; those of the system notices ("sysNotices") and the
 * money records ("recharges") are the entries past those the user has listed ("msgRead"); the
 * isPush setting is kept per user in "pushState".
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class MsgRoutes {
    private MsgRoutes() {
    }

    static void add(AppServer s) {
        s.on("/countFind/list.json", r -> {
            if (s.signedIn(r) == null) {
                return AppServer.fail("0", "请先登录");
            }
            JSONObject countFind = (JSONObject) s.data.getJSONObject("msgCounts").getJSONObject(r.operId).clone();
            JSONObject read = s.data.getJSONObject("msgRead").getJSONObject(r.operId);
            latest(countFind, "sysNotice", s.data.getJSONArray("sysNotices"), read.getIntValue("notices"), "noticeTitle");
            latest(countFind, "recharge", s.data.getJSONObject("recharges").getJSONArray(r.operId), read.getIntValue("recharges"), "detailedDesc");
            return AppServer.ok(new JSONObject().fluentPut("countFind", countFind));
        });
        s.on("/countFind/isPushPrivateLetter.json", r -> {
            if (s.signedIn(r) == null) {
                return AppServer.fail("0", "请先登录");
            }
            JSONObject pushState = s.data.getJSONObject("pushState");
            pushState.put(r.operId, r.params.get("isPush"));
            return AppServer.ok(new JSONObject().fluentPut("pushState", pushState.getString(r.operId)));
        });
        s.on("/sysNotice/list.json", r -> list(s, r, "notices", s.data.getJSONArray("sysNotices")));
        s.on("/recharge/list.json", r -> list(s, r, "recharges", s.data.getJSONObject("recharges").getJSONArray(r.operId)));
    }

    /** The newest entry's title and date, and how many entries came after those already listed. */
    private static void latest(JSONObject countFind, String key, JSONArray list, int read, String titleKey) {
        countFind.put(key + "Count", list.size() - read);
        if (!list.isEmpty()) {
            countFind.put(key + "Title", list.getJSONObject(0).getString(titleKey));
            countFind.put(key + "Date", list.getJSONObject(0).getString("createDateStr"));
        }
    }

    /** The whole list, newest first; from now on the user has read it. */
    private static AppServer.Reply list(AppServer s, AppServer.Request r, String readKey, JSONArray list) {
        if (s.signedIn(r) == null) {
            return AppServer.fail("0", "请先登录");
        }
        s.data.getJSONObject("msgRead").getJSONObject(r.operId).put(readKey, list.size());
        return AppServer.ok(list);
    }
}
