/*
 * Repository that implements CommonDataSource by forwarding every operation to an injected remote
 * CommonDataSource. The operations cover tokens and update checks, sign-in and passwords, profiles
 * and matching, posts, comments, topics, notifications, licenses, statistics graphs and chat
 * groups. Each method passes its arguments, the lifecycle transformer and the callback unchanged
 * and in the same order to the same-named method of mCommonRemoteDataSource. Methods return
 * nothing, so results and errors reach the caller only through the callback. Both sources are set
 * either by Dagger field injection after the no-argument constructor or by the two-argument
 * constructor, and nothing is cached between calls.
 */
package com.belnetec.betterman.data.source;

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
import com.belnetec.betterman.interfaces.DefaultCallback;
import com.belnetec.betterman.util.update.UpdateInfo;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CommonRepository implements CommonDataSource {

    /**
     * Dagger uses this constructor, and it leaves both source fields null. Fields must be injected
     * before any method runs, otherwise every call throws NullPointerException on the remote
     * field. The generated factory performs that injection right after calling this constructor.
     */
    @Inject
    public CommonRepository() {
    }

    /**
     * Every method below reads only this field. Dagger fills it with the CommonDataSource bound
     * under RemoteDataQualifier. It is package-private because Dagger field injection cannot write
     * private fields.
     */
    @RemoteDataQualifier
    @Inject
    CommonDataSource mCommonRemoteDataSource;

    /**
     * Dagger fills this with the CommonDataSource bound under LocalDataQualifier. The generated
     * factory injects it before the remote one, right after construction.
     */
    @LocalDataQualifier
    @Inject
    CommonDataSource mCommonLocalDataSource;

    /**
     * Sets both sources directly, without Dagger. The parameter order is local first and remote
     * second. Swapping the arguments would send every call to the local source, because all
     * methods read only the remote field.
     */
    public CommonRepository(CommonDataSource commonLocalDataSource, CommonDataSource commonRemoteDataSource) {
        mCommonLocalDataSource = commonLocalDataSource;
        mCommonRemoteDataSource = commonRemoteDataSource;
    }

    /**
     * The lifecycle transformer is passed on untouched here and in every method below. Tying the
     * request to a screen's lifecycle is left to the remote source, and the token arrives only in
     * the callback.
     */
    @Override
    public void getToken(LifecycleTransformer lifecycle, DefaultCallback<Result<Token>> callback) {
        mCommonRemoteDataSource.getToken(lifecycle, callback);
    }

    /**
     * versionCode is a String while system and channel are ints. None of them is converted, so a
     * numeric version must already be formatted as a string by the caller.
     */
    @Override
    public void checkUpdate(LifecycleTransformer lifecycle, String versionCode, int system, int channel, String relateInfo, DefaultCallback<Result<UpdateInfo>> callback) {
        mCommonRemoteDataSource.checkUpdate(
                lifecycle,
                versionCode,
                system,
                channel,
                relateInfo,
                callback);
    }

    /**
     * type is an int code forwarded as given, and its meaning is defined by the remote source.
     * checkCode takes the same phone and type plus the received smsCode.
     */
    @Override
    public void sendCode(LifecycleTransformer lifecycle, String phone, int type, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.sendCode(
                lifecycle,
                phone,
                type,
                callback);
    }

    /**
     * smsCode and password are both forwarded along with loginType. Nothing here decides which one
     * a given loginType uses, and nothing here clears the other one.
     */
    @Override
    public void login(LifecycleTransformer lifecycle, String phone, String smsCode, String password, String pushToken, int loginType, DefaultCallback<Result<UserInfo>> callback) {
        mCommonRemoteDataSource.login(
                lifecycle,
                phone,
                smsCode,
                password,
                pushToken,
                loginType,
                callback);
    }

    /**
     * Only verifies a code through the remote source. No result is stored here for a later
     * updatePwd or regist call, so those calls must carry the code themselves.
     */
    @Override
    public void checkCode(LifecycleTransformer lifecycle, String phone, String smsCode, int type, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.checkCode(
                lifecycle,
                phone,
                smsCode,
                type,
                callback);
    }

    /**
     * The argument order is phone, password, code, while regist takes phone, code, password. Both
     * are strings, so a mix-up compiles without error and sends the wrong values.
     */
    @Override
    public void updatePwd(LifecycleTransformer lifecycle, String phone, String password, String code, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.updatePwd(
                lifecycle,
                phone,
                password,
                code,
                callback);
    }

    /**
     * The longest registration form. The three third-party and image arguments go through as
     * given, and a null is not replaced by a default.
     */
    @Override
    public void regist(LifecycleTransformer lifecycle, String phone, String code, String password, String pushToken, String trdCode, int trdType, String headImage, DefaultCallback<Result<UserInfo>> callback) {
        mCommonRemoteDataSource.regist(
                lifecycle,
                phone,
                code,
                password,
                pushToken,
                trdCode,
                trdType,
                headImage,
                callback);
    }

    /**
     * Shorter registration overload without trdCode, trdType or headImage. It forwards to the
     * matching overload on the remote source rather than filling defaults into the longer one.
     */
    @Override
    public void regist(LifecycleTransformer lifecycle, String phone, String code, String password, String pushToken, DefaultCallback<Result<UserInfo>> callback) {
        mCommonRemoteDataSource.regist(
                lifecycle,
                phone,
                code,
                password,
                pushToken,
                callback);
    }

    /**
     * birthday is a long and the other fields are ints or strings, all passed on without range
     * checks. Any validation of height or weight happens after this call.
     */
    @Override
    public void save_profile(LifecycleTransformer lifecycle, String headImg, String name, long birthday, int height, int role, String intro, int weight, int love, DefaultCallback<Result<PersonInfo>> callback) {
        mCommonRemoteDataSource.save_profile(
                lifecycle,
                headImg,
                name,
                birthday,
                height,
                role,
                intro,
                weight,
                love,
                callback);
    }

    /**
     * Carries the same three kinds of value as updatePwd, in phone, code, password order, but
     * calls a different remote operation.
     */
    @Override
    public void recover_password(LifecycleTransformer lifecycle, String phone_number, String sms_code, String new_password, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.recover_password(
                lifecycle,
                phone_number,
                sms_code,
                new_password,
                callback);
    }

    /**
     * Coordinates are strings here and in make_post. They are not parsed or
     * checked, so their format is decided by the remote source.
     */
    @Override
    public void update_position(LifecycleTransformer lifecycle, String lng, String lat, String province, String city, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.update_position(
                lifecycle,
                lng,
                lat,
                province,
                city,
                callback);
    }

    /**
     * The filters are strings and page is passed through as given. Paging starts wherever the
     * remote source defines it.
     */
    @Override
    public void get_matches(LifecycleTransformer lifecycle, String age, String city, String height, String weight, String role, int page, DefaultCallback<Result<PageList<PersonInfoExt>>> callback) {
        mCommonRemoteDataSource.get_matches(
                lifecycle,
                age,
                city,
                height,
                weight,
                role,
                page,
                callback);
    }

    /**
     * lng and lat are unparsed strings, as in update_position. page goes through as given, so a
     * page of 1 reaches the remote source as 1 with no zero-based shift.
     */
    @Override
    public void get_list_person(LifecycleTransformer lifecycle, String lng, String lat, int page, DefaultCallback<Result<PageList<PersonInfoExtPro>>> callback) {
        mCommonRemoteDataSource.get_list_person(
                lifecycle,
                lng,
                lat,
                page,
                callback);
    }

    /**
     * keyword comes before the coordinates. An empty keyword is forwarded like any other value,
     * and no fallback to get_list_person happens here.
     */
    @Override
    public void search_list_person(LifecycleTransformer lifecycle, String keyword, String lng, String lat, int page, DefaultCallback<Result<PageList<PersonInfoExtPro>>> callback) {
        mCommonRemoteDataSource.search_list_person(
                lifecycle,
                keyword,
                lng,
                lat,
                page,
                callback);
    }

    /**
     * result is an int forwarded as given, and its codes are defined by the remote source.
     */
    @Override
    public void match_result_person(LifecycleTransformer lifecycle, String userId, int result, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.match_result_person(
                lifecycle,
                userId,
                result,
                callback);
    }

    /**
     * gps is a single string rather than the lng and lat pair used elsewhere, so the caller must
     * build it in the remote source's format.
     */
    @Override
    public void view_profile(LifecycleTransformer lifecycle, String userId, String gps, DefaultCallback<Result<PersonInfoDetail>> callback) {
        mCommonRemoteDataSource.view_profile(
                lifecycle,
                userId,
                gps,
                callback);
    }

    /**
     * Returns the same PersonInfoDetail type as view_profile but takes no user id. Which user is
     * meant is decided by the remote source.
     */
    @Override
    public void my_profile(LifecycleTransformer lifecycle, DefaultCallback<Result<PersonInfoDetail>> callback) {
        mCommonRemoteDataSource.my_profile(
                lifecycle,
                callback);
    }

    /**
     * Only the url string is forwarded. This method uploads no image data.
     */
    @Override
    public void change_background(LifecycleTransformer lifecycle, String url, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.change_background(
                lifecycle,
                url,
                callback);
    }

    /**
     * A paged photo list with no user argument. Paging follows the remote source's convention.
     */
    @Override
    public void picture_list(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<PersonInfoDetailP>>> callback) {
        mCommonRemoteDataSource.picture_list(
                lifecycle,
                page,
                callback);
    }

    /**
     * Pages of blocked users. Entries added by block_him or removed by unblock_him appear here
     * only through the remote source.
     */
    @Override
    public void block_list(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<BlockHaonan>>> callback) {
        mCommonRemoteDataSource.block_list(
                lifecycle,
                page,
                callback);
    }

    /**
     * pictures is one string, so several images must be joined by the caller into the form the
     * remote source expects. contact, qq and wechat are separate fields and are not merged.
     */
    @Override
    public void feedback_save(LifecycleTransformer lifecycle, String content, String contact, String qq, String wechat, String pictures, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.feedback_save(
                lifecycle,
                content,
                contact,
                qq,
                wechat,
                pictures,
                callback);
    }

    /**
     * targetId comes before name. Both are strings, so swapping them still compiles.
     */
    @Override
    public void remark_name(LifecycleTransformer lifecycle, String targetId, String name, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.remark_name(
                lifecycle,
                targetId,
                name,
                callback);
    }

    /**
     * Takes the same single user_id as block_him and differs only in the remote operation it
     * calls.
     */
    @Override
    public void unblock_him(LifecycleTransformer lifecycle, String user_id, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.unblock_him(
                lifecycle,
                user_id,
                callback);
    }

    /**
     * One call per user. Whether a repeated call changes anything is decided by the remote source.
     */
    @Override
    public void block_him(LifecycleTransformer lifecycle, String user_id, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.block_him(
                lifecycle,
                user_id,
                callback);
    }

    /**
     * photo_id is forwarded as given and is not checked against picture_list results.
     */
    @Override
    public void delete_picture(LifecycleTransformer lifecycle, String photo_id, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.delete_picture(
                lifecycle,
                photo_id,
                callback);
    }

    /**
     * Yields an IdHaonan for the given user id, as make_post does for a new post.
     */
    @Override
    public void get_id_chat(LifecycleTransformer lifecycle, String user_id, DefaultCallback<Result<IdHaonan>> callback) {
        mCommonRemoteDataSource.get_id_chat(
                lifecycle,
                user_id,
                callback);
    }

    /**
     * resourceList, topic and shareId are single strings. An absent topic or share is whatever
     * value the caller passes, because no defaulting happens here.
     */
    @Override
    public void make_post(LifecycleTransformer lifecycle, String gpsLng, String gpsLat, String content, String resourceList,String topic,String shareId, DefaultCallback<Result<IdHaonan>> callback) {
        mCommonRemoteDataSource.make_post(
                lifecycle,
                gpsLng,
                gpsLat,
                content,
                resourceList,
                topic,
                shareId,
                callback);
    }

    /**
     * Has the same PageList<PostHaonan> result as list_user, hot_list and list_by_topic. This one
     * takes no target user.
     */
    @Override
    public void my_list(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        mCommonRemoteDataSource.my_list(
                lifecycle,
                page,
                callback);
    }

    /**
     * target_user_id comes before page.
     */
    @Override
    public void list_user(LifecycleTransformer lifecycle, String target_user_id, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        mCommonRemoteDataSource.list_user(
                lifecycle,
                target_user_id,
                page,
                callback);
    }

    /**
     * Paged post list with no filter argument.
     */
    @Override
    public void hot_list(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        mCommonRemoteDataSource.hot_list(
                lifecycle,
                page,
                callback);
    }

    /**
     * Page-only overload returning posts. The overload taking userId, type and key returns
     * relations instead, so the two differ in arguments and in result type.
     */
    @Override
    public void follow_list(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        mCommonRemoteDataSource.follow_list(
                lifecycle,
                page,
                callback);
    }

    /**
     * Paged list whose result type, HotUserHaonan, differs from the post listings.
     */
    @Override
    public void hot_users(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<HotUserHaonan>>> callback) {
        mCommonRemoteDataSource.hot_users(
                lifecycle,
                page,
                callback);
    }

    /**
     * Unlike the other list calls, this takes no page and returns a plain List rather than a
     * PageList.
     */
    @Override
    public void hot_topic(LifecycleTransformer lifecycle, DefaultCallback<Result<List<HotTopicHaonan>>> callback) {
        mCommonRemoteDataSource.hot_topic(lifecycle, callback);
    }

    /**
     * One call per user id. Whether calling again undoes the follow is decided by the remote
     * source.
     */
    @Override
    public void followUser(LifecycleTransformer lifecycle, String userID, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.followUser(
                lifecycle,
                userID,
                callback);
    }

    /**
     * Takes a post id. The comment counterpart is like_comment.
     */
    @Override
    public void likePost(LifecycleTransformer lifecycle, String postId, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.likePost(
                lifecycle,
                postId,
                callback);
    }

    /**
     * Relation overload of follow_list.
     */
    @Override
    public void follow_list(LifecycleTransformer lifecycle, String userId, int type, int page, String key, DefaultCallback<Result<PageList<RelationHaonan>>> callback) {
        mCommonRemoteDataSource.follow_list(
                lifecycle,
                userId,
                type,
                page,
                key,
                callback);
    }

    /**
     * page comes before key here. The relation overload of follow_list also puts page before key,
     * after userId and type.
     */
    @Override
    public void friend_list(LifecycleTransformer lifecycle, int page, String key, DefaultCallback<Result<PageList<RelationHaonan>>> callback) {
        mCommonRemoteDataSource.friend_list(
                lifecycle,
                page,
                key,
                callback);
    }

    /**
     * Fetches one post by id. The comment list is a separate call, comment_list.
     */
    @Override
    public void get_detail(LifecycleTransformer lifecycle, String postId, DefaultCallback<Result<PostDetailHaonan>> callback) {
        mCommonRemoteDataSource.get_detail(
                lifecycle,
                postId,
                callback);
    }

    /**
     * Returns a single BottomTopicItem, the element type of topic_list pages.
     */
    @Override
    public void topic_detail(LifecycleTransformer lifecycle, String topic_id, DefaultCallback<Result<BottomTopicItem>> callback) {
        mCommonRemoteDataSource.topic_detail(
                lifecycle,
                topic_id,
                callback);
    }

    /**
     * topic_id comes before page. The posts share the result type of the other post listings.
     */
    @Override
    public void list_by_topic(LifecycleTransformer lifecycle, String topic_id, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        mCommonRemoteDataSource.list_by_topic(
                lifecycle,
                topic_id,
                page,
                callback);
    }

    /**
     * name acts as the filter string and is forwarded as given, including when it is empty.
     */
    @Override
    public void topic_list(LifecycleTransformer lifecycle, String name, int page, DefaultCallback<Result<PageList<BottomTopicItem>>> callback) {
        mCommonRemoteDataSource.topic_list(
                lifecycle,
                name,
                page,
                callback);
    }

    /**
     * firstId is forwarded alongside page without interpretation. How it bounds the returned
     * comments is up to the remote source.
     */
    @Override
    public void comment_list(LifecycleTransformer lifecycle, String postId, int page, String firstId, DefaultCallback<Result<PageList<CommentHaonan>>> callback) {
        mCommonRemoteDataSource.comment_list(
                lifecycle,
                postId,
                page,
                firstId,
                callback);
    }

    /**
     * comment_id sits between post_id and content and is not checked against post_id here.
     */
    @Override
    public void make_comment(LifecycleTransformer lifecycle, String post_id, String comment_id, String content, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.make_comment(
                lifecycle,
                post_id,
                comment_id,
                content,
                callback);
    }

    /**
     * Pages of likes on one post, with postId before page.
     */
    @Override
    public void like_list(LifecycleTransformer lifecycle, String postId, int page, DefaultCallback<Result<PageList<LikeHaonan>>> callback) {
        mCommonRemoteDataSource.like_list(
                lifecycle,
                postId,
                page,
                callback);
    }

    /**
     * Takes only a comment id.
     */
    @Override
    public void like_comment(LifecycleTransformer lifecycle, String commentId, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.like_comment(
                lifecycle,
                commentId,
                callback);
    }

    /**
     * Returns LikeHaonan pages just as like_list does. The two differ only in the remote operation
     * called.
     */
    @Override
    public void share_list(LifecycleTransformer lifecycle, String postId, int page, DefaultCallback<Result<PageList<LikeHaonan>>> callback) {
        mCommonRemoteDataSource.share_list(
                lifecycle,
                postId,
                page,
                callback);
    }

    /**
     * Replies are paged per comment with the same CommentHaonan type as comment_list, but without
     * a firstId.
     */
    @Override
    public void comment_replies(LifecycleTransformer lifecycle, String commentId, int page, DefaultCallback<Result<PageList<CommentHaonan>>> callback) {
        mCommonRemoteDataSource.comment_replies(
                lifecycle,
                commentId,
                page,
                callback);
    }

    /**
     * report and user_report below are separate remote
     * operations and are not merged here.
     */
    @Override
    public void report(LifecycleTransformer lifecycle, String postId, String cid, String reason, String pictureList, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.report(
                lifecycle,
                postId,
                cid,
                reason,
                pictureList,
                callback);
    }

    /**
     * name, description and icon_url are forwarded as given. icon_url is a string, so any image
     * must already be uploaded by the caller.
     */
    @Override
    public void create_topic(LifecycleTransformer lifecycle, String name, String description, String icon_url, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.create_topic(
                lifecycle,
                name,
                description,
                icon_url,
                callback);
    }

    /**
     * listType is an int forwarded as given, and which notifications it selects is defined by the
     * remote source.
     */
    @Override
    public void get_notification_list(LifecycleTransformer lifecycle, int listType, int page, DefaultCallback<Result<PageList<NotificationHaonan>>> callback) {
        mCommonRemoteDataSource.get_notification_list(
                lifecycle,
                listType,
                page,
                callback);
    }

    /**
     * Only notifies the remote source. The repository holds no session data, so nothing is cleared
     * here.
     */
    @Override
    public void logout(LifecycleTransformer lifecycle, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.logout(
                lifecycle,
                callback);
    }

    /**
     * The identifier comes back as a plain String inside the Result.
     */
    @Override
    public void get_im_id(LifecycleTransformer lifecycle, DefaultCallback<Result<String>> callback) {
        mCommonRemoteDataSource.get_im_id(
                lifecycle,
                callback);
    }

    /**
     * Takes no arguments besides lifecycle and callback, while get_notification_detail takes an
     * id.
     */
    @Override
    public void get_notification_brief(LifecycleTransformer lifecycle, DefaultCallback<Result<NotificationElement>> callback) {
        mCommonRemoteDataSource.get_notification_brief(
                lifecycle,
                callback);
    }

    /**
     * id is forwarded as given.
     */
    @Override
    public void get_notification_detail(LifecycleTransformer lifecycle, String id, DefaultCallback<Result<NotificationDetail>> callback) {
        mCommonRemoteDataSource.get_notification_detail(
                lifecycle,
                id,
                callback);
    }

    /**
     * postId is forwarded as given. Lists fetched earlier are not updated here.
     */
    @Override
    public void delete_post(LifecycleTransformer lifecycle, String postId, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.delete_post(
                lifecycle,
                postId,
                callback);
    }

    /**
     * pictureList is one string, as in report. The user-level report takes no comment id.
     */
    @Override
    public void user_report(LifecycleTransformer lifecycle, String userId, String reason, String pictureList, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.user_report(
                lifecycle,
                userId,
                reason,
                pictureList,
                callback);
    }

    /**
     * From here on, each method takes an explicit token string right after the lifecycle. The
     * repository neither stores nor supplies it, so callers must pass it every time.
     */
    @Override
    public void getHomeInfo(LifecycleTransformer lifecycle, String token, DefaultCallback<Result<HomeInfo>> callback) {
        mCommonRemoteDataSource.getHomeInfo(
                lifecycle,
                token,
                callback);
    }

    /**
     * A different operation from save_profile. It takes token and sn and returns Result<Object>
     * instead of PersonInfo.
     */
    @Override
    public void saveProfile(LifecycleTransformer lifecycle, String token, String sn, String name, String headImg, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.saveProfile(
                lifecycle,
                token,
                sn,
                name,
                headImg,
                callback);
    }

    /**
     * Checks phone and password through the remote source. No result is kept for a later
     * updatePhone or updatePassword call.
     */
    @Override
    public void passwordCheck(LifecycleTransformer lifecycle, String token, String phone, String password, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.passwordCheck(
                lifecycle,
                token,
                phone,
                password,
                callback);
    }

    /**
     * Both the current and the new phone number are sent, together with the password and a code.
     * All of these are forwarded without comparison or checks.
     */
    @Override
    public void updatePhone(LifecycleTransformer lifecycle, String token, String orignPhone, String password, String code, String newPhone, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.updatePhone(
                lifecycle,
                token,
                orignPhone,
                password,
                code,
                newPhone,
                callback);
    }

    /**
     * The current and new password are both forwarded. They are not compared here, so equal values
     * still reach the remote source.
     */
    @Override
    public void updatePassword(LifecycleTransformer lifecycle, String token, String phone, String password, String newPassword, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.updatePassword(
                lifecycle,
                token,
                phone,
                password,
                newPassword,
                callback);
    }

    /**
     * The token-taking counterpart to recover_password. Its argument order is phone, password,
     * code.
     */
    @Override
    public void findPassword(LifecycleTransformer lifecycle, String token, String phone, String password, String code, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.findPassword(
                lifecycle,
                token,
                phone,
                password,
                code,
                callback);
    }

    /**
     * Returns RemindItems for the given token.
     */
    @Override
    public void getRemindItems(LifecycleTransformer lifecycle, String token, DefaultCallback<Result<RemindItems>> callback) {
        mCommonRemoteDataSource.getRemindItems(
                lifecycle,
                token,
                callback);
    }

    /**
     * Sends the license as a url string. getLicense returns a String.
     */
    @Override
    public void saveLicense(LifecycleTransformer lifecycle, String token, String url, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.saveLicense(
                lifecycle,
                token,
                url,
                callback);
    }

    /**
     * The license arrives as a plain String inside the Result.
     */
    @Override
    public void getLicense(LifecycleTransformer lifecycle, String token, DefaultCallback<Result<String>> callback) {
        mCommonRemoteDataSource.getLicense(
                lifecycle,
                token,
                callback);
    }

    /**
     * targetId selects the other user, while getUserInfoMine takes only the token. Both return
     * CompanyUserInfo.
     */
    @Override
    public void getUserInfoOther(LifecycleTransformer lifecycle, String token, String targetId, DefaultCallback<Result<CompanyUserInfo>> callback) {
        mCommonRemoteDataSource.getUserInfoOther(
                lifecycle,
                token,
                targetId,
                callback);
    }

    /**
     * Same result type as getUserInfoOther, with no target id.
     */
    @Override
    public void getUserInfoMine(LifecycleTransformer lifecycle, String token, DefaultCallback<Result<CompanyUserInfo>> callback) {
        mCommonRemoteDataSource.getUserInfoMine(
                lifecycle,
                token,
                callback);
    }

    /**
     * Argument order is type, id, page. Both ints sit around the id string, so take
     * care when reordering.
     */
    @Override
    public void getUserInfoList(LifecycleTransformer lifecycle, String token, int type, String id, int page, DefaultCallback<Result<PageList<CompanyUserInfoRecord>>> callback) {
        mCommonRemoteDataSource.getUserInfoList(
                lifecycle,
                token,
                type,
                id,
                page,
                callback);
    }

    /**
     * The group comes back as a plain String inside the Result.
     */
    @Override
    public void getChatGroup(LifecycleTransformer lifecycle, String token, DefaultCallback<Result<String>> callback) {
        mCommonRemoteDataSource.getChatGroup(
                lifecycle,
                token,
                callback);
    }

    /**
     * A shorter, token-based feedback call. It carries only content and pictures, with none of the
     * contact fields of feedback_save.
     */
    @Override
    public void saveFeedback(LifecycleTransformer lifecycle, String token, String content, String pictures, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.saveFeedback(
                lifecycle,
                token,
                content,
                pictures,
                callback);
    }

    /**
     * All five values are strings passed through as given. Their format is fixed by the remote
     * source.
     */
    @Override
    public void graph(LifecycleTransformer lifecycle, String token, String phone, String source, String local, String timeType, DefaultCallback<Result<TjGraph>> callback) {
        mCommonRemoteDataSource.graph(
                lifecycle,
                token,
                phone,
                source,
                local,
                timeType,
                callback);
    }

    /**
     * The result is an ArrayList rather than a PageList, so there is no page argument.
     */
    @Override
    public void group_members(LifecycleTransformer lifecycle, String token, String group_id, DefaultCallback<Result<ArrayList<GroupMember>>> callback) {
        mCommonRemoteDataSource.group_members(lifecycle,
                                              token,
                                              group_id,
                                              callback);
    }

    /**
     * isTop and noNotify are ints forwarded as given. No conversion from booleans happens here.
     */
    @Override
    public void create_group(LifecycleTransformer lifecycle, String token, String name, int isTop, int noNotify, DefaultCallback<Result<BaseGroup>> callback) {
        mCommonRemoteDataSource.create_group(lifecycle,
                                             token,
                                             name,
                                             isTop,
                                             noNotify,
                                             callback);
    }

    /**
     * Forwards name, isTop and noNotify on every call along with group_id. Current values are not
     * read or merged here, so the caller must pass all three.
     */
    @Override
    public void update_group(LifecycleTransformer lifecycle, String token, String group_id, String name, int isTop, int noNotify, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.update_group(lifecycle,
                                             token,
                                             group_id,
                                             name,
                                             isTop,
                                             noNotify,
                                             callback);
    }

    /**
     * Fetches one group's GroupInfo. Its member list is a separate call, group_members.
     */
    @Override
    public void group_info(LifecycleTransformer lifecycle, String token, String group_id, DefaultCallback<Result<GroupInfo>> callback) {
        mCommonRemoteDataSource.group_info(lifecycle,
                                           token,
                                           group_id,
                                           callback);
    }

    /**
     * Takes group_id right after the token, like the other group calls.
     */
    @Override
    public void exit_group(LifecycleTransformer lifecycle, String token, String group_id, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.exit_group(lifecycle,
                                           token,
                                           group_id,
                                           callback);
    }

    /**
     * type is an int forwarded as given. No group or item id is passed.
     */
    @Override
    public void read_all(LifecycleTransformer lifecycle, String token, int type, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.read_all(lifecycle,
                                         token,
                                         type,
                                         callback);
    }

    /**
     * memberId is a single string, and any joining of several ids must be done by the caller.
     * group_id is passed last, unlike the other group methods, which take
     * it right after the token.
     */
    @Override
    public void remove_group_member(LifecycleTransformer lifecycle, String token, String memberId, String group_id, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.remove_group_member(lifecycle,
                                                    token,
                                                    memberId,
                                                    group_id,
                                                    callback);
    }
}
