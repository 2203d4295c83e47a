// Part of the API stand-in server (see ApiServer): the notifications it makes for users (someone
// matched or followed them...) and Notification/get_list, newest first.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class NoticeApi {
    private final List<Map<String, Object>> all = new ArrayList<>();

    NoticeApi(ApiServer api) {
        api.route("Notification/get_list", req -> {
            String me = req.user().id;
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> n : all) if (me.equals(n.get("to"))) mine.add(0, n);
            return ApiServer.page(mine, req.num("page"));
        });
    }

    /** A notification for user `to` about something `from` did. */
    void add(String to, User from, int type, String content) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", String.valueOf(all.size() + 1));
        n.put("to", to);
        n.put("type", type);
        n.put("content", content);
        n.put("time", System.currentTimeMillis() / 1000);
        n.put("user_id", from.id);
        n.put("user_name", from.name);
        n.put("head_img", from.headImg);
        all.add(n);
    }
}
