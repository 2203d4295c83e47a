// Part of the API stand-in server (see ApiServer): SMS codes, sign-in (code, password, QQ, WeChat), passwords,
// IM ids, the profile filled in after the first sign-in, and image uploads.
package stub.server;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.tencent.mm.opensdk.openapi.WXAuthActivity;
import com.tencent.tauth.Tencent;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import stub.server.ApiServer.ApiError;
import stub.server.ApiServer.Req;

class UserApi {
    private final ApiServer api;
    private final SecureRandom random = new SecureRandom();
    /** token -> the WeChat openid its user/wx_info call resolved */
    private final Map<String, String> wxSeen = new HashMap<>();

    UserApi(ApiServer api) {
        this.api = api;
        api.route("index/send_code", req -> {
            String phone = phone(req);
            String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
            api.smsCodes.put(phone, code);
            api.log("sms to " + phone + ": " + code);
            return null;
        });
        api.route("user/code_check", req -> {
            checkCode(phone(req), req.str("sms_code"), false);
            return null;
        });
        api.route("user/login", this::login);
        api.route("user/get_im_id", req -> {
            User u = req.user();
            if (u.sn.isEmpty()) {
                try {
                    EMClient.getInstance().createAccount("hn" + u.id, u.phone);
                } catch (HyphenateException e) {
                    throw new ApiError(0, e.getMessage());
                }
                u.sn = "hn" + u.id;
            }
            return u.sn;
        });
        api.route("user/qq_info", req -> {
            String openid = qq(req);
            return third(openid, "QQ", find(openid, null));
        });
        api.route("user/qq_login", req -> signIn(req, find(qq(req), null)));
        api.route("user/wx_info", req -> {
            String openid = WXAuthActivity.openidOf(req.str("wx_code"));
            if (openid == null) throw new ApiError(0, "微信授权无效");
            wxSeen.put(req.token, openid);
            return third(openid, "微信", find(null, openid));
        });
        api.route("user/wx_login", req -> {
            if (!req.str("id").equals(wxSeen.get(req.token))) throw new ApiError(0, "微信授权无效");
            return signIn(req, find(null, req.str("id")));
        });
        api.route("user/recover_password", req -> setPassword(req, req.str("sms_code")));
        api.route("user/update_pwd", req -> setPassword(req, req.str("code")));
        api.route("user/save_profile", req -> {
            User u = req.user();
            if (req.str("name").trim().isEmpty()) throw new ApiError(0, "请输入昵称");
            u.headImg = req.str("head_img");
            u.name = req.str("name");
            try {
                u.birthday = Long.parseLong(req.str("birthday").trim());
            } catch (NumberFormatException e) {
                throw new ApiError(0, "请输入生日");
            }
            u.height = req.num("height");
            u.role = req.num("role");
            u.intro = req.str("user_intro");
            u.weight = req.num("weight");
            u.love = req.num("love");
            u.profileFilled = true;
            return null;
        });
        api.route("upload/upload_img", req -> {
            req.user();
            return api.store(req);
        });
    }

    private static String phone(Req req) {
        String phone = req.str("phone").trim();
        if (!phone.matches("1\\d{10}")) throw new ApiError(0, "手机号格式不正确");
        return phone;
    }

    private User byPhone(String phone) {
        for (User u : api.users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    /** The code last sent to the phone must be given; a used code is gone. */
    private void checkCode(String phone, String code, boolean use) {
        String sent = api.smsCodes.get(phone);
        if (sent == null || !sent.equals(code.trim())) throw new ApiError(0, "验证码错误");
        if (use) api.smsCodes.remove(phone);
    }

    /** user/login: type 2 by SMS code (a new phone becomes a new user), type 1 by password; trd_code binds QQ/WeChat. */
    private Object login(Req req) {
        String phone = phone(req);
        User u = byPhone(phone);
        boolean byCode = req.num("type") != 1;
        if (byCode) {
            checkCode(phone, req.str("sms_code"), false);
        } else if (u == null || u.password.isEmpty() || !u.password.equals(req.str("password"))) {
            throw new ApiError(0, "账号或密码错误");
        }
        String trd = req.str("trd_code");
        String qq = null, wx = null;
        if (!trd.isEmpty()) {
            if (req.num("trd_type") == 2) {
                String[] pair = trd.split(",", 2);
                if (pair.length < 2 || !Tencent.isIssued(pair[0], pair[1])) throw new ApiError(0, "QQ授权无效");
                qq = pair[0];
            } else if ((wx = WXAuthActivity.openidOf(trd)) == null) {
                throw new ApiError(0, "微信授权无效");
            }
            if (find(qq, wx) != null) throw new ApiError(0, "该账号已绑定手机号");
        }
        if (byCode) checkCode(phone, req.str("sms_code"), true);
        if (u == null) {
            u = new User(String.valueOf(api.users.size() + 1), phone);
            api.users.put(u.id, u);
        }
        if (qq != null) u.qqOpenid = qq;
        if (wx != null) u.wxOpenid = wx;
        if (u.headImg.isEmpty()) u.headImg = req.str("head_image");
        return signIn(req, u);
    }

    private String qq(Req req) {
        if (!Tencent.isIssued(req.str("qq_code"), req.str("qq_token"))) throw new ApiError(0, "QQ授权无效");
        return req.str("qq_code");
    }

    private User find(String qqOpenid, String wxOpenid) {
        for (User u : api.users.values()) {
            if (qqOpenid != null && qqOpenid.equals(u.qqOpenid) || wxOpenid != null && wxOpenid.equals(u.wxOpenid)) return u;
        }
        return null;
    }

    /** The QQ/WeChat account as ThirdInfo: is_reg 1 once a phone is bound to it. */
    private static Object third(String openid, String kind, User bound) {
        Map<String, Object> data = new HashMap<>();
        data.put("is_reg", bound == null ? 0 : 1);
        data.put("id", openid);
        data.put("name", kind + "用户" + openid.substring(0, 4));
        data.put("head_image", "");
        return data;
    }

    /** Binds the caller's device token to the user and answers the UserInfo. */
    private Object signIn(Req req, User u) {
        if (u == null) throw new ApiError(0, "账号未绑定手机号");
        if (req.token == null || !api.tokens.containsKey(req.token)) throw new ApiError(0, "token 无效");
        api.tokens.put(req.token, u.id);
        Map<String, Object> data = new HashMap<>();
        data.put("id", u.id);
        data.put("username", u.name);
        data.put("headImg", u.headImg);
        data.put("sn", u.sn);
        data.put("phone", u.phone);
        data.put("fill_profile", u.profileFilled ? 1 : 0);
        return data;
    }

    /** user/recover_password and user/update_pwd: a registered phone, its SMS code and a password of 6 or more. */
    private Object setPassword(Req req, String code) {
        User u = byPhone(phone(req));
        if (u == null) throw new ApiError(0, "该手机号未注册");
        checkCode(u.phone, code, false);
        if (req.str("password").length() < 6) throw new ApiError(0, "密码至少6位");
        checkCode(u.phone, code, true);
        u.password = req.str("password");
        return null;
    }
}
