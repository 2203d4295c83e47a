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

/**
 * Singleton facade over two CommonDataSource implementations. Every method forwards its arguments
 * unchanged to the remote source, and the local source is never read here. Nothing is cached, so
 * each call is a separate request whose result reaches the caller only through its callback.
 */
@Singleton
public class CommonRepository implements CommonDataSource {

    /**
     * Dagger builds the repository through this constructor and then fills both fields by member
     * injection. Until that injection finishes both sources are null, and any call would throw
     * NullPointerException.
     */
    @Inject
    public CommonRepository() {
    }

    /**
     * Every operation depends on this field. If it is replaced or left unset, every method fails.
     */
    @RemoteDataQualifier
    @Inject
    CommonDataSource mCommonRemoteDataSource;

    /**
     * Injected for symmetry with the remote source but never used by any method here. Reading from
     * it would change where data comes from for every caller.
     */
    @LocalDataQualifier
    @Inject
    CommonDataSource mCommonLocalDataSource;

    /**
     * Sets both sources directly without Dagger, so the repository can be built with substitute
     * sources. Argument order is local first, then remote; swapping them would silently route
     * every call to the local source.
     */
    public CommonRepository(CommonDataSource commonLocalDataSource, CommonDataSource commonRemoteDataSource) {
        mCommonLocalDataSource = commonLocalDataSource;
        mCommonRemoteDataSource = commonRemoteDataSource;
    }

    /**
     * The lifecycle transformer is handed down as is in this and every other method. The
     * repository never applies it itself.
     */
    @Override
    public void getToken(LifecycleTransformer lifecycle, DefaultCallback<Result<Token>> callback) {
        mCommonRemoteDataSource.getToken(lifecycle, callback);
    }

    @Override
    public void checkUpdate(LifecycleTransformer lifecycle, String versionName, int version, int position, String channel, DefaultCallback<Result<UpdateInfo>> callback) {
        mCommonRemoteDataSource.checkUpdate(
                lifecycle,
                versionName,
                version,
                position,
                channel,
                callback);
    }

    @Override
    public void sendCode(LifecycleTransformer lifecycle, String phone, int isvalidate, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.sendCode(
                lifecycle,
                phone,
                isvalidate,
                callback);
    }

    @Override
    public void login(LifecycleTransformer lifecycle, String phone, String smsCode, String password, String verify, int isSmsCode, DefaultCallback<Result<UserInfo>> callback) {
        mCommonRemoteDataSource.login(
                lifecycle,
                phone,
                smsCode,
                password,
                verify,
                isSmsCode,
                callback);
    }

    @Override
    public void checkCode(LifecycleTransformer lifecycle, String phone, String smsCode, int isvalidate, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.checkCode(
                lifecycle,
                phone,
                smsCode,
                isvalidate,
                callback);
    }

    @Override
    public void updatePwd(LifecycleTransformer lifecycle, String phone, String verify, String newPwd, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.updatePwd(
                lifecycle,
                phone,
                verify,
                newPwd,
                callback);
    }

    @Override
    public void regist(LifecycleTransformer lifecycle, String phone, String password, String smsCode, String verify, String loginCode, int agree, String shareCode, DefaultCallback<Result<UserInfo>> callback) {
        mCommonRemoteDataSource.regist(
                lifecycle,
                phone,
                password,
                smsCode,
                verify,
                loginCode,
                agree,
                shareCode,
                callback);
    }

    /**
     * Shorter registration overload without loginCode, agree or shareCode. It forwards to the
     * matching overload on the remote source rather than filling defaults into the longer one.
     */
    @Override
    public void regist(LifecycleTransformer lifecycle, String phone, String password, String smsCode, String verify, DefaultCallback<Result<UserInfo>> callback) {
        mCommonRemoteDataSource.regist(
                lifecycle,
                phone,
                password,
                smsCode,
                verify,
                callback);
    }

    /**
     * birthday is a long and the other fields are ints or strings, all passed on without range
     * checks. Any validation of height, weight or sex happens after this call.
     */
    @Override
    public void save_profile(LifecycleTransformer lifecycle, String token, String nickname, long birthday, int height, int weight, String about, int phone_is_public, int sex, DefaultCallback<Result<PersonInfo>> callback) {
        mCommonRemoteDataSource.save_profile(
                lifecycle,
                token,
                nickname,
                birthday,
                height,
                weight,
                about,
                phone_is_public,
                sex,
                callback);
    }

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
     * Coordinates are strings here and in get_matches and make_post. They are not parsed or
     * checked, so their format is decided by the remote source.
     */
    @Override
    public void update_position(LifecycleTransformer lifecycle, String token, String my_user_id, String latitude, String longitude, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.update_position(
                lifecycle,
                token,
                my_user_id,
                latitude,
                longitude,
                callback);
    }

