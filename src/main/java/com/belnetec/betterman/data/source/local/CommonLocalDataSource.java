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
 * Scoped as one instance per injecting component. Because this is a concrete class, it must
 * implement every abstract method of CommonDataSource. Any method added to that interface has to
 * be added here too, or this file stops compiling.
 */
@Singleton
public class CommonLocalDataSource implements CommonDataSource {

    @Override
    public void getToken(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<Token>> dataCallback) {

    }

    @Override
    public void login(LifecycleTransformer lifecycleTransformer, String account, String password, String deviceId, String pushId, int platform, DefaultCallback<Result<UserInfo>> dataCallback) {

    }

    @Override
    public void getLicense(LifecycleTransformer lifecycleTransformer, String pathId, DefaultCallback<Result<String>> dataCallback) {

    }

    @Override
    public void getUserInfoMine(LifecycleTransformer lifecycleTransformer, String token, DefaultCallback<Result<CompanyUserInfo>> dataCallback) {

    }

    @Override
    public void getRemindItems(LifecycleTransformer lifecycleTransformer, String type, DefaultCallback<Result<RemindItems>> dataCallback) {

    }

    @Override
    public void getHomeInfo(LifecycleTransformer lifecycleTransformer, String type, DefaultCallback<Result<HomeInfo>> dataCallback) {

    }

    @Override
    public void graph(LifecycleTransformer lifecycleTransformer, String type, String group, String key, String date, String companyId, DefaultCallback<Result<TjGraph>> dataCallback) {

    }

    @Override
    public void getUserInfoOther(LifecycleTransformer lifecycleTransformer, String token, String memberIds, DefaultCallback<Result<CompanyUserInfo>> dataCallback) {

    }

    @Override
    public void getUserInfoList(LifecycleTransformer lifecycleTransformer, String postionId, int page, String name, int size, DefaultCallback<Result<PageList<CompanyUserInfoRecord>>> dataCallback) {

    }

