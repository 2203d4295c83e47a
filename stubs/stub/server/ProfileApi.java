// Part of the API stand-in server (see ApiServer): a user's profile as the user or another user sees
// it with its counts, reports of users, the invite code, the photo album, feedback and signing out.
package stub.server;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.ApiServer.ApiError;

class ProfileApi {
    private final SecureRandom random = new SecureRandom();
    private int pictureIds;

    ProfileApi(ApiServer api) {
        api.route("user/my_profile", req -> {
            User u = req.user();
            Map<String, Object> d = profile(api, u);
            d.put("id", u.id);
            d.put("love", u.love);
            d.put("friend", RelationApi.friends(api, u).size());
            return d;
        });
        // id: the user, "" for the caller; gps: the caller's "lng,lat" for the distance
        api.route("user/view_profile", req -> {
            User me = req.user(), u = req.userOrMe("id");
            Map<String, Object> m = profile(api, u);
            m.put("sn", u.sn);
            String[] gps = req.str("gps").split(",");
            Double lng = gps.length == 2 ? MatchApi.coord(gps[0]) : null, lat = gps.length == 2 ? MatchApi.coord(gps[1]) : null;
            m.put("distance", u == me ? "" : MatchApi.distance(lat, lng, u, ""));
            m.put("is_follow", me.follows.contains(u.id) ? 1 : 0);
            return m;
        });
        api.route("user/report", req -> {
            User me = req.user();
            api.other(req.str("user_id"));
            api.report(me, req, "user_id");
            return null;
        });
        api.route("user/invite_code", req -> {
            User me = req.user();
            while (me.inviteCode.isEmpty()) {
                String code = Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase();
                boolean taken = false;
                for (User u : api.users.values()) taken |= code.equals(u.inviteCode);
                if (!taken) me.inviteCode = code;
            }
            return Collections.singletonMap("code", me.inviteCode);
        });
        api.route("user/picture_list", req -> ApiServer.page(req.user().pictures, req.num("page")));
        // the upload joins the album at its end; answers the picture's URL
        api.route("upload/upload_picture", req -> {
            User me = req.user();
            Map<String, String> p = new LinkedHashMap<>();
            p.put("id", String.valueOf(++pictureIds));
            p.put("url", api.store(req));
            me.pictures.add(p);
            return p.get("url");
        });
        // list: picture ids, comma separated
        api.route("user/delete_picture", req -> {
            List<String> ids = Arrays.asList(req.str("list").split(","));
            if (!req.user().pictures.removeIf(p -> ids.contains(p.get("id")))) throw new ApiError(0, "图片不存在");
            return null;
        });
        api.route("user/first_picture", req -> {
            List<Map<String, String>> pictures = req.user().pictures;
            for (Map<String, String> p : pictures) {
                if (p.get("id").equals(req.str("id"))) {
                    pictures.remove(p);
                    pictures.add(0, p);
                    return null;
                }
            }
            throw new ApiError(0, "图片不存在");
        });
        api.route("feedback/save", req -> {
            User me = req.user();
            if (req.str("content").trim().isEmpty()) throw new ApiError(0, "请输入反馈内容");
            Map<String, String> f = new LinkedHashMap<>();
            for (String k : new String[]{"content", "phone", "qq", "wechat", "image_url"}) f.put(k, req.str(k));
            me.feedback.add(f);
            return null;
        });
        // the device token no longer stands for the user
        api.route("user/logout", req -> {
            req.user();
            api.tokens.remove(req.token);
            return null;
        });
    }

    /** What every profile shows: the person, their album and their follow and fan counts. */
    private static Map<String, Object> profile(ApiServer api, User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("name", u.name);
        d.put("head_img", u.headImg);
        d.put("intro", u.intro);
        d.put("birthday", u.birthday);
        d.put("height", u.height);
        d.put("weight", u.weight);
        d.put("role", u.role);
        d.put("follow", RelationApi.follows(api, u).size());
        d.put("fans", RelationApi.fans(api, u).size());
        d.put("picture_list", u.pictures);
        return d;
    }
}