    /**
     * distance is also a string and page is passed through as given. Paging starts wherever the
     * remote source defines it.
     */
    @Override
    public void get_matches(LifecycleTransformer lifecycle, String my_user_id, String token, String latitude, String longitude, String distance, int page, DefaultCallback<Result<PageList<PersonInfoExt>>> callback) {
        mCommonRemoteDataSource.get_matches(
                lifecycle,
                my_user_id,
                token,
                latitude,
                longitude,
                distance,
                page,
                callback);
    }

    @Override
    public void get_list_person(LifecycleTransformer lifecycle, String token, String city, int page, DefaultCallback<Result<PageList<PersonInfoExtPro>>> callback) {
        mCommonRemoteDataSource.get_list_person(
                lifecycle,
                token,
                city,
                page,
                callback);
    }

    @Override
    public void search_list_person(LifecycleTransformer lifecycle, String token, String city, String keyword, int page, DefaultCallback<Result<PageList<PersonInfoExtPro>>> callback) {
        mCommonRemoteDataSource.search_list_person(
                lifecycle,
                token,
                city,
                keyword,
                page,
                callback);
    }

    @Override
    public void match_result_person(LifecycleTransformer lifecycle, String my_user_id, int which, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.match_result_person(
                lifecycle,
                my_user_id,
                which,
                callback);
    }

    @Override
    public void view_profile(LifecycleTransformer lifecycle, String token, String personId, DefaultCallback<Result<PersonInfoDetail>> callback) {
        mCommonRemoteDataSource.view_profile(
                lifecycle,
                token,
                personId,
                callback);
    }

    /**
     * Takes no token or user id, unlike view_profile. Which profile is returned depends only on
     * the remote source's own state.
     */
    @Override
    public void my_profile(LifecycleTransformer lifecycle, DefaultCallback<Result<PersonInfoDetail>> callback) {
        mCommonRemoteDataSource.my_profile(
                lifecycle,
                callback);
    }

    @Override
    public void change_background(LifecycleTransformer lifecycle, String filePath, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.change_background(
                lifecycle,
                filePath,
                callback);
    }

    @Override
    public void picture_list(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<PersonInfoDetailP>>> callback) {
        mCommonRemoteDataSource.picture_list(
                lifecycle,
                page,
                callback);
    }

    @Override
    public void block_list(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<BlockHaonan>>> callback) {
        mCommonRemoteDataSource.block_list(
                lifecycle,
                page,
                callback);
    }

    @Override
    public void feedback_save(LifecycleTransformer lifecycle, String token, String my_user_id, String content, String contact_way, String image_urls, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.feedback_save(
                lifecycle,
                token,
                my_user_id,
                content,
                contact_way,
                image_urls,
                callback);
    }

    @Override
    public void remark_name(LifecycleTransformer lifecycle, String targetId, String name, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.remark_name(
                lifecycle,
                targetId,
                name,
                callback);
    }

    @Override
    public void unblock_him(LifecycleTransformer lifecycle, String user_id, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.unblock_him(
                lifecycle,
                user_id,
                callback);
    }

    @Override
    public void block_him(LifecycleTransformer lifecycle, String user_id, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.block_him(
                lifecycle,
                user_id,
                callback);
    }

    @Override
    public void delete_picture(LifecycleTransformer lifecycle, String photo_id, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.delete_picture(
                lifecycle,
                photo_id,
                callback);
    }

    @Override
    public void get_id_chat(LifecycleTransformer lifecycle, String user_id, DefaultCallback<Result<IdHaonan>> callback) {
        mCommonRemoteDataSource.get_id_chat(
                lifecycle,
                user_id,
                callback);
    }

    @Override
    public void make_post(LifecycleTransformer lifecycle, String text, String topic_ids, String pics, String address,String lat,String lng, DefaultCallback<Result<IdHaonan>> callback) {
        mCommonRemoteDataSource.make_post(
                lifecycle,
                text,
                topic_ids,
                pics,
                address,
                lat,
                lng,
                callback);
    }

    @Override
    public void my_list(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        mCommonRemoteDataSource.my_list(
                lifecycle,
                page,
                callback);
    }

