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
 * Arguments are forwarded purely by position, and many parameter names (token, token1, phone,
 * city, keywords) do not match the service parameter they land in. When editing, keep the order
 * the service signature expects rather than what the names suggest.
 */
@Singleton
public class CommonRemoteDataSource implements CommonDataSource {
    /**
     * This field is written both by the constructor and by CommonRemoteDataSource_MembersInjector,
     * which assigns it directly from the same package. It must stay non-private and non-final for
     * that assignment to compile. When both run, the later write is the one that stays.
     */
    @Inject
    HttpMethods httpMethods;

    /**
     * Sets the dependency up front, so every method works even if field injection never runs on
     * this instance.
     */
    public CommonRemoteDataSource(HttpMethods httpMethods) {
        this.httpMethods = httpMethods;
    }

    @Override
    public void getToken(LifecycleTransformer lifecycle, final DefaultCallback<Result<Token>>  callback) {
        // The fixed key literal is the only argument. updatePwd sends the same literal as its
        // third argument, so a change to one should be matched in the other.
        Observable<Result<Token>> observable = httpMethods.getCommonService().get_token("APP_KEY_PLACEHOLDER");
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * The callback is a raw DefaultCallback, so the compiler does not check the response type. The
     * receiver has to treat the value as whatever getVersion emits.
     */
    @Override
    public void checkUpdate(LifecycleTransformer lifecycle, String package_name, int platform, int version_code, String channel, DefaultCallback callback) {
        httpMethods.call(lifecycle,httpMethods.getCommonService().getVersion(package_name, platform, version_code, channel),callback);
    }

    @Override
    public void sendCode(LifecycleTransformer lifecycle, String phone, int type, DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().send_code(phone,type);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void login(LifecycleTransformer lifecycle, String phone, String password, String deviceId, String pushToken, int loginType, final DefaultCallback<Result<UserInfo>> callback) {
        // Forwarded in declared order, with loginType last. deviceId and pushToken are passed
        // through unchanged, including when they are null.
        Observable<Result<UserInfo>> observable = httpMethods.getCommonService().login(phone,password,deviceId,pushToken,loginType);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void checkCode(LifecycleTransformer lifecycle, String phone, String code, int type, DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().code_check(phone,code);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * This is the long registration form: all seven values, with code_32 as an int between name
     * and extra, go to the matching register overload. The overload below sends only phone,
     * password, code and company, so choosing it omits name, code_32 and extra from the request.
     */
    @Override
    public void regist(LifecycleTransformer lifecycle, String phone, String password, String code, String company, String name, int code_32, String extra, final DefaultCallback<Result<UserInfo>> callback) {
        Observable<Result<UserInfo>> observable = httpMethods.getCommonService().register(phone,password,code,company,name,code_32,extra);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void regist(LifecycleTransformer lifecycle, String phone, String password, String code, String company, final DefaultCallback<Result<UserInfo>> callback) {
        Observable<Result<UserInfo>> observable = httpMethods.getCommonService().register(phone, password, code,company);
        httpMethods.call(lifecycle, observable, callback);
    }

    /**
     * msg is a long while keywords, company, token2 and img are ints. They are forwarded
     * unchanged, so a value outside int range has to be rejected before it reaches those
     * parameters. This call returns a PersonInfo, unlike saveProfile further down, which returns a
     * Result<Object>.
     */
    @Override
    public void save_profile(LifecycleTransformer lifecycle, String token, String phone, long msg, int keywords, int company, String name, int token2, int img, final DefaultCallback<Result<PersonInfo>> callback) {
        Observable<Result<PersonInfo>> observable = httpMethods.getCommonService().save_profile(token,phone,msg,keywords,company,name,token2,img);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void recover_password(LifecycleTransformer lifecycle, String token, String phone, String code, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().recover_password(token, phone, code);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void update_position(LifecycleTransformer lifecycle, String token, String keywords, String city, String latitude, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().update_position(token, keywords, city, latitude);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void get_matches(LifecycleTransformer lifecycle, String token, String keywords, String city, String latitude, String longitude, int page, final DefaultCallback<Result<PageList<PersonInfoExt>>> callback) {
        Observable<Result<PageList<PersonInfoExt>>> observable = httpMethods.getCommonService().get_matches(token, keywords, city, latitude, longitude, page);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void get_list_person(LifecycleTransformer lifecycle, String token, String phone,
            int city, final DefaultCallback<Result<PageList<PersonInfoExtPro>>> callback) {
        Observable<Result<PageList<PersonInfoExtPro>>> observable = httpMethods.getCommonService().get_list_person(token,phone,city);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void search_list_person(LifecycleTransformer lifecycle, String token, String phone,
            String city, int keywords, final DefaultCallback<Result<PageList<PersonInfoExtPro>>> callback) {
        Observable<Result<PageList<PersonInfoExtPro>>> observable = httpMethods.getCommonService().search_list_person(token,phone,city,keywords);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void match_result_person(LifecycleTransformer lifecycle, String token, int result,
            final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().match_result_person(token, result);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void view_profile(LifecycleTransformer lifecycle, String token, String keywords,
            final DefaultCallback<Result<PersonInfoDetail>> callback) {
        Observable<Result<PersonInfoDetail>> observable = httpMethods.getCommonService().view_profile(token, keywords);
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

    @Override
    public void feedback_save(LifecycleTransformer lifecycle, String token, String phone, String city, String latitude, String company, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().feedback_save(token, phone, city, latitude, company);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void remark_name(LifecycleTransformer lifecycle, String token, String phone, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().remark_name(token, phone);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void unblock_him(LifecycleTransformer lifecycle, String token, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().unblock_him(token);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void block_him(LifecycleTransformer lifecycle, String token, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().block_him(token);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void delete_picture(LifecycleTransformer lifecycle, String token, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().delete_picture(token);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void get_id_chat(LifecycleTransformer lifecycle, String token, final DefaultCallback<Result<IdHaonan>> callback) {
        Observable<Result<IdHaonan>> observable =httpMethods.getCommonService().get_id_chat(token);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void make_post(LifecycleTransformer lifecycle, String token, String phone, String city, String latitude, String company, String extra, final DefaultCallback<Result<IdHaonan>> callback) {
        Observable<Result<IdHaonan>> observable =httpMethods.getCommonService().make_post(token,phone,city,latitude,company,extra);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void my_list(LifecycleTransformer lifecycle, int page, final DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        Observable<Result<PageList<PostHaonan>>> observable =httpMethods.getCommonService().my_list(page);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * list_user and list_by_topic take the identifier first and the page second. The page-only
     * feeds (my_list, hot_list, follow_list) take no identifier.
     */
    @Override
    public void list_user(LifecycleTransformer lifecycle, String token, int page, final DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        Observable<Result<PageList<PostHaonan>>> observable =httpMethods.getCommonService().list_user(token,page);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void hot_list(LifecycleTransformer lifecycle, int page, final DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        Observable<Result<PageList<PostHaonan>>> observable =httpMethods.getCommonService().hot_list(page);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * This name is overloaded. This page-only form yields PostHaonan pages, while the
     * five-argument follow_list below yields RelationHaonan pages. Adding or dropping an argument
     * can silently switch to the other overload and change the response type.
     */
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

    @Override
    public void hot_topic(LifecycleTransformer lifecycle, final DefaultCallback<Result<List<HotTopicHaonan>>> callback) {
        Observable<Result<List<HotTopicHaonan>>> observable =httpMethods.getCommonService().hot_topic();
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void followUser(LifecycleTransformer lifecycle, String token, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable =httpMethods.getCommonService().followUser(token);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void likePost(LifecycleTransformer lifecycle, String token, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable =httpMethods.getCommonService().likePost(token);
        httpMethods.call(lifecycle,observable,callback);
    }

    /**
     * Same name as the post feed above, but this form returns relation pages. Order is token,
     * page, company, phone, matching the service's follow_list with the same arity.
     */
    @Override
    public void follow_list(LifecycleTransformer lifecycle, String token, int page, int company, String phone, final DefaultCallback<Result<PageList<RelationHaonan>>> callback) {
        Observable<Result<PageList<RelationHaonan>>> observable =httpMethods.getCommonService().follow_list(token,page,company,phone);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void friend_list(LifecycleTransformer lifecycle, int page, String token, final DefaultCallback<Result<PageList<RelationHaonan>>> callback) {
        Observable<Result<PageList<RelationHaonan>>> observable =httpMethods.getCommonService().friend_list(page,token);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void get_detail(LifecycleTransformer lifecycle, String token, final DefaultCallback<Result<PostDetailHaonan>> callback) {
        Observable<Result<PostDetailHaonan>> observable =httpMethods.getCommonService().get_detail(token);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void topic_detail(LifecycleTransformer lifecycle, String token, final DefaultCallback<Result<BottomTopicItem>> callback) {
        Observable<Result<BottomTopicItem>> observable =httpMethods.getCommonService().topic_detail(token);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void list_by_topic(LifecycleTransformer lifecycle, String token, int page, final DefaultCallback<Result<PageList<PostHaonan>>> callback) {
        Observable<Result<PageList<PostHaonan>>> observable =httpMethods.getCommonService().list_by_topic(token,page);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void topic_list(LifecycleTransformer lifecycle, String token, int page, final DefaultCallback<Result<PageList<BottomTopicItem>>> callback) {
        Observable<Result<PageList<BottomTopicItem>>> observable =httpMethods.getCommonService().topic_list(token,page);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void comment_list(LifecycleTransformer lifecycle, String token, int page, String phone, final DefaultCallback<Result<PageList<CommentHaonan>>> callback) {
        Observable<Result<PageList<CommentHaonan>>> observable =httpMethods.getCommonService().comment_list(token,page,phone);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void make_comment(LifecycleTransformer lifecycle, String token, String topic, String phone, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable =httpMethods.getCommonService().make_comment(token,topic,phone);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void like_list(LifecycleTransformer lifecycle, String token, int page, final DefaultCallback<Result<PageList<LikeHaonan>>> callback) {
        Observable<Result<PageList<LikeHaonan>>> observable =httpMethods.getCommonService().like_list(token,page);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void like_comment(LifecycleTransformer lifecycle, String token, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable =httpMethods.getCommonService().like_comment(token);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void share_list(LifecycleTransformer lifecycle, String token, int page, final DefaultCallback<Result<PageList<LikeHaonan>>> callback) {
        Observable<Result<PageList<LikeHaonan>>> observable =httpMethods.getCommonService().share_list(token,page);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void comment_replies(LifecycleTransformer lifecycle, String token, int page, final DefaultCallback<Result<PageList<CommentHaonan>>> callback) {
        Observable<Result<PageList<CommentHaonan>>> observable =httpMethods.getCommonService().comment_replies(token,page);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void report(LifecycleTransformer lifecycle, String token, String cityId, String phone, String content, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable =httpMethods.getCommonService().report(token,cityId,phone,content);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void create_topic(LifecycleTransformer lifecycle, String token, String phone, String name, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable =httpMethods.getCommonService().create_topic(token,phone,name);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void get_notification_list(LifecycleTransformer lifecycle, int page, int page_size, final DefaultCallback<Result<PageList<NotificationHaonan>>> callback) {
        Observable<Result<PageList<NotificationHaonan>>> observable =httpMethods.getCommonService().get_notification_list(page, page_size);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void logout(LifecycleTransformer lifecycle, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable =httpMethods.getCommonService().logout();
        httpMethods.call(lifecycle, observable, callback);
    }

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

    @Override
    public void get_notification_detail(LifecycleTransformer lifecycle, String phone, final DefaultCallback<Result<NotificationDetail>> callback) {
        Observable<Result<NotificationDetail>> observable = httpMethods.getCommonService().get_notification_detail(phone);
        httpMethods.call(lifecycle, observable, callback);
    }

    @Override
    public void delete_post(LifecycleTransformer lifecycle, String phone, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().delete_post(phone);
        httpMethods.call(lifecycle, observable, callback);
    }

    @Override
    public void user_report(LifecycleTransformer lifecycle, String token, String phone, String cityId, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable =httpMethods.getCommonService().user_report(token,phone,cityId);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void updatePwd(LifecycleTransformer lifecycle, String token, String oldPassword, String newPassword, DefaultCallback<Result<Object>> callback) {
        // The service takes four values: token, old password, the fixed key literal also used by
        // getToken, and the new password. The literal sits in third place. Moving it would send
        // the key where a password is expected and the new password in its place.
        Observable<Result<Object>> observable = httpMethods.getCommonService().update_pwd(token,oldPassword,"APP_KEY_PLACEHOLDER",newPassword);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void getHomeInfo(LifecycleTransformer lifecycle, String phone, DefaultCallback<Result<HomeInfo>> callback) {
        Observable<Result<HomeInfo>> observable = httpMethods.getCommonService().getHomeInfo(phone);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void saveProfile(LifecycleTransformer lifecycle, String token, String phone, String pwd, String sign, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().saveProfile(token, phone, pwd, sign);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void passwordCheck(LifecycleTransformer lifecycle, String token, String phone, String user, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().passwordCheck(token, phone, user);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void updatePhone(LifecycleTransformer lifecycle, String token, String phone, String password, String token1, String code, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().updatePhone(token, phone, password, token1, code);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void updatePassword(LifecycleTransformer lifecycle, String token, String phone, String password, String user, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().updatePassword(token, phone, password, user);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void findPassword(LifecycleTransformer lifecycle, String phone, String password, String user, String pwd, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().findPassword(phone, password, user,pwd);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void getRemindItems(LifecycleTransformer lifecycle, String phone, final DefaultCallback<Result<RemindItems>> callback) {
        Observable<Result<RemindItems>> observable = httpMethods.getCommonService().getRemindItems(phone);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void saveLicense(LifecycleTransformer lifecycle, String token, String phone, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().saveLicense(token, phone);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void getLicense(LifecycleTransformer lifecycle, String token, final DefaultCallback<Result<String>> callback) {
        Observable<Result<String>> observable = httpMethods.getCommonService().getLicense(token);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void getUserInfoOther(LifecycleTransformer lifecycle, String token, String phone, final DefaultCallback<Result<CompanyUserInfo>> callback) {
        Observable<Result<CompanyUserInfo>> observable = httpMethods.getCommonService().getUserInfoOther(token, phone);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void getUserInfoMine(LifecycleTransformer lifecycle, String token, final DefaultCallback<Result<CompanyUserInfo>> callback) {
        Observable<Result<CompanyUserInfo>> observable = httpMethods.getCommonService().getUserInfoMine(token);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void getUserInfoList(LifecycleTransformer lifecycle, String token, int type, String address, int Page_Size, final DefaultCallback<Result<PageList<CompanyUserInfoRecord>>> callback) {
        Observable<Result<PageList<CompanyUserInfoRecord>>> observable = httpMethods.getCommonService().getUserInfoList(token, type, address,Page_Size);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void getChatGroup(LifecycleTransformer lifecycle, String phone, final DefaultCallback<Result<String>> callback) {
        Observable<Result<String>> observable = httpMethods.getCommonService().getChatGroup(phone);
        httpMethods.call(lifecycle,observable,callback);
    }



    @Override
    public void saveFeedback(LifecycleTransformer lifecycle, String token, String phone, String pwd, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().saveFeedback(token, phone, pwd);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void graph(LifecycleTransformer lifecycle, String token, String phone, String pwd, String name, String sign, final DefaultCallback<Result<TjGraph>> callback) {
        Observable<Result<TjGraph>> observable =httpMethods.getCommonService().graph(token,phone,pwd,name,sign);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void group_members(LifecycleTransformer lifecycle, String phone, String pwd, final DefaultCallback<Result<ArrayList<GroupMember>>> callback) {
        Observable<Result<ArrayList<GroupMember>>> observable = httpMethods.getCommonService().group_members(phone, pwd);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void create_group(LifecycleTransformer lifecycle, String phone, String pwd, int company, int type, final DefaultCallback<Result<BaseGroup>> callback) {
        Observable<Result<BaseGroup>> observable = httpMethods.getCommonService().create_group(phone, pwd, company, type);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void update_group(LifecycleTransformer lifecycle, String token, String token1, String phone, int flag, int type, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().update_group(token, token1, phone, flag,type);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void group_info(LifecycleTransformer lifecycle, String token, String token1, final DefaultCallback<Result<GroupInfo>> callback) {
        Observable<Result<GroupInfo>> observable = httpMethods.getCommonService().group_info(token, token1);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void exit_group(LifecycleTransformer lifecycle, String token, String token1, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().exit_group(token, token1);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void read_all(LifecycleTransformer lifecycle, String token, int type, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().read_all(token, type);
        httpMethods.call(lifecycle,observable,callback);
    }

    @Override
    public void remove_group_member(LifecycleTransformer lifecycle, String token, String token1, String token2, final DefaultCallback<Result<Object>> callback) {
        Observable<Result<Object>> observable = httpMethods.getCommonService().remove_group_member(token, token1, token2);
        httpMethods.call(lifecycle,observable,callback);
    }
}
