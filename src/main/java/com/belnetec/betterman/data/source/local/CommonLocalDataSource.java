/*
 * Overrides the CommonDataSource calls with empty bodies, so each method returns at once without
 * reading its arguments or calling its callback. Every method takes an rxlifecycle2
 * LifecycleTransformer first and a DefaultCallback last. All but one callback are typed with the
 * Result payload of that call. The class holds no fields, so no call depends on another and no
 * call order is needed. A caller that uses this class alone gets no result delivered for any call.
 */
package com.belnetec.betterman.data.source.local;

import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.bean.UserInfo;
import com.belnetec.betterman.data.bean.common.BaseGroup;
import com.belnetec.betterman.data.bean.common.CompanyUserInfo;
import com.belnetec.betterman.data.bean.common.CompanyUserInfoRecord;
import com.belnetec.betterman.data.bean.common.GroupInfo;
import com.belnetec.betterman.data.bean.common.GroupMember;
import com.belnetec.betterman.data.bean.common.HomeInfo;
import com.belnetec.betterman.data.bean.common.PageList;
import com.belnetec.betterman.data.bean.common.TjGraph;
import com.belnetec.betterman.data.bean.common.Token;
import com.belnetec.betterman.data.bean.haonan.BlockHaonan;
import com.belnetec.betterman.data.bean.haonan.BottomTopicItem;
import com.belnetec.betterman.data.bean.haonan.CommentHaonan;
import com.belnetec.betterman.data.bean.haonan.HotTopicHaonan;
import com.belnetec.betterman.data.bean.haonan.HotUserHaonan;
import com.belnetec.betterman.data.bean.haonan.IdHaonan;
import com.belnetec.betterman.data.bean.haonan.LikeHaonan;
import com.belnetec.betterman.data.bean.haonan.NotificationDetail;
import com.belnetec.betterman.data.bean.haonan.NotificationElement;
import com.belnetec.betterman.data.bean.haonan.NotificationHaonan;
import com.belnetec.betterman.data.bean.haonan.PersonInfo;
import com.belnetec.betterman.data.bean.haonan.PersonInfoDetail;
import com.belnetec.betterman.data.bean.haonan.PersonInfoDetailP;
import com.belnetec.betterman.data.bean.haonan.PersonInfoExt;
import com.belnetec.betterman.data.bean.haonan.PersonInfoExtPro;
import com.belnetec.betterman.data.bean.haonan.PostDetailHaonan;
import com.belnetec.betterman.data.bean.haonan.PostHaonan;
import com.belnetec.betterman.data.bean.haonan.RelationHaonan;
import com.belnetec.betterman.data.bean.order.RemindItems;
import com.belnetec.betterman.data.source.CommonDataSource;
import com.belnetec.betterman.interfaces.DefaultCallback;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

/**
 * The Singleton scope lets the injector reuse one instance within its scoping component, and with
 * no fields there is no state to share.
 */
@Singleton
public class CommonLocalDataSource implements CommonDataSource {

    /**
     * Takes no token, unlike most calls below, and its callback is typed for a Result of Token.
     */
    @Override
    public void getToken(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<Token>> dataCallback) {

    }

    /**
     * account, smsCode, password and pushId are all Strings, so the compiler cannot catch a
     * swapped pair, and loginType is the only int.
     */
    @Override
    public void login(LifecycleTransformer lifecycleTransformer, String account, String smsCode, String password, String pushId, int loginType, DefaultCallback<Result<UserInfo>> dataCallback) {

    }

    @Override
    public void getLicense(LifecycleTransformer lifecycleTransformer, String token, DefaultCallback<Result<String>> dataCallback) {

    }

    /**
     * Uses the same CompanyUserInfo payload as getUserInfoOther: this one takes only the token,
     * and the other adds targetId.
     */
    @Override
    public void getUserInfoMine(LifecycleTransformer lifecycleTransformer, String token, DefaultCallback<Result<CompanyUserInfo>> dataCallback) {

    }