    @Override
    public void list_user(LifecycleTransformer lifecycle, String target_user_id, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        mCommonRemoteDataSource.list_user(
                lifecycle,
                target_user_id,
                page,
                callback);
    }

    @Override
    public void hot_list(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        mCommonRemoteDataSource.hot_list(
                lifecycle,
                page,
                callback);
    }

    /**
     * Page-only overload returning posts. The overload taking token, perPage and userId returns
     * relations instead, so the two differ in arguments and in result type.
     */
    @Override
    public void follow_list(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        mCommonRemoteDataSource.follow_list(
                lifecycle,
                page,
                callback);
    }

    @Override
    public void hot_users(LifecycleTransformer lifecycle, int page, DefaultCallback<Result<PageList<HotUserHaonan>>> callback) {
        mCommonRemoteDataSource.hot_users(
                lifecycle,
                page,
                callback);
    }

    /**
     * Not paged: the whole topic list arrives as a plain List, not a PageList.
     */
    @Override
    public void hot_topic(LifecycleTransformer lifecycle, DefaultCallback<Result<List<HotTopicHaonan>>> callback) {
        mCommonRemoteDataSource.hot_topic(lifecycle, callback);
    }

    @Override
    public void followUser(LifecycleTransformer lifecycle, String userID, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.followUser(
                lifecycle,
                userID,
                callback);
    }

    @Override
    public void likePost(LifecycleTransformer lifecycle, String postId, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.likePost(
                lifecycle,
                postId,
                callback);
    }

    /**
     * Relation overload of follow_list. perPage is caller-supplied here, while the page-only
     * overloads leave page size to the remote source.
     */
    @Override
    public void follow_list(LifecycleTransformer lifecycle, String token, int page, int perPage, String userId, DefaultCallback<Result<PageList<RelationHaonan>>> callback) {
        mCommonRemoteDataSource.follow_list(
                lifecycle,
                token,
                page,
                perPage,
                userId,
                callback);
    }

    @Override
    public void friend_list(LifecycleTransformer lifecycle, int page, String userId, DefaultCallback<Result<PageList<RelationHaonan>>> callback) {
        mCommonRemoteDataSource.friend_list(
                lifecycle,
                page,
                userId,
                callback);
    }

    @Override
    public void get_detail(LifecycleTransformer lifecycle, String postId, DefaultCallback<Result<PostDetailHaonan>> callback) {
        mCommonRemoteDataSource.get_detail(
                lifecycle,
                postId,
                callback);
    }

    @Override
    public void topic_detail(LifecycleTransformer lifecycle, String topic_id, DefaultCallback<Result<BottomTopicItem>> callback) {
        mCommonRemoteDataSource.topic_detail(
                lifecycle,
                topic_id,
                callback);
    }

    @Override
    public void list_by_topic(LifecycleTransformer lifecycle, String topic_id, int page, DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        mCommonRemoteDataSource.list_by_topic(
                lifecycle,
                topic_id,
                page,
                callback);
    }

    @Override
    public void topic_list(LifecycleTransformer lifecycle, String name, int page, DefaultCallback<Result<PageList<BottomTopicItem>>> callback) {
        mCommonRemoteDataSource.topic_list(
                lifecycle,
                name,
                page,
                callback);
    }

    /**
     * tsAgo is forwarded alongside page without interpretation. How it bounds the returned
     * comments is up to the remote source.
     */
    @Override
    public void comment_list(LifecycleTransformer lifecycle, String postId, int page, String tsAgo, DefaultCallback<Result<PageList<CommentHaonan>>> callback) {
        mCommonRemoteDataSource.comment_list(
                lifecycle,
                postId,
                page,
                tsAgo,
                callback);
    }

    @Override
    public void make_comment(LifecycleTransformer lifecycle, String post_id, String comment_id, String content, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.make_comment(
                lifecycle,
                post_id,
                comment_id,
                content,
                callback);
    }

    @Override
    public void like_list(LifecycleTransformer lifecycle, String postId, int page, DefaultCallback<Result<PageList<LikeHaonan>>> callback) {
        mCommonRemoteDataSource.like_list(
                lifecycle,
                postId,
                page,
                callback);
    }

    @Override
    public void like_comment(LifecycleTransformer lifecycle, String commentId, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.like_comment(
                lifecycle,
                commentId,
                callback);
    }

