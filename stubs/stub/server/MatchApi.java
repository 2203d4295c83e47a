// Part of the API stand-in server (see ApiServer): users' places, people nearby, matching (ranges,
// like or pass, a notification to both on a mutual like) and the user search.
package stub.server;

import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class MatchApi {
    /** user id -> (other user id -> 1 like / 2 pass) */
    private final Map<String, Map<String, Integer>> answers = new HashMap<>();
    /** user id -> the matches taken when page 1 was asked; later pages are read from it */
    private final Map<String, List<Map<String, Object>>> matches = new HashMap<>();

    MatchApi(ApiServer api) {
        api.route("user/update_position", req -> {
            User me = req.user();
            me.lng = coord(req.str("lng"));
            me.lat = coord(req.str("lat"));
            me.province = req.str("province");
            me.city = req.str("city");
            return null;
        });
        api.route("user/get_list", req -> {
            User me = req.user();
            Double lat = coord(req.str("lat")), lng = coord(req.str("lng"));
            if (lat == null || lng == null) throw new ApiServer.ApiError(0, "请先开启定位");
            List<User> near = new ArrayList<>();
            for (User u : api.users.values()) if (u != me && u.lat != null && !me.blocks.contains(u.id)) near.add(u);
            near.sort(Comparator.comparingDouble(u -> km(lat, lng, u.lat, u.lng)));
            List<Map<String, Object>> list = new ArrayList<>();
            for (User u : near) list.add(person(u, lat, lng));
            return ApiServer.page(list, req.num("page"));
        });
        api.route("user/search_user", req -> {
            User me = req.user();
            String key = req.str("key").trim();
            if (key.isEmpty()) throw new ApiServer.ApiError(0, "请输入搜索内容");
            List<Map<String, Object>> list = new ArrayList<>();
            for (User u : api.users.values()) {
                if (u != me && u.name.contains(key) && !me.blocks.contains(u.id)) list.add(person(u, coord(req.str("lat")), coord(req.str("lng"))));
            }
            return ApiServer.page(list, req.num("page"));
        });
        api.route("user/get_matches", req -> {
            User me = req.user();
            if (req.num("page") <= 1) {
                int[] age = range(req.str("age")), height = range(req.str("height")), weight = range(req.str("weight"));
                String roles = req.str("role");
                Map<String, Integer> answered = answers.getOrDefault(me.id, new HashMap<>());
                List<Map<String, Object>> list = new ArrayList<>();
                for (User u : api.users.values()) {
                    int a = age(u);
                    if (u == me || answered.containsKey(u.id) || me.blocks.contains(u.id) || !in(a, age) || !in(u.height, height) || !in(u.weight, weight)
                            || !roles.isEmpty() && !("," + roles + ",").contains("," + u.role + ",")) continue;
                    Map<String, Object> p = person(u, me.lat, me.lng);
                    p.put("age", a);
                    p.put("height", u.height);
                    p.put("weight", u.weight);
                    list.add(p);
                }
                matches.put(me.id, list);
            }
            return ApiServer.page(matches.getOrDefault(me.id, new ArrayList<>()), req.num("page"));
        });
        api.route("user/match_result", req -> {
            User me = req.user(), other = api.users.get(req.str("user_id"));
            int result = req.num("result");
            if (other == null || other == me || result != 1 && result != 2) throw new ApiServer.ApiError(0, "参数错误");
            answers.computeIfAbsent(me.id, k -> new HashMap<>()).put(other.id, result);
            if (result == 1 && Integer.valueOf(1).equals(answers.getOrDefault(other.id, new HashMap<>()).get(me.id))) {
                api.notices.add(me.id, other, 2, "你和" + other.name + "匹配成功");
                api.notices.add(other.id, me, 2, "你和" + me.name + "匹配成功");
            }
            return null;
        });
    }

    /** user_id, user_name, head_img and distance (km) from the point, "0" when either place is unknown. */
    private static Map<String, Object> person(User u, Double lat, Double lng) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("user_id", u.id);
        p.put("user_name", u.name);
        p.put("head_img", u.headImg);
        p.put("distance", distance(lat, lng, u, "0"));
        return p;
    }

    /** The km from the point to u's place with two decimals, `unknown` when either place is unknown. */
    static String distance(Double lat, Double lng, User u, String unknown) {
        return lat == null || lng == null || u.lat == null ? unknown : String.format(Locale.ROOT, "%.2f", km(lat, lng, u.lat, u.lng));
    }

    static Double coord(String s) {
        try {
            return s.trim().isEmpty() ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** "" any, "28" at least 28, "28,40" 28 to 40; anything else is refused. */
    private static int[] range(String s) {
        if (s.isEmpty()) return new int[]{Integer.MIN_VALUE, Integer.MAX_VALUE};
        try {
            String[] p = s.split(",", -1);
            if (p.length > 2) throw new NumberFormatException(s);
            return new int[]{Integer.parseInt(p[0]), p.length == 2 ? Integer.parseInt(p[1]) : Integer.MAX_VALUE};
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(0, "筛选条件有误: " + s);
        }
    }

    private static boolean in(int v, int[] r) {
        return v >= r[0] && v <= r[1];
    }

    private static int age(User u) {
        return Period.between(LocalDate.ofEpochDay(Math.floorDiv(u.birthday, 86400)), LocalDate.now(ZoneOffset.UTC)).getYears();
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