    @Override
    public void saveProfile(LifecycleTransformer lifecycleTransformer, String userId, String positionId, String phone, String license, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void getChatGroup(LifecycleTransformer lifecycleTransformer, String pathId, DefaultCallback<Result<String>> dataCallback) {

    }

    @Override
    public void update_position(LifecycleTransformer lifecycleTransformer, String groupId, String title, String announcement, String key, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void create_group(LifecycleTransformer lifecycleTransformer, String token, String imId, int type, int status, DefaultCallback<Result<BaseGroup>> dataCallback) {

    }

    @Override
    public void create_topic(LifecycleTransformer lifecycleTransformer, String title, String content, String image, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void update_group(LifecycleTransformer lifecycleTransformer, String groupId, String title, String announcement, int type, int status, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void group_info(LifecycleTransformer lifecycleTransformer, String groupId, String remove_members, DefaultCallback<Result<GroupInfo>> dataCallback) {

    }

    @Override
    public void exit_group(LifecycleTransformer lifecycleTransformer, String groupId, String add_members, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void group_members(LifecycleTransformer lifecycleTransformer, String groupId, String add_members, DefaultCallback<Result<ArrayList<GroupMember>>> dataCallback) {

    }

    @Override
    public void remove_group_member(LifecycleTransformer lifecycleTransformer, String groupId, String add_members, String remove_members, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void get_im_id(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<String>> dataCallback) {

    }

    @Override
    public void get_id_chat(LifecycleTransformer lifecycleTransformer, String pathId, DefaultCallback<Result<IdHaonan>> dataCallback) {

    }

    @Override
    public void my_profile(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<PersonInfoDetail>> dataCallback) {

    }

    /**
     * Birthday is a long, while height, weight, education and income are ints. Changing any of
     * these types changes the override and has to be matched in CommonDataSource.
     */
    @Override
    public void save_profile(LifecycleTransformer lifecycleTransformer, String nickname, String avatar, long birthday, int height, int weight, String city, int education, int income, DefaultCallback<Result<PersonInfo>> dataCallback) {

    }

    @Override
    public void passwordCheck(LifecycleTransformer lifecycleTransformer, String key, String nonce, String value, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void sendCode(LifecycleTransformer lifecycleTransformer, String key, int type, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * This is the first of two regist overloads. Callers choose between them by argument count:
     * this one takes five arguments, the other eight. Both deliver a Result<UserInfo>.
     */
    @Override
    public void regist(LifecycleTransformer lifecycleTransformer, String key, String nonce, String value, String request, DefaultCallback<Result<UserInfo>> dataCallback) {

    }

    /**
     * This is the longer regist overload. It adds id, severity and icon after request. Argument
     * order matters: key, nonce, value and request are all Strings, so swapping them still
     * compiles.
     */
    @Override
    public void regist(LifecycleTransformer lifecycleTransformer, String key, String nonce, String value, String request, String id, int severity, String icon, DefaultCallback<Result<UserInfo>> dataCallback) {

    }

    @Override
    public void saveLicense(LifecycleTransformer lifecycleTransformer, String code, String role, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void updatePwd(LifecycleTransformer lifecycleTransformer, String key, String nonce, String value, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void updatePhone(LifecycleTransformer lifecycleTransformer, String key, String nonce, String value, String request, String id, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void recover_password(LifecycleTransformer lifecycleTransformer, String key, String nonce, String value, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void updatePassword(LifecycleTransformer lifecycleTransformer, String account, String password, String newPassword, String key, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void findPassword(LifecycleTransformer lifecycleTransformer, String account, String code, String password, String key, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void checkCode(LifecycleTransformer lifecycleTransformer, String checkType, String key, int type, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void saveFeedback(LifecycleTransformer lifecycleTransformer, String info, String img, String title, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void friend_list(LifecycleTransformer lifecycleTransformer, int page, String keyword, DefaultCallback<Result<PageList<RelationHaonan>>> dataCallback) {

    }

    /**
     * This is one of two follow_list overloads, selected by parameter list. This one takes a user,
     * a page, a type and a keyword and returns relations. The other takes only an int base and
     * returns posts.
     */
    @Override
    public void follow_list(LifecycleTransformer lifecycleTransformer, String userId, int page, int type, String keyword, DefaultCallback<Result<PageList<RelationHaonan>>> dataCallback) {

    }

    @Override
    public void list_user(LifecycleTransformer lifecycleTransformer, String userId, int base, DefaultCallback<Result<PageList<PostHaonan>>> dataCallback) {

    }

    @Override
    public void block_list(LifecycleTransformer lifecycleTransformer, int type, DefaultCallback<Result<PageList<BlockHaonan>>> dataCallback) {

    }

    /**
     * This is the short follow_list overload. An int plus a callback of a different element type
     * keeps it apart from the four-argument form, so no call can be ambiguous between them.
     */
    @Override
    public void follow_list(LifecycleTransformer lifecycleTransformer, int base, DefaultCallback<Result<PageList<PostHaonan>>> dataCallback) {

    }

    @Override
    public void block_him(LifecycleTransformer lifecycleTransformer, String resourceId, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void hot_list(LifecycleTransformer lifecycleTransformer, int base, DefaultCallback<Result<PageList<PostHaonan>>> dataCallback) {

    }

    @Override
    public void unblock_him(LifecycleTransformer lifecycleTransformer, String resourceId, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void hot_topic(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<List<HotTopicHaonan>>> dataCallback) {

    }

    @Override
    public void hot_users(LifecycleTransformer lifecycleTransformer, int base, DefaultCallback<Result<PageList<HotUserHaonan>>> dataCallback) {

    }

    @Override
    public void topic_list(LifecycleTransformer lifecycleTransformer, String keyword, int page, DefaultCallback<Result<PageList<BottomTopicItem>>> dataCallback) {

    }

    @Override
    public void topic_detail(LifecycleTransformer lifecycleTransformer, String resourceId, DefaultCallback<Result<BottomTopicItem>> dataCallback) {

    }

    @Override
    public void list_by_topic(LifecycleTransformer lifecycleTransformer, String key, int base, DefaultCallback<Result<PageList<PostHaonan>>> dataCallback) {

    }

    /**
     * followUser and the other methods that take a single String id plus a callback all share the
     * same shape. Passing the wrong kind of id still compiles.
     */
    @Override
    public void followUser(LifecycleTransformer lifecycleTransformer, String peer, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void share_list(LifecycleTransformer lifecycleTransformer, String status, int base, DefaultCallback<Result<PageList<LikeHaonan>>> dataCallback) {

    }

    @Override
    public void make_comment(LifecycleTransformer lifecycleTransformer, String status, String content, String prefix, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void my_list(LifecycleTransformer lifecycleTransformer, int base, DefaultCallback<Result<PageList<PostHaonan>>> dataCallback) {

    }

    @Override
    public void view_profile(LifecycleTransformer lifecycleTransformer, String userId, String peer, DefaultCallback<Result<PersonInfoDetail>> dataCallback) {

    }

    @Override
    public void make_post(LifecycleTransformer lifecycleTransformer, String content, String images, String topicId, String location, String type, String status, DefaultCallback<Result<IdHaonan>> dataCallback) {

    }

    @Override
    public void picture_list(LifecycleTransformer lifecycleTransformer, int page, DefaultCallback<Result<PageList<PersonInfoDetailP>>> dataCallback) {

    }

    @Override
    public void delete_post(LifecycleTransformer lifecycleTransformer, String status, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void comment_list(LifecycleTransformer lifecycleTransformer, String postId, int base, String sort, DefaultCallback<Result<PageList<CommentHaonan>>> dataCallback) {

    }

    @Override
    public void search_list_person(LifecycleTransformer lifecycleTransformer, String keyword, String gender, String city, int page, DefaultCallback<Result<PageList<PersonInfoExtPro>>> dataCallback) {

    }

    @Override
    public void change_background(LifecycleTransformer lifecycleTransformer, String imageUrl, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void get_list_person(LifecycleTransformer lifecycleTransformer, String gender, String city, int page, DefaultCallback<Result<PageList<PersonInfoExtPro>>> dataCallback) {

    }

    @Override
    public void comment_replies(LifecycleTransformer lifecycleTransformer, String commentId, int base, DefaultCallback<Result<PageList<CommentHaonan>>> dataCallback) {

    }

    @Override
    public void like_comment(LifecycleTransformer lifecycleTransformer, String comment, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void likePost(LifecycleTransformer lifecycleTransformer, String status, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void like_list(LifecycleTransformer lifecycleTransformer, String postId, int page, DefaultCallback<Result<PageList<LikeHaonan>>> dataCallback) {

    }

    @Override
    public void delete_picture(LifecycleTransformer lifecycleTransformer, String pictureId, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void match_result_person(LifecycleTransformer lifecycleTransformer, String userId, int result, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * The age bounds arrive as Strings, not ints, so their range is not enforced by the type. page
     * stays an int, as in the other paged calls.
     */
    @Override
    public void get_matches(LifecycleTransformer lifecycleTransformer, String gender, String ageFrom, String ageTo, String city, String keyword, int page, DefaultCallback<Result<PageList<PersonInfoExt>>> dataCallback) {

    }

    @Override
    public void read_all(LifecycleTransformer lifecycleTransformer, String id, int severity, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void get_notification_brief(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<NotificationElement>> dataCallback) {

    }

    @Override
    public void get_notification_detail(LifecycleTransformer lifecycleTransformer, String notificationId, DefaultCallback<Result<NotificationDetail>> dataCallback) {

    }

    @Override
    public void get_notification_list(LifecycleTransformer lifecycleTransformer, int base, int id, DefaultCallback<Result<PageList<NotificationHaonan>>> dataCallback) {

    }

    /**
     * All four leading parameters are Strings, and base is a String here rather than the int it is
     * in the paged methods. Keep that difference in mind when calling or overriding.
     */
    @Override
    public void report(LifecycleTransformer lifecycleTransformer, String status, String base, String resourceId, String other, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void get_detail(LifecycleTransformer lifecycleTransformer, String status, DefaultCallback<Result<PostDetailHaonan>> dataCallback) {

    }

    @Override
    public void remark_name(LifecycleTransformer lifecycleTransformer, String account, String name, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void user_report(LifecycleTransformer lifecycleTransformer, String account, String status, String resourceId, DefaultCallback<Result<Object>> dataCallback) {

    }

    /**
     * The callback here is a raw DefaultCallback. Unlike the other methods, this signature fixes
     * no result type, so the compiler does not check what callers receive.
     */
    @Override
    public void checkUpdate(LifecycleTransformer lifecycleTransformer, String packageName, int base, int severity, String versionName, DefaultCallback callback) {

    }

    @Override
    public void feedback_save(LifecycleTransformer lifecycleTransformer, String title, String icon, String produce, String supplier, String adid, DefaultCallback<Result<Object>> dataCallback) {

    }

    @Override
    public void logout(LifecycleTransformer lifecycleTransformer, DefaultCallback<Result<Object>> dataCallback) {

    }
}