    @Override
    public void share_list(LifecycleTransformer lifecycle, String postId, int page, DefaultCallback<Result<PageList<LikeHaonan>>> callback) {
        mCommonRemoteDataSource.share_list(
                lifecycle,
                postId,
                page,
                callback);
    }

    /**
     * The parameter is named postId but is used for comment replies. It is forwarded under the
     * same position to the remote call.
     */
    @Override
    public void comment_replies(LifecycleTransformer lifecycle, String postId, int page, DefaultCallback<Result<PageList<CommentHaonan>>> callback) {
        mCommonRemoteDataSource.comment_replies(
                lifecycle,
                postId,
                page,
                callback);
    }

    /**
     * report takes a token, while user_report below does not. The two are separate remote
     * operations and are not merged here.
     */
    @Override
    public void report(LifecycleTransformer lifecycle, String token, String he_id, String subject, String description, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.report(
                lifecycle,
                token,
                he_id,
                subject,
                description,
                callback);
    }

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
     * Paged with an explicit perPage, like the relation follow_list and getUserInfoList.
     */
    @Override
    public void get_notification_list(LifecycleTransformer lifecycle, int page, int perPage, DefaultCallback<Result<PageList<NotificationHaonan>>> callback) {
        mCommonRemoteDataSource.get_notification_list(
                lifecycle,
                page,
                perPage,
                callback);
    }

    @Override
    public void logout(LifecycleTransformer lifecycle, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.logout(
                lifecycle,
                callback);
    }

    @Override
    public void get_im_id(LifecycleTransformer lifecycle, DefaultCallback<Result<String>> callback) {
        mCommonRemoteDataSource.get_im_id(
                lifecycle,
                callback);
    }

    @Override
    public void get_notification_brief(LifecycleTransformer lifecycle, DefaultCallback<Result<NotificationElement>> callback) {
        mCommonRemoteDataSource.get_notification_brief(
                lifecycle,
                callback);
    }

    @Override
    public void get_notification_detail(LifecycleTransformer lifecycle, String id, DefaultCallback<Result<NotificationDetail>> callback) {
        mCommonRemoteDataSource.get_notification_detail(
                lifecycle,
                id,
                callback);
    }

    @Override
    public void delete_post(LifecycleTransformer lifecycle, String postId, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.delete_post(
                lifecycle,
                postId,
                callback);
    }

    @Override
    public void user_report(LifecycleTransformer lifecycle, String he_id, String subject, String description, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.user_report(
                lifecycle,
                he_id,
                subject,
                description,
                callback);
    }

    @Override
    public void getHomeInfo(LifecycleTransformer lifecycle, String userId, DefaultCallback<Result<HomeInfo>> callback) {
        mCommonRemoteDataSource.getHomeInfo(
                lifecycle,
                userId,
                callback);
    }

    @Override
    public void saveProfile(LifecycleTransformer lifecycle, String userId, String username, String phone, String remark, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.saveProfile(
                lifecycle,
                userId,
                username,
                phone,
                remark,
                callback);
    }

    @Override
    public void passwordCheck(LifecycleTransformer lifecycle, String userId, String password, String phone, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.passwordCheck(
                lifecycle,
                userId,
                password,
                phone,
                callback);
    }

    /**
     * Both the current and the new phone number are sent, together with a code and a loginCode.
     * All of these are forwarded without comparison or checks.
     */
    @Override
    public void updatePhone(LifecycleTransformer lifecycle, String userId, String orignPhone, String phone, String code, String loginCode, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.updatePhone(
                lifecycle,
                userId,
                orignPhone,
                phone,
                code,
                loginCode,
                callback);
    }

    /**
     * newPwd and rePwd are both forwarded, and no equality check between them happens here. The
     * same applies to password and confirm in findPassword.
     */
    @Override
    public void updatePassword(LifecycleTransformer lifecycle, String userId, String oldPwd, String newPwd, String rePwd, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.updatePassword(
                lifecycle,
                userId,
                oldPwd,
                newPwd,
                rePwd,
                callback);
    }

    @Override
    public void findPassword(LifecycleTransformer lifecycle, String userId, String code, String password, String confirm, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.findPassword(
                lifecycle,
                userId,
                code,
                password,
                confirm,
                callback);
    }

    @Override
    public void getRemindItems(LifecycleTransformer lifecycle, String userId, DefaultCallback<Result<RemindItems>> callback) {
        mCommonRemoteDataSource.getRemindItems(
                lifecycle,
                userId,
                callback);
    }

