// Part of the API stand-in server (see ApiServer): who is behind an IM id, and the remark names users give others.
package stub.server;

import java.util.HashMap;
import java.util.Map;

class ChatApi {
    ChatApi(ApiServer api) {
        // id: an IM id (a user's sn); answers {id: that user's id}
        api.route("user/get_id_chat", req -> {
            req.user();
            for (User u : api.users.values()) {
                if (req.str("id").equals(u.sn)) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("id", u.id);
                    return data;
                }
            }
            throw new ApiServer.ApiError(0, "用户不存在");
        });
        // id: the user being named; an empty name removes the remark
        api.route("user/remark_name", req -> {
            User me = req.user();
            api.other(req.str("id"));
            if (req.str("name").isEmpty()) me.remarks.remove(req.str("id"));
            else me.remarks.put(req.str("id"), req.str("name"));
            return null;
        });
    }
}
