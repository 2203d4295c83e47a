// Part of the API stand-in server (see ApiServer): a user's profile as another user (or the user) sees it,
// and reports of users.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stub.server.ApiServer.ApiError;

class ProfileApi {
    ProfileApi(ApiServer api) {
        // id: the user, "" for the caller; gps: the caller's "lng,lat" for the distance
        api.route("user/view_profile", req -> {
            User me = req.user(), u = req.str("id").isEmpty() ? me : api.other(req.str("id"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sn", u.sn);
            m.put("name", u.name);
            m.put("head_img", u.headImg);
            m.put("intro", u.intro);
            m.put("birthday", u.birthday);
            m.put("height", u.height);
            m.put("weight", u.weight);
            m.put("role", u.role);
            String[] gps = req.str("gps").split(",");
            Double lng = gps.length == 2 ? MatchApi.coord(gps[0]) : null, lat = gps.length == 2 ? MatchApi.coord(gps[1]) : null;
            m.put("distance", lat == null || lng == null || u.lat == null || u == me ? ""
                    : String.format(Locale.ROOT, "%.2f", MatchApi.km(lat, lng, u.lat, u.lng)));
            List<Map<String, Object>> pictures = new ArrayList<>();
            for (String url : u.pictures) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("url", url);
                pictures.add(p);
            }
            m.put("picture_list", pictures);
            m.put("is_follow", me.follows.contains(u.id) ? 1 : 0);
            m.put("follow", u.follows.size());
            int fans = 0;
            for (User other : api.users.values()) if (other.follows.contains(u.id)) fans++;
            m.put("fans", fans);
            return m;
        });
        api.route("user/report", req -> {
            User me = req.user(), him = api.other(req.str("user_id"));
            if (req.str("reason").trim().isEmpty()) throw new ApiError(0, "请选择举报原因");
            Map<String, String> report = new LinkedHashMap<>();
            report.put("from", me.id);
            report.put("user_id", him.id);
            report.put("reason", req.str("reason"));
            report.put("picture_list", req.str("picture_list"));
            api.reports.add(report);
            return null;
        });
    }
}
