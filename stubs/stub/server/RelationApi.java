// Part of the API stand-in server (see ApiServer): following (a toggle, with a notification to the
// one followed) and blocking (which also ends both follows and stops the IM's messages).
package stub.server;

import com.hyphenate.chat.EMClient;

import java.util.Collections;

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
        api.route("user/block_him", req -> block(api, req.user(), api.other(req.str("id")), true));
        api.route("user/unblock_him", req -> block(api, req.user(), api.other(req.str("id")), false));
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