    @Override
    public void saveLicense(LifecycleTransformer lifecycle, String userId, String opCode, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.saveLicense(
                lifecycle,
                userId,
                opCode,
                callback);
    }

    @Override
    public void getLicense(LifecycleTransformer lifecycle, String userId, DefaultCallback<Result<String>> callback) {
        mCommonRemoteDataSource.getLicense(
                lifecycle,
                userId,
                callback);
    }

    @Override
    public void getUserInfoOther(LifecycleTransformer lifecycle, String userId, String targetId, DefaultCallback<Result<CompanyUserInfo>> callback) {
        mCommonRemoteDataSource.getUserInfoOther(
                lifecycle,
                userId,
                targetId,
                callback);
    }

    @Override
    public void getUserInfoMine(LifecycleTransformer lifecycle, String userId, DefaultCallback<Result<CompanyUserInfo>> callback) {
        mCommonRemoteDataSource.getUserInfoMine(
                lifecycle,
                userId,
                callback);
    }

    /**
     * Argument order is page, type, pageSize. Both paging ints sit around the type string, so take
     * care when reordering.
     */
    @Override
    public void getUserInfoList(LifecycleTransformer lifecycle, String userId, int page, String type, int pageSize, DefaultCallback<Result<PageList<CompanyUserInfoRecord>>> callback) {
        mCommonRemoteDataSource.getUserInfoList(
                lifecycle,
                userId,
                page,
                type,
                pageSize,
                callback);
    }

    @Override
    public void getChatGroup(LifecycleTransformer lifecycle, String userId, DefaultCallback<Result<String>> callback) {
        mCommonRemoteDataSource.getChatGroup(
                lifecycle,
                userId,
                callback);
    }

    @Override
    public void saveFeedback(LifecycleTransformer lifecycle, String userId, String remark, String phone, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.saveFeedback(
                lifecycle,
                userId,
                remark,
                phone,
                callback);
    }

    /**
     * Dates and ids are strings passed through as given. Their format is fixed by the remote
     * source.
     */
    @Override
    public void graph(LifecycleTransformer lifecycle, String userId, String startDate, String endDate, String ids, String type, DefaultCallback<Result<TjGraph>> callback) {
        mCommonRemoteDataSource.graph(
                lifecycle,
                userId,
                startDate,
                endDate,
                ids,
                type,
                callback);
    }

    /**
     * Returns a concrete ArrayList rather than List, matching the CommonDataSource signature.
     */
    @Override
    public void group_members(LifecycleTransformer lifecycle, String group_id, String userId, DefaultCallback<Result<ArrayList<GroupMember>>> callback) {
        mCommonRemoteDataSource.group_members(lifecycle,
                                              group_id,
                                              userId,
                                              callback);
    }

    @Override
    public void create_group(LifecycleTransformer lifecycle, String userId, String name, int type, int size, DefaultCallback<Result<BaseGroup>> callback) {
        mCommonRemoteDataSource.create_group(lifecycle,
                                             userId,
                                             name,
                                             type,
                                             size,
                                             callback);
    }

    @Override
    public void update_group(LifecycleTransformer lifecycle, String group_id, String userId, String name, int type, int max, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.update_group(lifecycle,
                                             group_id,
                                             userId,
                                             name,
                                             type,
                                             max,
                                             callback);
    }

    @Override
    public void group_info(LifecycleTransformer lifecycle, String group_id, String userId, DefaultCallback<Result<GroupInfo>> callback) {
        mCommonRemoteDataSource.group_info(lifecycle,
                                           group_id,
                                           userId,
                                           callback);
    }

    @Override
    public void exit_group(LifecycleTransformer lifecycle, String group_id, String userId, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.exit_group(lifecycle,
                                           group_id,
                                           userId,
                                           callback);
    }

    @Override
    public void read_all(LifecycleTransformer lifecycle, String userId, int type, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.read_all(lifecycle,
                                         userId,
                                         type,
                                         callback);
    }

    /**
     * user_ids is a single string, and any joining of several ids must be done by the caller. The
     * acting user is passed last as my_user_id, unlike the other group methods, which take
     * group_id first.
     */
    @Override
    public void remove_group_member(LifecycleTransformer lifecycle, String user_ids, String group_id, String my_user_id, DefaultCallback<Result<Object>> callback) {
        mCommonRemoteDataSource.remove_group_member(lifecycle,
                                                    user_ids,
                                                    group_id,
                                                    my_user_id,
                                                    callback);
    }
}