    /**
     * RemindItems comes from the order bean package, unlike the common and haonan beans used by
     * the other calls.
     */
    @Override
    public void getRemindItems(LifecycleTransformer lifecycleTransformer, String token, DefaultCallback<Result<RemindItems>> dataCallback) {

    }

    @Override
    public void getHomeInfo(LifecycleTransformer lifecycleTransformer, String token, DefaultCallback<Result<HomeInfo>> dataCallback) {

    }

    /**
     * Five String arguments come in a row before the callback (token, phone, source, local,
     * timeType), so reordering them still compiles.
     */
    @Override
    public void graph(LifecycleTransformer lifecycleTransformer, String token, String phone, String source, String local, String timeType, DefaultCallback<Result<TjGraph>> dataCallback) {

    }

    @Override
    public void getUserInfoOther(LifecycleTransformer lifecycleTransformer, String token, String targetId, DefaultCallback<Result<CompanyUserInfo>> dataCallback) {

    }

    /**
     * type and page are both ints with id between them, and the payload is one PageList of
     * CompanyUserInfoRecord rows.
     */
    @Override
    public void getUserInfoList(LifecycleTransformer lifecycleTransformer, String token, int type, String id, int page, DefaultCallback<Result<PageList<CompanyUserInfoRecord>>> dataCallback) {

    }

