// Part of the API stand-in server (see ApiServer): device tokens and the published app version.
package stub.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class IndexApi {
    /** The newest version the server offers; version_code 0 until one is published. */
    private final Map<String, Object> version = new HashMap<>();

    IndexApi(ApiServer api) {
        version.put("version_code", 0);
        api.route("index/token", req -> {
            if (req.str("key").isEmpty()) throw new ApiServer.ApiError(0, "key 不能为空");
            String token = UUID.randomUUID().toString().replace("-", "");
            api.tokens.put(token, "");
            Map<String, Object> data = new HashMap<>();
            data.put("token", token);
            return data;
        });
        api.route("index/getUpdate", req -> version);
    }

    void publish(int code, String name, String content, String url, boolean force) {
        version.put("version_code", code);
        version.put("version_name", name);
        version.put("content", content);
        version.put("url", url);
        version.put("is_force", force ? 1 : 0);
    }
}
