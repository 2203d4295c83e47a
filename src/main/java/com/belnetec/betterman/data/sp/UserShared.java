/*
 * Keeps the signed-in user's state in one preferences file named by TAG, reached through the
 * lazily created singleton from with(). Profile fields are written key by key and also mirrored in
 * a cached UserInfo. getUserInfo builds that cache from storage on first use, and updateUserInfo
 * refreshes it. login goes through updateUserInfo, while logout removes the keys and drops the
 * cache. Token, current Q, post type, location, UUID and the login flags go straight to storage
 * with no cache. Name remarks use a second in-memory map in front of HxDBManager, filled by
 * saveNameRemark and by successful lookups.
 */
package com.belnetec.betterman.data.sp;

import android.support.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belnetec.betterman.data.bean.UserInfo;
import com.belnetec.betterman.data.bean.haonan.NameRemark;
import com.belnetec.betterman.hx.db.HxDBManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UserShared {

    /**
     * Filled on the first with() call; later calls return the same object.
     */
    private static UserShared instance;

    /**
     * Also names the preferences file, so every key below lives in the file opened by
     * SPUtils.getInstance(TAG).
     */
    private static final String TAG = "UserShared";

    private static final String KEY_USER_INFO_USERNAME = "KEY_USER_INFO_USERNAME";
    private static final String KEY_USER_INFO_HEADIMG = "KEY_USER_INFO_HEADIMG";
    private static final String KEY_USER_INFO_TOKEN = "KEY_USER_INFO_TOKEN";
    private static final String KEY_USER_INFO_ID = "KEY_USER_INFO_ID";
    private static final String KEY_USER_INFO_SN = "KEY_USER_INFO_SN";
    private static final String KEY_USER_INFO_PHONE = "KEY_USER_INFO_PHONE";
    private static final String KEY_USER_INFO_POSITION = "KEY_USER_INFO_POSITION";
    private static final String KEY_USER_IS_ORDER = "KEY_USER_IS_ORDER";
    private static final String KEY_USER_CURRENT_Q = "KEY_USER_CURRENT_Q";
    private static final String KEY_CHAT_NO_DISTURBING = "KEY_CHAT_NO_DISTURBING";
    private static final String KEY_CHAT_TOP = "KEY_CHAT_TOP";
    private static final String KEY_USER_ADD_POST_TYPE = "KEY_USER_ADD_POST_TYPE";
    private static final String KEY_IS_FIRST_LOGIN = "KEY_IS_FIRST_LOGIN";
    private static final String KEY_LOGIN_STATUS = "KEY_LOGIN_STATUS";

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both saw null from each creating one.
     */
    public static UserShared with() {
        if (instance == null) {
            synchronized (UserShared.class) {
                if (instance == null) {
                    instance = new UserShared();
                }
            }
        }
        return instance;
    }

    /**
     * Cache of the stored profile. Null means it has not been loaded yet or was cleared by logout,
     * and getUserInfo rebuilds it from the keys on the next call.
     */
    private UserInfo userInfo;

    /**
     * Reads storage only when the cache is empty and afterwards returns the same object. Writes
     * made straight to storage, such as updateToken, do not show up here until logout clears the
     * cache. After logout the rebuild reads removed keys, so its fields take the library's
     * defaults for missing keys.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null){
            userInfo = new UserInfo(SPUtils.getInstance(TAG).getString(KEY_USER_INFO_ID)
                    ,SPUtils.getInstance(TAG).getString(KEY_USER_INFO_USERNAME)
                    ,SPUtils.getInstance(TAG).getString(KEY_USER_INFO_HEADIMG)
                    ,SPUtils.getInstance(TAG).getString(KEY_USER_INFO_TOKEN)
                    ,SPUtils.getInstance(TAG).getString(KEY_USER_INFO_SN)
                    ,SPUtils.getInstance(TAG).getString(KEY_USER_INFO_PHONE)
                    ,SPUtils.getInstance(TAG).getInt(KEY_USER_INFO_POSITION)
                    ,SPUtils.getInstance(TAG).getInt(KEY_USER_IS_ORDER));
        }
        return userInfo;
    }

    /**
     * Writes each field to storage, then copies the same fields into the cached object instead of
     * keeping the caller's instance, so later changes to the caller's UserInfo do not reach the
     * cache. getIs_operator is stored under KEY_USER_IS_ORDER, the key getUserInfo reads for its
     * last constructor argument.
     */
    public void updateUserInfo(@NonNull UserInfo userInfo) {
        SPUtils.getInstance(TAG).put(KEY_USER_INFO_ID, userInfo.getId());
        SPUtils.getInstance(TAG).put(KEY_USER_INFO_USERNAME, userInfo.getUsername());
        SPUtils.getInstance(TAG).put(KEY_USER_INFO_HEADIMG, userInfo.getHeadImg());
        SPUtils.getInstance(TAG).put(KEY_USER_INFO_TOKEN, userInfo.getToken());
        SPUtils.getInstance(TAG).put(KEY_USER_INFO_SN, userInfo.getSn());
        SPUtils.getInstance(TAG).put(KEY_USER_INFO_PHONE, userInfo.getPhone());
        SPUtils.getInstance(TAG).put(KEY_USER_INFO_POSITION, userInfo.getPosition());
        SPUtils.getInstance(TAG).put(KEY_USER_IS_ORDER, userInfo.getIs_operator());

        // Creates an empty cache when nothing was loaded yet, so the copy below has a target
        // without reading storage first.
        if (this.userInfo == null) this.userInfo = new UserInfo();
        this.userInfo.setId(userInfo.getId());
        this.userInfo.setUsername(userInfo.getUsername());
        this.userInfo.setHeadImg(userInfo.getHeadImg());
        this.userInfo.setToken(userInfo.getToken());
        this.userInfo.setSn(userInfo.getSn());
        this.userInfo.setPhone(userInfo.getPhone());
        this.userInfo.setPosition(userInfo.getPosition());
        this.userInfo.setIs_operator(userInfo.getIs_operator());
    }

    public String getCurrentQ() {
        return SPUtils.getInstance(TAG).getString(KEY_USER_CURRENT_Q);
    }

    public void updateCurrentQ(String currentQ) {
        SPUtils.getInstance(TAG).put(KEY_USER_CURRENT_Q, currentQ);
    }

    public int getAddPostType() {
        return SPUtils.getInstance(TAG).getInt(KEY_USER_ADD_POST_TYPE);
    }

    public void updateAddPostType(int postType) {
        SPUtils.getInstance(TAG).put(KEY_USER_ADD_POST_TYPE, postType);
    }

    /**
     * Reads storage directly, not the cached UserInfo.
     */
    public String getToken() {
        return SPUtils.getInstance(TAG).getString(KEY_USER_INFO_TOKEN);
    }

    /**
     * Changes only the stored key; a UserInfo already cached keeps its old token.
     */
    public void updateToken(String token) {
        SPUtils.getInstance(TAG).put(KEY_USER_INFO_TOKEN, token);
    }

    /**
     * Stays true until setFirstLogin has written false, because a missing key falls back to true.
     */
    public boolean isAppFirstLogin() {
        return SPUtils.getInstance(TAG).getBoolean(KEY_IS_FIRST_LOGIN, true);
    }

    public void setFirstLogin() {
        SPUtils.getInstance(TAG).put(KEY_IS_FIRST_LOGIN, false);
    }

    public void setLoginStatus(boolean isLogin) {
        SPUtils.getInstance(TAG).put(KEY_LOGIN_STATUS, isLogin);
    }

    /**
     * A missing key reads as false, so a fresh install counts as logged out.
     */
    public boolean isLogin() {
        return SPUtils.getInstance(TAG).getBoolean(KEY_LOGIN_STATUS, false);
    }

    /**
     * Despite the annotation, a null argument returns early with nothing written. Otherwise the
     * login flag is set before the profile is saved.
     */
    public void login(@NonNull UserInfo userInfo) {
        if (userInfo == null)
            return;
        setLoginStatus(true);
        SPUtils.getInstance(TAG).put(KEY_LOGIN_STATUS, true);
        updateUserInfo(userInfo);
    }

    public void setNoDisturbing(String imId) {
        // Copies the stored set before adding, so the set returned by preferences is not changed
        // in place. Storage is written only when the id is new, so a repeated call does nothing.
        Set<String> set = new HashSet<>(SPUtils.getInstance(TAG).getStringSet(KEY_CHAT_NO_DISTURBING, new HashSet<String>()));
        if (!set.contains(imId)) {
            set.add(imId);
            SPUtils.getInstance(TAG).put(KEY_CHAT_NO_DISTURBING, set);
        }

    }

    public void removeNoDisturbing(String imId) {
        // Works on a copy as above and writes back even when the id was absent, which leaves the
        // stored contents the same.
        Set<String> set = new HashSet<>(SPUtils.getInstance(TAG).getStringSet(KEY_CHAT_NO_DISTURBING, new HashSet<String>()));
        set.remove(imId);
        SPUtils.getInstance(TAG).put(KEY_CHAT_NO_DISTURBING, set);
    }

    public boolean isNoDisturbing(String imId) {
        // Only reads, so the stored set is queried without a copy; the empty default means no chat
        // is muted.
        Set<String> set = SPUtils.getInstance(TAG).getStringSet(KEY_CHAT_NO_DISTURBING, new HashSet<>());
        return set.contains(imId);
    }

    /**
     * Clears the profile, current Q, no-disturb and chat-top keys, and drops the cached profile and
     * remarks so the next getUserInfo rebuilds it from the cleared keys. The first-login flag,
     * location, post type and UUID stay stored.
     */
    public void logout() {
        setLoginStatus(false);
        SPUtils.getInstance(TAG).remove(KEY_USER_INFO_ID);
        SPUtils.getInstance(TAG).remove(KEY_USER_INFO_USERNAME);
        SPUtils.getInstance(TAG).remove(KEY_USER_INFO_HEADIMG);
        SPUtils.getInstance(TAG).remove(KEY_USER_INFO_TOKEN);
        SPUtils.getInstance(TAG).remove(KEY_USER_INFO_SN);
        SPUtils.getInstance(TAG).remove(KEY_USER_INFO_PHONE);
        SPUtils.getInstance(TAG).remove(KEY_USER_INFO_POSITION);
        SPUtils.getInstance(TAG).remove(KEY_USER_IS_ORDER);
        SPUtils.getInstance(TAG).remove(KEY_USER_CURRENT_Q);
        SPUtils.getInstance(TAG).remove(KEY_CHAT_NO_DISTURBING);
        SPUtils.getInstance(TAG).remove(KEY_CHAT_TOP);
        userInfo = null;
        remarkMap = null;
    }

    private static final String KEY_USER_INFO_LAT = "KEY_USER_INFO_LAT";
    private static final String KEY_USER_INFO_LON = "KEY_USER_INFO_LON";
    private static final String KEY_USER_INFO_CITY = "KEY_USER_INFO_CITY";
    //纬度
    public String getLat() {
        return SPUtils.getInstance(TAG).getString(KEY_USER_INFO_LAT);
    }

    public void updateLat(String lat) {
        SPUtils.getInstance(TAG).put(KEY_USER_INFO_LAT, lat);
    }

    //经度
    public String getLon() {
        return SPUtils.getInstance(TAG).getString(KEY_USER_INFO_LON);
    }

    public void updateLon(String lon) {
        SPUtils.getInstance(TAG).put(KEY_USER_INFO_LON, lon);
    }

    //所在城市
    public String getCity() {
        return SPUtils.getInstance(TAG).getString(KEY_USER_INFO_CITY);
    }

    public void updateCity(String city) {
        SPUtils.getInstance(TAG).put(KEY_USER_INFO_CITY, city);
    }


    /**
     * Remark cache keyed by both the peer id and the IM id, so either lookup below can hit. It is
     * null after logout until the next save or lookup creates it.
     */
    private Map<String, String> remarkMap;

    /**
     * Caches the remark under both ids and persists one record through HxDBManager. Example:
     * saveNameRemark("12", "Bob", "im12") lets getNameRemark("12", x) and
     * getNameRemarkByIm("im12", x) both return "Bob" without a database read.
     */
    public void saveNameRemark(String toId, String remark, String hxId) {
        if (remarkMap == null)
            remarkMap = new HashMap<>();
        remarkMap.put(toId, remark);
        remarkMap.put(hxId, remark);
        HxDBManager.getInstance().saveNameRemark(new NameRemark(toId, remark, hxId));
    }

    /**
     * When the map was null, it is created and the cache check is skipped. An empty cached value
     * also falls through to the database query, which gets false as its flag. Only a non-empty
     * result is cached and an empty one yields defaultRemark, so an id with no remark reaches the
     * database on every call.
     */
    public String getNameRemark(String id, String defaultRemark) {
        if (remarkMap == null)
            remarkMap = new HashMap<>();
        else if (!StringUtils.isEmpty(remarkMap.get(id)))
            return remarkMap.get(id);

        String remark = HxDBManager.getInstance().getNameRemark(id, false).getName();
        if (!StringUtils.isEmpty(remark))
            remarkMap.put(id, remark);

        return StringUtils.isEmpty(remark) ? defaultRemark : remark;

    }

    /**
     * Same steps as getNameRemark, keyed by hxId, but passes true to the database query.
     */
    public String getNameRemarkByIm(String hxId, String defaultRemark) {

        if (remarkMap == null)
            remarkMap = new HashMap<>();
        else if (!StringUtils.isEmpty(remarkMap.get(hxId)))
            return remarkMap.get(hxId);

        String remark = HxDBManager.getInstance().getNameRemark(hxId, true).getName();
        if (!StringUtils.isEmpty(remark))
            remarkMap.put(hxId, remark);

        return StringUtils.isEmpty(remark) ? defaultRemark : remark;
    }


    private static final String KEY_USER_UUID = "KEY_USER_UUID";

    public String getMyUUID() {
        return SPUtils.getInstance(TAG).getString(KEY_USER_UUID);
    }

    public void setMyUUID(String myUUID) {
        SPUtils.getInstance(TAG).put(KEY_USER_UUID, myUUID);
    }

}