    /**
     * This token-based save takes sn, name and headImg and is separate from save_profile below,
     * which takes no token.
     */
    @Override
    public void saveProfile(LifecycleTransformer lifecycleTransformer, String token, String sn, String name, String headImg, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void getChatGroup(LifecycleTransformer lifecycleTransformer, String token, DefaultCallback<Result<String>> dataCallback) {

    }

    /**
     * Coordinates arrive as Strings with lng before lat, and there is no token parameter, unlike
     * the group calls.
     */
    @Override
    public void update_position(LifecycleTransformer lifecycleTransformer, String lng, String lat, String province, String city, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * isTop and noNotify are ints rather than booleans, so any int fits the signature, and the
     * callback carries a BaseGroup.
     */
    @Override
    public void create_group(LifecycleTransformer lifecycleTransformer, String token, String groupName, int isTop, int noNotify, DefaultCallback<Result<BaseGroup>> dataCallback) {

    }

    @Override
    public void create_topic(LifecycleTransformer lifecycleTransformer, String title, String content, String image, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * Takes the same isTop and noNotify ints as create_group plus groupId, but the payload is
     * Object rather than BaseGroup.
     */
    @Override
    public void update_group(LifecycleTransformer lifecycleTransformer, String token, String groupId, String groupName, int isTop, int noNotify, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void group_info(LifecycleTransformer lifecycleTransformer, String token, String groupId, DefaultCallback<Result<GroupInfo>> dataCallback) {

    }

    @Override
    public void exit_group(LifecycleTransformer lifecycleTransformer, String token, String groupId, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * The payload is an ArrayList rather than a PageList, and this call takes no page argument.
     */
    @Override
    public void group_members(LifecycleTransformer lifecycleTransformer, String token, String groupId, DefaultCallback<Result<ArrayList<GroupMember>>> dataCallback) {

    }

    /**
     * memberId comes before groupId and both are Strings, so keep that order when calling.
     */
    @Override
    public void remove_group_member(LifecycleTransformer lifecycleTransformer, String token, String memberId, String groupId, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void get_im_id(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<String>> dataCallback) {

    }

    /**
     * The IdHaonan payload is the same type that make_post delivers.
     */
    @Override
    public void get_id_chat(LifecycleTransformer lifecycleTransformer, String userId, DefaultCallback<Result<IdHaonan>> dataCallback) {

    }

    /**
     * Takes no user argument, unlike view_profile, which yields the same PersonInfoDetail type for
     * a given userId and gps String.
     */
    @Override
    public void my_profile(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<PersonInfoDetail>> dataCallback) {

    }

    /**
     * Birthday is a long, while height, role, weight and love are ints. Changing any of
     * these types changes the override and has to be matched in CommonDataSource.
     */
    @Override
    public void save_profile(LifecycleTransformer lifecycleTransformer, String headImg, String name, long birthday, int height, int role, String intro, int weight, int love, DefaultCallback<Result<PersonInfo>> dataCallback) {

    }

    /**
     * token, phone and password are all Strings, and the payload is Object, so no typed body is
     * defined for the result.
     */
    @Override
    public void passwordCheck(LifecycleTransformer lifecycleTransformer, String token, String phone, String password, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * type is the only int here, and checkCode takes the same phone and type with the code between
     * them.
     */
    @Override
    public void sendCode(LifecycleTransformer lifecycleTransformer, String phone, int type, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * This is the shorter of the two regist overloads, and both carry a UserInfo payload like
     * login.
     */
    @Override
    public void regist(LifecycleTransformer lifecycleTransformer, String phone, String code, String password, String pushToken, DefaultCallback<Result<UserInfo>> dataCallback) {

    }

    /**
     * This is the longer regist overload. It adds trdCode, trdType and headImage after pushToken.
     * Argument order matters: phone, code, password and pushToken are all Strings, so swapping them
     * still compiles.
     */
    @Override
    public void regist(LifecycleTransformer lifecycleTransformer, String phone, String code, String password, String pushToken, String trdCode, int trdType, String headImage, DefaultCallback<Result<UserInfo>> dataCallback) {

    }

    @Override
    public void saveLicense(LifecycleTransformer lifecycleTransformer, String token, String url, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * Takes phone, password and code with no token, while updatePassword and findPassword below
     * both add a token first.
     */
    @Override
    public void updatePwd(LifecycleTransformer lifecycleTransformer, String phone, String password, String code, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * Five Strings in a row, with phone and password before code and newPhone last, so a swapped
     * pair still compiles.
     */
    @Override
    public void updatePhone(LifecycleTransformer lifecycleTransformer, String token, String phone, String password, String code, String newPhone, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * Takes the same three Strings as updatePwd, but here code comes second and newPassword last,
     * while updatePwd puts password before code.
     */
    @Override
    public void recover_password(LifecycleTransformer lifecycleTransformer, String phone, String code, String newPassword, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * password and newPassword sit next to each other as Strings, so only their order tells them
     * apart.
     */
    @Override
    public void updatePassword(LifecycleTransformer lifecycleTransformer, String token, String phone, String password, String newPassword, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void findPassword(LifecycleTransformer lifecycleTransformer, String token, String phone, String password, String code, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void checkCode(LifecycleTransformer lifecycleTransformer, String phone, String code, int type, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * pictures is one String rather than a collection, and feedback_save near the end takes
     * contact fields instead of a token.
     */
    @Override
    public void saveFeedback(LifecycleTransformer lifecycleTransformer, String token, String content, String pictures, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * page comes before keyword here, while topic_list puts keyword before page.
     */
    @Override
    public void friend_list(LifecycleTransformer lifecycleTransformer, int page, String keyword, DefaultCallback<Result<PageList<RelationHaonan>>> dataCallback) {

    }

    /**
     * This is one of two follow_list overloads, selected by parameter list. This one takes a user,
     * a type, a page and a keyword and returns relations. The other takes only an int page and
     * returns posts.
     */
    @Override
    public void follow_list(LifecycleTransformer lifecycleTransformer, String userId, int type, int page, String keyword, DefaultCallback<Result<PageList<RelationHaonan>>> dataCallback) {

    }

    @Override
    public void list_user(LifecycleTransformer lifecycleTransformer, String userId, int page, DefaultCallback<Result<PageList<PostHaonan>>> dataCallback) {

    }

    /**
     * The payload is pages of BlockHaonan rows, and block_him and unblock_him below take a single
     * userId.
     */
    @Override
    public void block_list(LifecycleTransformer lifecycleTransformer, int page, DefaultCallback<Result<PageList<BlockHaonan>>> dataCallback) {

    }

    @Override
    public void follow_list(LifecycleTransformer lifecycleTransformer, int page, DefaultCallback<Result<PageList<PostHaonan>>> dataCallback) {

    }

    /**
     * block_him and unblock_him have identical parameter lists, so only the method name tells the
     * two calls apart.
     */
    @Override
    public void block_him(LifecycleTransformer lifecycleTransformer, String userId, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void hot_list(LifecycleTransformer lifecycleTransformer, int page, DefaultCallback<Result<PageList<PostHaonan>>> dataCallback) {

    }

    @Override
    public void unblock_him(LifecycleTransformer lifecycleTransformer, String userId, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * Returns a plain List with no page argument, unlike hot_list and hot_users, which are paged.
     */
    @Override
    public void hot_topic(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<List<HotTopicHaonan>>> dataCallback) {

    }

    @Override
    public void hot_users(LifecycleTransformer lifecycleTransformer, int page, DefaultCallback<Result<PageList<HotUserHaonan>>> dataCallback) {

    }

    @Override
    public void topic_list(LifecycleTransformer lifecycleTransformer, String keyword, int page, DefaultCallback<Result<PageList<BottomTopicItem>>> dataCallback) {

    }

    /**
     * Yields a single BottomTopicItem, the same type as each row of a topic_list page.
     */
    @Override
    public void topic_detail(LifecycleTransformer lifecycleTransformer, String topicId, DefaultCallback<Result<BottomTopicItem>> dataCallback) {

    }

    @Override
    public void list_by_topic(LifecycleTransformer lifecycleTransformer, String topicId, int page, DefaultCallback<Result<PageList<PostHaonan>>> dataCallback) {

    }

    @Override
    public void followUser(LifecycleTransformer lifecycleTransformer, String userId, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * Typed with pages of LikeHaonan, the same payload as like_list.
     */
    @Override
    public void share_list(LifecycleTransformer lifecycleTransformer, String postId, int page, DefaultCallback<Result<PageList<LikeHaonan>>> dataCallback) {

    }

    /**
     * post_id, comment_id and content are three adjacent Strings, so a swapped pair still
     * compiles.
     */
    @Override
    public void make_comment(LifecycleTransformer lifecycleTransformer, String post_id, String comment_id, String content, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void my_list(LifecycleTransformer lifecycleTransformer, int page, DefaultCallback<Result<PageList<PostHaonan>>> dataCallback) {

    }

    @Override
    public void view_profile(LifecycleTransformer lifecycleTransformer, String userId, String gps, DefaultCallback<Result<PersonInfoDetail>> dataCallback) {

    }

    /**
     * Six Strings come in a row with longitude before latitude, resourceList is one String, and
     * the payload is an IdHaonan.
     */
    @Override
    public void make_post(LifecycleTransformer lifecycleTransformer, String gpsLng, String gpsLat, String content, String resourceList, String topic, String shareId, DefaultCallback<Result<IdHaonan>> dataCallback) {

    }

    @Override
    public void picture_list(LifecycleTransformer lifecycleTransformer, int page, DefaultCallback<Result<PageList<PersonInfoDetailP>>> dataCallback) {

    }

    @Override
    public void delete_post(LifecycleTransformer lifecycleTransformer, String postId, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * firstId follows page, while comment_replies takes a commentId and page without it.
     */
    @Override
    public void comment_list(LifecycleTransformer lifecycleTransformer, String postId, int page, String firstId, DefaultCallback<Result<PageList<CommentHaonan>>> dataCallback) {

    }

    /**
     * keyword comes before lng and lat, and get_list_person has the same shape without the
     * keyword.
     */
    @Override
    public void search_list_person(LifecycleTransformer lifecycleTransformer, String keyword, String lng, String lat, int page, DefaultCallback<Result<PageList<PersonInfoExtPro>>> dataCallback) {

    }

    @Override
    public void change_background(LifecycleTransformer lifecycleTransformer, String imageUrl, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void get_list_person(LifecycleTransformer lifecycleTransformer, String lng, String lat, int page, DefaultCallback<Result<PageList<PersonInfoExtPro>>> dataCallback) {

    }

    @Override
    public void comment_replies(LifecycleTransformer lifecycleTransformer, String commentId, int page, DefaultCallback<Result<PageList<CommentHaonan>>> dataCallback) {

    }

    /**
     * like_comment and likePost each take a single String id and an Object payload.
     */
    @Override
    public void like_comment(LifecycleTransformer lifecycleTransformer, String commentId, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void likePost(LifecycleTransformer lifecycleTransformer, String postId, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void like_list(LifecycleTransformer lifecycleTransformer, String postId, int page, DefaultCallback<Result<PageList<LikeHaonan>>> dataCallback) {

    }

    /**
     * Takes one pictureId String, matching the items listed by picture_list.
     */
    @Override
    public void delete_picture(LifecycleTransformer lifecycleTransformer, String pictureId, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * result is a plain int, so its allowed values are not limited by the signature.
     */
    @Override
    public void match_result_person(LifecycleTransformer lifecycleTransformer, String userId, int result, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * The filters arrive as Strings, not ints, so their range is not enforced by the type. page
     * stays an int, as in the other paged calls.
     */
    @Override
    public void get_matches(LifecycleTransformer lifecycleTransformer, String age, String city, String height, String weight, String role, int page, DefaultCallback<Result<PageList<PersonInfoExt>>> dataCallback) {

    }

    /**
     * Pairs a token with an int type, and the payload is Object.
     */
    @Override
    public void read_all(LifecycleTransformer lifecycleTransformer, String token, int type, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void get_notification_brief(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<NotificationElement>> dataCallback) {

    }

    @Override
    public void get_notification_detail(LifecycleTransformer lifecycleTransformer, String notificationId, DefaultCallback<Result<NotificationDetail>> dataCallback) {

    }

    /**
     * listType and page are both ints, so swapping them still compiles.
     */
    @Override
    public void get_notification_list(LifecycleTransformer lifecycleTransformer, int listType, int page, DefaultCallback<Result<PageList<NotificationHaonan>>> dataCallback) {

    }

    /**
     * All four leading parameters are Strings. Keep that in mind when calling or overriding.
     */
    @Override
    public void report(LifecycleTransformer lifecycleTransformer, String postId, String cid, String reason, String pictureList, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * The PostDetailHaonan payload is a separate type from the PostHaonan rows returned by the
     * list calls.
     */
    @Override
    public void get_detail(LifecycleTransformer lifecycleTransformer, String postId, DefaultCallback<Result<PostDetailHaonan>> dataCallback) {

    }

    @Override
    public void remark_name(LifecycleTransformer lifecycleTransformer, String targetId, String name, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * Takes the same reason and pictureList Strings as report, keyed by userId instead of postId
     * and cid.
     */
    @Override
    public void user_report(LifecycleTransformer lifecycleTransformer, String userId, String reason, String pictureList, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * This is the only method here whose callback is a raw DefaultCallback with no Result type,
     * and versionCode is a String while system and channel are ints.
     */
    @Override
    public void checkUpdate(LifecycleTransformer lifecycleTransformer, String versionCode, int system, int channel, String relateInfo, DefaultCallback callback) {

    }

    /**
     * Five Strings come in a row with no token, unlike saveFeedback, so the argument order must be
     * kept by hand.
     */
    @Override
    public void feedback_save(LifecycleTransformer lifecycleTransformer, String content, String contact, String qq, String wechat, String pictures, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * Takes nothing but the transformer and the callback.
     */
    @Override
    public void logout(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<Object>> dataCallback) {

    }
}
