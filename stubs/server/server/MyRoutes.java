/*
 * Part of the server stand-in (see AppServer): the endpoints of the 我的 tab.
 */
package server;

import com.alibaba.fastjson.JSONObject;

class MyRoutes {
    static void add(AppServer s) {
        // The profile of the user named by "userId": "" when nobody has signed in.
        s.on("/user/operInfo.json", r -> {
            String userId = r.params.getOrDefault("userId", "");
            if (userId.isEmpty()) {
                return AppServer.fail("0", "请先登录");
            }
            JSONObject user = s.data.getJSONObject("users").getJSONObject(userId);
            return user == null ? AppServer.fail("0", "用户不存在") : AppServer.ok(new JSONObject().fluentPut("user", user));
        });
    }
}
