/*
 * Each CommonDataSource request becomes one network call, and results reach the caller only
 * through the DefaultCallback, since no method returns a value. The only state is the httpMethods
 * field, which every method reads again on each call, so both the service object and the call
 * helper come from whichever HttpMethods instance is current. The methods before getHomeInfo send
 * no caller token. getHomeInfo and every method after it take a token from the caller and pass it
 * as the first service argument. No method calls another, so any order between requests is up to
 * callers.
 */
package com.belnetec.betterman.data.source.remote;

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
import com.belnetec.betterman.util.netutils.HttpMethods;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Observable;

/**
 * Remote implementation of CommonDataSource. Every method follows one pattern: it asks
 * httpMethods.getCommonService() for an Observable and hands it, with the caller's lifecycle
 * transformer and callback, to httpMethods.call. No method here subscribes, inspects the Result or
 * catches errors, so delivery, threading and failure handling all come from httpMethods.call.
 * Arguments are forwarded purely by position; each parameter is named after the service
 * parameter it lands in. When editing, keep the order the service signature expects.
 */
@Singleton
public class CommonRemoteDataSource implements CommonDataSource {
    /**
     * Every method reads this on each call rather than keeping its own copy. It is package-private
     * so the member injector in this package can assign it directly. When both the constructor and
     * injection set it, the later assignment is the one used.
     */
    @Inject
    HttpMethods httpMethods;

    /**
     * Stores the given HttpMethods without checking it. A null here surfaces as a
     * NullPointerException on the first request, unless member injection replaces the field before
     * then.
     */
    public CommonRemoteDataSource(HttpMethods httpMethods) {
        this.httpMethods = httpMethods;
    }

