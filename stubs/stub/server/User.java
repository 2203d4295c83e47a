// Part of the API stand-in server (see ApiServer): one user account and profile.
package stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class User {
    public final String id;
    public String phone;
    /** "" until a password is set (user/update_pwd, user/recover_password) */
    public String password = "";
    /** IM account id, "" until user/get_im_id */
    public String sn = "";
    /** openids of the QQ and WeChat accounts bound to this user */
    public String qqOpenid, wxOpenid;
    public String name = "", headImg = "", intro = "";
    /** birthday in seconds; role 0 other, 1, 2 ("0"), 3 ("0.5") */
    public long birthday;
    public int height, weight, role, love;
    public boolean profileFilled;
    /** Last place sent by user/update_position; lat/lng null until then. */
    public Double lat, lng;
    public String province = "", city = "";
    /** ids of the users this user follows, and of those they blocked, in the order done */
    public final Set<String> follows = new LinkedHashSet<>(), blocks = new LinkedHashSet<>();
    /** remark names this user gave others: user id -> name */
    public final Map<String, String> remarks = new HashMap<>();
    /** the album, {id, url} each, in the order shown */
    public final List<Map<String, String>> pictures = new ArrayList<>();
    /** feedback sent: {content, phone, qq, wechat, image_url} each */
    public final List<Map<String, String>> feedback = new ArrayList<>();
    /** drawn on the first user/invite_code */
    public String inviteCode = "";

    public User(String id, String phone) {
        this.id = id;
        this.phone = phone;
    }
}
