// Part of the API stand-in server (see ApiServer): following (a toggle, with a notification to the
// one followed), the follow, fan and friend (mutual follow) lists, and blocking (which also ends both
// follows and stops the IM's messages) with the block list.
package stub.server;

import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RelationApi {
    RelationApi(ApiServer api) {
        api.route("user/follow", req -> {
            User me = req.user(), him = api.other(req.str("id"));
            if (him == me) throw new ApiServer.ApiError(0, "不能关注自己");
            boolean follow = !me.follows.remove(him.id);
            if (follow) {
                me.follows.add(him.id);
                api.notices.add(him.id, me, 1, me.name + " 关注了你");
            }
            return Collections.singletonMap("is_follow", follow ? 1 : 0);
        });
        // id: whose lists ("" for the caller's own); type 0 the ones followed, 1 the fans; key: part of a name
        api.route("user/follow_list", req -> {
            User owner = req.userOrMe("id");
            return rows(owner, req.num("type") == 1 ? fans(api, owner) : follows(api, owner), req);
        });
        api.route("user/friend_list", req -> rows(req.user(), friends(api, req.user()), req));
        api.route("user/block_list", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (User u : newestFirst(api, req.user().blocks)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", u.id);
                row.put("name", u.name);
                row.put("head_img", u.headImg);
                list.add(row);
            }
            return ApiServer.page(list, req.num("page"));
        });
        api.route("user/block_him", req -> block(api, req.user(), api.other(req.str("id")), true));
        api.route("user/unblock_him", req -> block(api, req.user(), api.other(req.str("id")), false));
    }

    /** The users u follows, the latest followed first. */
    static List<User> follows(ApiServer api, User u) {
        return newestFirst(api, u.follows);
    }

    static List<User> fans(ApiServer api, User u) {
        List<User> list = new ArrayList<>();
        for (User other : api.users.values()) if (other.follows.contains(u.id)) list.add(other);
        return list;
    }

    /** Those u follows who follow u too. */
    static List<User> friends(ApiServer api, User u) {
        List<User> list = follows(api, u);
        list.removeIf(other -> !other.follows.contains(u.id));
        return list;
    }

    private static List<User> newestFirst(ApiServer api, Iterable<String> ids) {
        List<User> list = new ArrayList<>();
        for (String id : ids) list.add(0, api.users.get(id));
        return list;
    }

    /** A page of RelationHaonan rows; status 1 when the person and the list's owner follow each other. */
    private static Object rows(User owner, List<User> users, ApiServer.Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (User u : users) {
            if (!u.name.contains(req.str("key"))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", u.id);
            row.put("name", u.name);
            row.put("logo", u.headImg);
            row.put("plan", u.intro);
            row.put("status", owner.follows.contains(u.id) && u.follows.contains(owner.id) ? 1 : 0);
            list.add(row);
        }
        return ApiServer.page(list, req.num("page"));
    }

    private static Object block(ApiServer api, User me, User him, boolean block) {
        if (him == me) throw new ApiServer.ApiError(0, "不能拉黑自己");
        if (block) {
            me.blocks.add(him.id);
            me.follows.remove(him.id);
            him.follows.remove(me.id);
        } else {
            me.blocks.remove(him.id);
        }
        if (!me.sn.isEmpty() && !him.sn.isEmpty()) EMClient.block(me.sn, him.sn, block);
        return null;
    }
}