    /**
     * The only argument is the fixed literal below, not caller input; updatePwd sends the same
     * literal. As in every method here, there are two steps in order: build the Observable, then
     * hand it to httpMethods.call.
     */
    @Override
    public void getToken(LifecycleTransformer lifecycle, final DefaultCallback<Result<Token>>  callback) {
        Observable<Result<Token>> observable = httpMethods.getCommonService().get_token("APP_KEY_PLACEHOLDER");
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Unlike most methods, this one takes a raw DefaultCallback, so the compiler cannot check that
     * it expects the type getVersion emits. Arguments go in declared order: versionCode, the ints
     * system and channel, then relateInfo.
     */
    @Override
    public void checkUpdate(LifecycleTransformer lifecycle, String versionCode, int system, int channel, String relateInfo, DefaultCallback callback) {
        httpMethods.call(lifecycle,httpMethods.getCommonService().getVersion(versionCode, system, channel, relateInfo),callback);
    }

    /**
     * phone and the int type go to send_code in that order. The payload is typed only as Object,
     * so callers get the Result wrapper but no specific body type.
     */
    @Override
    public void sendCode(LifecycleTransformer lifecycle, String phone, int type, DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().send_code(phone,type);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void login(LifecycleTransformer lifecycle, String phone, String smsCode, String password, String pushToken, int loginType, final DefaultCallback<Result<UserInfo>> callback) {
        // Forwarded in declared order, with loginType last. password and pushToken are passed
        // through unchanged, including when they are null.
        Observable<Result<UserInfo>> observable = httpMethods.getCommonService().login(phone,smsCode,password,pushToken,loginType);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void checkCode(LifecycleTransformer lifecycle, String phone, String code, int type, DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().code_check(phone,code);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * This is the long registration form: all seven values, with trdType as an int between trdCode
     * and headImage, go to the matching register overload. The overload below sends only phone,
     * code, password and pushToken, so choosing it omits trdCode, trdType and headImage from the
     * request.
     */
    @Override
    public void regist(LifecycleTransformer lifecycle, String phone, String code, String password, String pushToken, String trdCode, int trdType, String headImage, final DefaultCallback<Result<UserInfo>> callback) {
        Observable<Result<UserInfo>> observable = httpMethods.getCommonService().register(phone,code,password,pushToken,trdCode,trdType,headImage);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Short form with four Strings in the order phone, code, password, pushToken, the same first
     * four positions as the long form above. Because all four are Strings, swapping two of them
     * still compiles.
     */
    @Override
    public void regist(LifecycleTransformer lifecycle, String phone, String code, String password, String pushToken, final DefaultCallback<Result<UserInfo>> callback) {
        Observable<Result<UserInfo>> observable = httpMethods.getCommonService().register(phone, code, password,pushToken);
        httpMethods.call(lifecycle, observable, callback);
    }

    /**
     * birthday is a long while height, role, weight and love are ints. They are forwarded
     * unchanged, so a value outside int range has to be rejected before it reaches those
     * parameters. This call returns a PersonInfo, unlike saveProfile further down, which returns a
     * Result<Object>.
     */
    @Override
    public void save_profile(LifecycleTransformer lifecycle, String headImg, String name, long birthday, int height, int role, String intro, int weight, int love, final DefaultCallback<Result<PersonInfo>> callback) {
        Observable<Result<PersonInfo>> observable = httpMethods.getCommonService().save_profile(headImg,name,birthday,height,role,intro,weight,love);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Sends phone, code and newPassword with no token. updatePwd and findPassword further down
     * carry similar values in other orders, with a fixed literal or a token added, so the three
     * are not interchangeable.
     */
    @Override
    public void recover_password(LifecycleTransformer lifecycle, String phone, String code, String newPassword, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().recover_password(phone, code, newPassword);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Coordinates travel as Strings, longitude before latitude. Nothing here parses or checks
     * them, so a malformed or swapped pair reaches the service unchanged.
     */
    @Override
    public void update_position(LifecycleTransformer lifecycle, String lng, String lat, String province, String city, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().update_position(lng, lat, province, city);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * age, height, weight and role are Strings, so the caller encodes ranges or empty filters;
     * only page is an int. Order is age, city, height, weight, role, page.
     */
    @Override
    public void get_matches(LifecycleTransformer lifecycle, String age, String city, String height, String weight, String role, int page, final DefaultCallback<Result<PageList<PersonInfoExt>>> callback) {
        Observable<Result<PageList<PersonInfoExt>>> observable = httpMethods.getCommonService().get_matches(age, city, height, weight, role, page);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Uses the same lng-then-lat String pair as update_position, followed by the page number.
     */
    @Override
    public void get_list_person(LifecycleTransformer lifecycle, String lng, String lat,
            int page, final DefaultCallback<Result<PageList<PersonInfoExtPro>>> callback) {
        Observable<Result<PageList<PersonInfoExtPro>>> observable = httpMethods.getCommonService().get_list_person(lng,lat,page);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Matches get_list_person except that keyword comes first; the coordinate pair and page keep
     * their relative order.
     */
    @Override
    public void search_list_person(LifecycleTransformer lifecycle, String keyword, String lng,
            String lat, int page, final DefaultCallback<Result<PageList<PersonInfoExtPro>>> callback) {
        Observable<Result<PageList<PersonInfoExtPro>>> observable = httpMethods.getCommonService().search_list_person(keyword,lng,lat,page);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * result is an int passed straight through, so this class gives its values no meaning.
     */
    @Override
    public void match_result_person(LifecycleTransformer lifecycle, String userId, int result,
            final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().match_result_person(userId, result);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Location here is one gps String rather than the separate lng and lat used elsewhere. The
     * result type is the same PersonInfoDetail that my_profile returns without any user id.
     */
    @Override
    public void view_profile(LifecycleTransformer lifecycle, String userId, String gps,
            final DefaultCallback<Result<PersonInfoDetail>> callback) {
        Observable<Result<PersonInfoDetail>> observable = httpMethods.getCommonService().view_profile(userId, gps);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void my_profile(LifecycleTransformer lifecycle, final DefaultCallback<Result<PersonInfoDetail>> callback) {
        Observable<Result<PersonInfoDetail>> observable = httpMethods.getCommonService().my_profile();
        httpMethods.call(lifecycle, observable, callback);
    }

    @Override
    public void change_background(LifecycleTransformer lifecycle, String background, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().change_background(background);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Pages carry PersonInfoDetailP items, a different type from the PersonInfoDetail the profile
     * calls return.
     */
    @Override
    public void picture_list(LifecycleTransformer lifecycle, int page, final DefaultCallback<Result<PageList<PersonInfoDetailP>>> callback) {
        Observable<Result<PageList<PersonInfoDetailP>>> observable = httpMethods.getCommonService().picture_list(page);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void block_list(LifecycleTransformer lifecycle, int page, final DefaultCallback<Result<PageList<BlockHaonan>>> callback) {
        Observable<Result<PageList<BlockHaonan>>> observable = httpMethods.getCommonService().block_list(page);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Five Strings in the order content, phone, qq, wechat, pictures. pictures is a single String,
     * so the caller must encode any set of pictures into it. saveFeedback below is the
     * token-carrying form with only content and pictures.
     */
    @Override
    public void feedback_save(LifecycleTransformer lifecycle, String content, String phone, String qq, String wechat, String pictures, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().feedback_save(content, phone, qq, wechat, pictures);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * targetId comes before name. Both are Strings, so reversing them compiles and sends the name
     * as the id.
     */
    @Override
    public void remark_name(LifecycleTransformer lifecycle, String targetId, String name, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().remark_name(targetId, name);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * unblock_him and block_him each send only a userId and return an untyped Result. Nothing is
     * cached here, so block_list has to be fetched again to show the change.
     */
    @Override
    public void unblock_him(LifecycleTransformer lifecycle, String userId, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().unblock_him(userId);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void block_him(LifecycleTransformer lifecycle, String userId, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().block_him(userId);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * ids is one String forwarded as given, so the caller encodes any grouping of several ids.
     */
    @Override
    public void delete_picture(LifecycleTransformer lifecycle, String ids, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().delete_picture(ids);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Returns IdHaonan, the same result type make_post uses.
     */
    @Override
    public void get_id_chat(LifecycleTransformer lifecycle, String userId, final DefaultCallback<Result<IdHaonan>> callback) {
        Observable<Result<IdHaonan>> observable =httpMethods.getCommonService().get_id_chat(userId);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Six Strings in the order gpsLng, gpsLat, content, resourceList, topic, shareId. Every
     * parameter is a String, so a misplaced argument compiles and lands in the wrong field.
     */
    @Override
    public void make_post(LifecycleTransformer lifecycle, String gpsLng, String gpsLat, String content, String resourceList, String topic, String shareId, final DefaultCallback<Result<IdHaonan>> callback) {
        Observable<Result<IdHaonan>> observable =httpMethods.getCommonService().make_post(gpsLng,gpsLat,content,resourceList,topic,shareId);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * my_list, list_user, hot_list, the one-argument follow_list and list_by_topic all return
     * PostHaonan pages, so the same list handling fits each. They differ only in which id, if any,
     * comes before page.
     */
    @Override
    public void my_list(LifecycleTransformer lifecycle, int page, final DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        Observable<Result<PageList<PostHaonan>>> observable =httpMethods.getCommonService().my_list(page);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void list_user(LifecycleTransformer lifecycle, String userId, int page, final DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        Observable<Result<PageList<PostHaonan>>> observable =httpMethods.getCommonService().list_user(userId,page);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void hot_list(LifecycleTransformer lifecycle, int page, final DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        Observable<Result<PageList<PostHaonan>>> observable =httpMethods.getCommonService().hot_list(page);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void follow_list(LifecycleTransformer lifecycle, int page, final DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        Observable<Result<PageList<PostHaonan>>> observable =httpMethods.getCommonService().follow_list(page);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void hot_users(LifecycleTransformer lifecycle, int page, final DefaultCallback<Result<PageList<HotUserHaonan>>> callback) {
        Observable<Result<PageList<HotUserHaonan>>> observable =httpMethods.getCommonService().hot_users(page);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Takes no page and returns a plain List rather than a PageList, so the result carries no
     * paging information to continue from.
     */
    @Override
    public void hot_topic(LifecycleTransformer lifecycle, final DefaultCallback<Result<List<HotTopicHaonan>>> callback) {
        Observable<Result<List<HotTopicHaonan>>> observable =httpMethods.getCommonService().hot_topic();
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Like likePost below, sends one id and gets Result<Object>. Nothing is cached here, so follow
     * lists have to be fetched again to reflect the change.
     */
    @Override
    public void followUser(LifecycleTransformer lifecycle, String userId, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable =httpMethods.getCommonService().followUser(userId);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void likePost(LifecycleTransformer lifecycle, String postId, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable =httpMethods.getCommonService().likePost(postId);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Same name as the post feed above, but this form returns relation pages. Order is userId,
     * type, page, key, matching the service's follow_list with the same arity.
     */
    @Override
    public void follow_list(LifecycleTransformer lifecycle, String userId, int type, int page, String key, final DefaultCallback<Result<PageList<RelationHaonan>>> callback) {
        Observable<Result<PageList<RelationHaonan>>> observable =httpMethods.getCommonService().follow_list(userId,type,page,key);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Returns the same RelationHaonan pages as the four-argument follow_list, without userId or
     * type. Here too, page comes before key.
     */
    @Override
    public void friend_list(LifecycleTransformer lifecycle, int page, String key, final DefaultCallback<Result<PageList<RelationHaonan>>> callback) {
        Observable<Result<PageList<RelationHaonan>>> observable =httpMethods.getCommonService().friend_list(page,key);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void get_detail(LifecycleTransformer lifecycle, String postId, final DefaultCallback<Result<PostDetailHaonan>> callback) {
        Observable<Result<PostDetailHaonan>> observable =httpMethods.getCommonService().get_detail(postId);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Returns a single BottomTopicItem, the same type that makes up the topic_list pages below.
     */
    @Override
    public void topic_detail(LifecycleTransformer lifecycle, String topicId, final DefaultCallback<Result<BottomTopicItem>> callback) {
        Observable<Result<BottomTopicItem>> observable =httpMethods.getCommonService().topic_detail(topicId);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * topicId comes before page, the same id-then-page shape as list_user.
     */
    @Override
    public void list_by_topic(LifecycleTransformer lifecycle, String topicId, int page, final DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        Observable<Result<PageList<PostHaonan>>> observable =httpMethods.getCommonService().list_by_topic(topicId,page);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void topic_list(LifecycleTransformer lifecycle, String keyword, int page, final DefaultCallback<Result<PageList<BottomTopicItem>>> callback) {
        Observable<Result<PageList<BottomTopicItem>>> observable =httpMethods.getCommonService().topic_list(keyword,page);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Order is postId, page, firstId, with the String firstId after the int page. The compiler
     * catches a swap with page but not with postId.
     */
    @Override
    public void comment_list(LifecycleTransformer lifecycle, String postId, int page, String firstId, final DefaultCallback<Result<PageList<CommentHaonan>>> callback) {
        Observable<Result<PageList<CommentHaonan>>> observable =httpMethods.getCommonService().comment_list(postId,page,firstId);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * post_id comes before comment_id, then content. All three are Strings, so the compiler does
     * not check their order.
     */
    @Override
    public void make_comment(LifecycleTransformer lifecycle, String post_id, String comment_id, String content, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable =httpMethods.getCommonService().make_comment(post_id,comment_id,content);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void like_list(LifecycleTransformer lifecycle, String postId, int page, final DefaultCallback<Result<PageList<LikeHaonan>>> callback) {
        Observable<Result<PageList<LikeHaonan>>> observable =httpMethods.getCommonService().like_list(postId,page);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void like_comment(LifecycleTransformer lifecycle, String commentId, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable =httpMethods.getCommonService().like_comment(commentId);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Returns the same LikeHaonan page type as like_list and uses the same postId-then-page order.
     */
    @Override
    public void share_list(LifecycleTransformer lifecycle, String postId, int page, final DefaultCallback<Result<PageList<LikeHaonan>>> callback) {
        Observable<Result<PageList<LikeHaonan>>> observable =httpMethods.getCommonService().share_list(postId,page);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Keyed by commentId instead of postId, but yields the same CommentHaonan pages as
     * comment_list, without its firstId argument.
     */
    @Override
    public void comment_replies(LifecycleTransformer lifecycle, String commentId, int page, final DefaultCallback<Result<PageList<CommentHaonan>>> callback) {
        Observable<Result<PageList<CommentHaonan>>> observable =httpMethods.getCommonService().comment_replies(commentId,page);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Four Strings: postId, cid, reason, pictureList. user_report below drops the post and comment
     * ids and starts with userId.
     */
    @Override
    public void report(LifecycleTransformer lifecycle, String postId, String cid, String reason, String pictureList, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable =httpMethods.getCommonService().report(postId,cid,reason,pictureList);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Sends title, intro and picture in that order. The result is untyped, so the created topic
     * does not come back as a typed value.
     */
    @Override
    public void create_topic(LifecycleTransformer lifecycle, String title, String intro, String picture, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable =httpMethods.getCommonService().create_topic(title,intro,picture);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * listType comes before page. Both are ints, so swapping them compiles and asks for the wrong
     * list or page.
     */
    @Override
    public void get_notification_list(LifecycleTransformer lifecycle, int listType, int page, final DefaultCallback<Result<PageList<NotificationHaonan>>> callback) {
        Observable<Result<PageList<NotificationHaonan>>> observable =httpMethods.getCommonService().get_notification_list(listType, page);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Takes no arguments. This class holds no session state, so any local cleanup happens outside
     * this call.
     */
    @Override
    public void logout(LifecycleTransformer lifecycle, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable =httpMethods.getCommonService().logout();
        httpMethods.call(lifecycle, observable, callback);
    }

    /**
     * Returns Result<String> like getLicense and getChatGroup, but unlike those two it takes no
     * token.
     */
    @Override
    public void get_im_id(LifecycleTransformer lifecycle, final DefaultCallback<Result<String>> callback) {
        Observable<Result<String>> observable =httpMethods.getCommonService().get_im_id();
        httpMethods.call(lifecycle, observable, callback);
    }

    @Override
    public void get_notification_brief(LifecycleTransformer lifecycle, final DefaultCallback<Result<NotificationElement>> callback) {
        Observable<Result<NotificationElement>> observable = httpMethods.getCommonService().get_notification_brief();
        httpMethods.call(lifecycle, observable, callback);
    }

    /**
     * The notification id is a String passed as given; the brief call above takes no argument at
     * all.
     */
    @Override
    public void get_notification_detail(LifecycleTransformer lifecycle, String id, final DefaultCallback<Result<NotificationDetail>> callback) {
        Observable<Result<NotificationDetail>> observable = httpMethods.getCommonService().get_notification_detail(id);
        httpMethods.call(lifecycle, observable, callback);
    }

    @Override
    public void delete_post(LifecycleTransformer lifecycle, String postId, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().delete_post(postId);
        httpMethods.call(lifecycle, observable, callback);
    }

    @Override
    public void user_report(LifecycleTransformer lifecycle, String userId, String reason, String pictureList, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable =httpMethods.getCommonService().user_report(userId,reason,pictureList);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void updatePwd(LifecycleTransformer lifecycle, String phone, String password, String code, DefaultCallback<Result<Object>> callback) {
        // The service takes four values: phone, password, the fixed key literal also used by
        // getToken, and the code. The literal sits in third place. Moving it would send
        // the key where a password is expected and the code in its place.
        Observable<Result<Object>> observable = httpMethods.getCommonService().update_pwd(phone,password,"APP_KEY_PLACEHOLDER",code);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * The caller passes the token on each call and nothing here stores one, so an expired or null
     * token is sent as given.
     */
    @Override
    public void getHomeInfo(LifecycleTransformer lifecycle, String token, DefaultCallback<Result<HomeInfo>> callback) {
        Observable<Result<HomeInfo>> observable = httpMethods.getCommonService().getHomeInfo(token);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Four Strings in the order token, sn, name, headImg. headImg comes last here but first in
     * save_profile.
     */
    @Override
    public void saveProfile(LifecycleTransformer lifecycle, String token, String sn, String name, String headImg, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().saveProfile(token, sn, name, headImg);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * token, phone and password are all Strings, so the compiler does not catch a misordering.
     */
    @Override
    public void passwordCheck(LifecycleTransformer lifecycle, String token, String phone, String password, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().passwordCheck(token, phone, password);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Five Strings: token, phone, password, code, newPhone. The current phone comes before
     * newPhone, and swapping the two compiles without complaint.
     */
    @Override
    public void updatePhone(LifecycleTransformer lifecycle, String token, String phone, String password, String code, String newPhone, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().updatePhone(token, phone, password, code, newPhone);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * The current password comes before newPassword. Both are Strings, so reversing them compiles
     * and sends the new value as the current one.
     */
    @Override
    public void updatePassword(LifecycleTransformer lifecycle, String token, String phone, String password, String newPassword, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().updatePassword(token, phone, password, newPassword);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * The order is token, phone, password, code. The code goes last, as in updatePwd, but a token
     * comes first here instead of a fixed literal in third place.
     */
    @Override
    public void findPassword(LifecycleTransformer lifecycle, String token, String phone, String password, String code, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().findPassword(token, phone, password,code);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void getRemindItems(LifecycleTransformer lifecycle, String token, final DefaultCallback<Result<RemindItems>> callback) {
        Observable<Result<RemindItems>> observable = httpMethods.getCommonService().getRemindItems(token);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * The url follows the token; getLicense below returns a Result<String> and takes only the
     * token.
     */
    @Override
    public void saveLicense(LifecycleTransformer lifecycle, String token, String url, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().saveLicense(token, url);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void getLicense(LifecycleTransformer lifecycle, String token, final DefaultCallback<Result<String>> callback) {
        Observable<Result<String>> observable = httpMethods.getCommonService().getLicense(token);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Adds targetId after the token. getUserInfoMine below sends only the token, and both return
     * CompanyUserInfo.
     */
    @Override
    public void getUserInfoOther(LifecycleTransformer lifecycle, String token, String targetId, final DefaultCallback<Result<CompanyUserInfo>> callback) {
        Observable<Result<CompanyUserInfo>> observable = httpMethods.getCommonService().getUserInfoOther(token, targetId);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void getUserInfoMine(LifecycleTransformer lifecycle, String token, final DefaultCallback<Result<CompanyUserInfo>> callback) {
        Observable<Result<CompanyUserInfo>> observable = httpMethods.getCommonService().getUserInfoMine(token);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Order is token, type, id, page. The two ints are separated by the String id, so swapping
     * type and page compiles.
     */
    @Override
    public void getUserInfoList(LifecycleTransformer lifecycle, String token, int type, String id, int page, final DefaultCallback<Result<PageList<CompanyUserInfoRecord>>> callback) {
        Observable<Result<PageList<CompanyUserInfoRecord>>> observable = httpMethods.getCommonService().getUserInfoList(token, type, id,page);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void getChatGroup(LifecycleTransformer lifecycle, String token, final DefaultCallback<Result<String>> callback) {
        Observable<Result<String>> observable = httpMethods.getCommonService().getChatGroup(token);
        httpMethods.call(lifecycle,observable,callback);
    }



    @Override
    public void saveFeedback(LifecycleTransformer lifecycle, String token, String content, String pictures, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().saveFeedback(token, content, pictures);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Five Strings: token, phone, source, local, timeType. timeType is a String, not an int, so
     * any time-range value is passed as text.
     */
    @Override
    public void graph(LifecycleTransformer lifecycle, String token, String phone, String source, String local, String timeType, final DefaultCallback<Result<TjGraph>> callback) {
        Observable<Result<TjGraph>> observable =httpMethods.getCommonService().graph(token,phone,source,local,timeType);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Returns an ArrayList rather than a PageList and takes no page argument.
     */
    @Override
    public void group_members(LifecycleTransformer lifecycle, String token, String groupId, final DefaultCallback<Result<ArrayList<GroupMember>>> callback) {
        Observable<Result<ArrayList<GroupMember>>> observable = httpMethods.getCommonService().group_members(token, groupId);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * isTop and noNotify are ints forwarded unchanged after groupName. The result is a typed
     * BaseGroup rather than an untyped Result.
     */
    @Override
    public void create_group(LifecycleTransformer lifecycle, String token, String groupName, int isTop, int noNotify, final DefaultCallback<Result<BaseGroup>> callback) {
        Observable<Result<BaseGroup>> observable = httpMethods.getCommonService().create_group(token, groupName, isTop, noNotify);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Same fields as create_group, with groupId inserted after the token. The two int flags stay
     * last, in isTop then noNotify order.
     */
    @Override
    public void update_group(LifecycleTransformer lifecycle, String token, String groupId, String groupName, int isTop, int noNotify, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().update_group(token, groupId, groupName, isTop,noNotify);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void group_info(LifecycleTransformer lifecycle, String token, String groupId, final DefaultCallback<Result<GroupInfo>> callback) {
        Observable<Result<GroupInfo>> observable = httpMethods.getCommonService().group_info(token, groupId);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void exit_group(LifecycleTransformer lifecycle, String token, String groupId, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().exit_group(token, groupId);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * type is an int passed after the token with no check on its value.
     */
    @Override
    public void read_all(LifecycleTransformer lifecycle, String token, int type, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().read_all(token, type);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * memberId comes before groupId. Both are Strings, so reversing them compiles and sends each
     * id in the other's place.
     */
    @Override
    public void remove_group_member(LifecycleTransformer lifecycle, String token, String memberId, String groupId, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().remove_group_member(token, memberId, groupId);
        httpMethods.call(lifecycle,observable,callback);
    }
}
