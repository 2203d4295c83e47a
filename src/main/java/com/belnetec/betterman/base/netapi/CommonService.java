/*
 * Declares the app's Retrofit HTTP API. Each method maps to a POST path resolved against the
 * client's base URL and returns an RxJava Observable of Result<T>, where T is the payload type the
 * converter parses. With Retrofit's RxJava adapter, nothing is sent until someone subscribes, and
 * each new subscription sends the request again. Methods with parameters are form-encoded, with
 * each @Field becoming one name=value pair. Methods without parameters omit @FormUrlEncoded,
 * because Retrofit rejects a form-encoded method that has no fields. The two register and two
 * login overloads post to the same paths; the longer ones only add third-party fields, and because
 * fields are named, argument order does not change the request.
 */
package com.belnetec.betterman.base.netapi;

import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.bean.ThirdInfo;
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
import com.belnetec.betterman.data.bean.haonan.CodeHaonan;
import com.belnetec.betterman.data.bean.haonan.CommentHaonan;
import com.belnetec.betterman.data.bean.haonan.HotTopicHaonan;
import com.belnetec.betterman.data.bean.haonan.HotUserHaonan;
import com.belnetec.betterman.data.bean.haonan.IdHaonan;
import com.belnetec.betterman.data.bean.haonan.LikeHaonan;
import com.belnetec.betterman.data.bean.haonan.MatchSuccess;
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
import com.belnetec.betterman.util.update.UpdateInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 向服务器发送请求的类
 */

public interface CommonService {
    /**
     * 获取当前配置版本
     */
    @FormUrlEncoded
    @POST("index/getUpdate")
    Observable<Result<UpdateInfo>> getVersion(@Field("version_code") String versionCode, @Field("system") int system, @Field("channel") int channel, @Field("relate_info") String relateInfo);


    /**
     * 获取token
     */
    @FormUrlEncoded
    @POST("index/token")
    Observable<Result<Token>> get_token(@Field("key") String key);

    /**
     * 获取数据接口图表
     */
    @FormUrlEncoded
    @POST("clients/graph")
    Observable<Result<TjGraph>> graph(@Field("token") String token, @Field("phone") String phone, @Field("source") String source, @Field("local") String local, @Field("time_type") String time_type);

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("index/send_code")
    Observable<Result<Object>> send_code(@Field("phone") String phone, @Field("type") int type);

    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<Result<UserInfo>> register(
            @Field("phone") String phone,
            @Field("sms_code") String sms_code,
            @Field("user_password") String user_password,
            @Field("push_code") String push_code);

    /**
     * 带第三方登录信息的用户注册
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<Result<UserInfo>> register(
            @Field("phone") String phone,
            @Field("sms_code") String sms_code,
            @Field("user_password") String user_password,
            @Field("push_code") String push_code,
            @Field("trd_code") String trd_code,
            @Field("trd_type") int trd_type,
            @Field("head_image") String head_image);
    
    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<Result<UserInfo>> login(
            @Field("phone") String phone,
            @Field("sms_code") String sms_code,
            @Field("password") String password,
            @Field("push_code") String push_code,
            @Field("type") int type);

    /**
     * 带第三方登录信息的用户登录
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<Result<UserInfo>> login(
            @Field("phone") String phone,
            @Field("sms_code") String sms_code,
            @Field("password") String password,
            @Field("type") int type,
            @Field("push_code") String push_code,
            @Field("trd_code") String trd_code,
            @Field("trd_type") int trd_type,
            @Field("head_image") String head_image);

    /**
     * QQ登录
     */
    @FormUrlEncoded
    @POST("user/qq_login")
    Observable<Result<UserInfo>> qq_login(@Field("qq_code") String qq_code, @Field("qq_token") String qq_token);

    /**
     * QQ信息
     */
    @FormUrlEncoded
    @POST("user/qq_info")
    Observable<Result<ThirdInfo>> qq_info(@Field("qq_code") String qq_code, @Field("qq_token") String qq_token, @Field("keyid") String keyid);

    /**
     * 微信信息
     */
    @FormUrlEncoded
    @POST("user/wx_info")
    Observable<Result<ThirdInfo>> wx_info(@Field("wx_code") String wx_code);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("user/wx_login")
    Observable<Result<UserInfo>> wx_login(@Field("id") String id);

    /**
     * 密码重置
     */
    @FormUrlEncoded
    @POST("user/recover_password")
    Observable<Result<Object>> recover_password(
            @Field("phone") String phone,
            @Field("sms_code") String sms_code,
            @Field("password") String password);

    /**
     * 密码修改
     */
    @FormUrlEncoded
    @POST("user/update_pwd")
    Observable<Result<Object>> update_pwd(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("app_key") String app_key,
            @Field("code") String code);

    /**
     * 用户登出
     */
    @POST("user/logout")
    Observable<Result<Object>> logout();

    /**
     * 获取主页信息
     */
    @FormUrlEncoded
    @POST("User/home")
    Observable<Result<HomeInfo>> getHomeInfo(
            @Field("token") String token);

    /**
     * 获取待处理提醒
     */
    @FormUrlEncoded
    @POST("Notification/brief")
    Observable<Result<RemindItems>> getRemindItems(
            @Field("token") String token);

    /**
     * 获取主页记录列表
     */
    @FormUrlEncoded
    @POST("User/home_list")
    Observable<Result<PageList<CompanyUserInfoRecord>>> getUserInfoList(
            @Field("token") String token,
            @Field("type") int type,
            @Field("id") String id,
            @Field("page") int page);

    /**
     * 获取个人主页 -- 我的
     */
    @FormUrlEncoded
    @POST("User/my_home")
    Observable<Result<CompanyUserInfo>> getUserInfoMine(
            @Field("token") String token);

    /**
     * 获取个人主页 -- TA的
     */
    @FormUrlEncoded
    @POST("User/visit")
    Observable<Result<CompanyUserInfo>> getUserInfoOther(
            @Field("token") String token,
            @Field("id") String id);

    /**
     * 发送反馈
     */
    @FormUrlEncoded
    @POST("Feedback/save")
    Observable<Result<Object>> saveFeedback(
            @Field("token") String token,
            @Field("content") String content,
            @Field("img_links") String img_links);

    /**
     * 检查密码正确性
     */
    @FormUrlEncoded
    @POST("User/password_check")
    Observable<Result<Object>> passwordCheck(
            @Field("token") String token,
            @Field("phone") String phone,
            @Field("password") String password);

    /**
     * 验证码找回密码
     */
    @FormUrlEncoded
    @POST("User/find_password")
    Observable<Result<Object>> findPassword(
            @Field("token") String token,
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("code") String code);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("User/update_password")
    Observable<Result<Object>> updatePassword(
            @Field("token") String token,
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("new_password") String new_password);

    /**
     * 修改头像昵称
     */
    @FormUrlEncoded
    @POST("user/save_profile")
    Observable<Result<Object>> saveProfile(
            @Field("token") String token,
            @Field("sn") String sn,
            @Field("name") String name,
            @Field("head_img") String head_img);

    /**
     * 更新手机号
     */
    @FormUrlEncoded
    @POST("User/update_phone")
    Observable<Result<Object>> updatePhone(
            @Field("token") String token,
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("code") String code,
            @Field("new_phone") String newPhone);

    /**
     * 保存营业执照信息
     */
    @FormUrlEncoded
    @POST("Company/save_license")
    Observable<Result<Object>> saveLicense(
            @Field("token") String token,
            @Field("url") String url);

    /**
     * 获取营业执照信息
     */
    @FormUrlEncoded
    @POST("Company/get_license")
    Observable<Result<String>> getLicense(
            @Field("token") String token);

    /**
     * 获取群聊id
     */
    @FormUrlEncoded
    @POST("Company/get_chatgroup")
    Observable<Result<String>> getChatGroup(
            @Field("token") String token);


    /**
     * 创建群聊
     *
     * @param token      用户凭证
     * @param group_name 群名称
     * @param is_top     是否置顶 1=是，0=否
     * @param no_notify  是否免打扰 1=是，0=否
     */
    @FormUrlEncoded
    @POST("Home/create_group")
    Observable<Result<BaseGroup>> create_group(@Field("token") String token, @Field("group_name") String group_name, @Field("is_top") int is_top, @Field("no_notify") int no_notify);

    /**
     * 更新群信息
     *
     * @param token      用户凭证
     * @param group_id   群组主键
     * @param group_name 群名称
     * @param is_top     是否置顶 1=是，0=否
     * @param no_notify  是否免打扰 1=是，0=否
     */
    @FormUrlEncoded
    @POST("Home/update_group")
    Observable<Result<Object>> update_group(@Field("token") String token, @Field("group_id") String group_id, @Field("group_name") String group_name, @Field("is_top") int is_top, @Field("no_notify") int no_notify);

    /**
     * 删除群成员
     *
     * @param token    用户凭证
     * @param id       要删除的用户主键
     * @param group_id 群组主键
     */
    @FormUrlEncoded
    @POST("Home/remove_group_member")
    Observable<Result<Object>> remove_group_member(@Field("token") String token, @Field("id") String id, @Field("group_id") String group_id);

    /**
     * 查看群信息
     *
     * @param token    用户凭证
     * @param group_id 群组主键
     */
    @FormUrlEncoded
    @POST("Home/group_info")
    Observable<Result<GroupInfo>> group_info(@Field("token") String token, @Field("group_id") String group_id);

    /**
     * 获取群成员列表
     *
     * @param token    用户凭证
     * @param group_id 群组主键
     */
    @FormUrlEncoded
    @POST("Home/group_members")
    Observable<Result<ArrayList<GroupMember>>> group_members(@Field("token") String token, @Field("group_id") String group_id);

    /**
     * 退出群组
     *
     * @param token    用户凭证
     * @param group_id 群组主键
     */
    @FormUrlEncoded
    @POST("Home/exit_group")
    Observable<Result<Object>> exit_group(@Field("token") String token, @Field("group_id") String group_id);

    /**
     * 获取通知列表
     *
     * @param list_type 通知类型
     * @param page      页码
     */
    @FormUrlEncoded
    @POST("Notification/get_list")
    Observable<Result<PageList<NotificationHaonan>>> get_notification_list(@Field("list_type") int list_type, @Field("page") int page);

    /**
     * Fetches one page of hot posts. The int is sent as decimal text, so page 3 posts page=3. The
     * PageList holds PostHaonan items, the same item type returned by list_by_topic,
     * follow_list(int), my_list and list_user.
     */
    @FormUrlEncoded
    @POST("forum/hot_list")
    Observable<Result<PageList<PostHaonan>>> hot_list(@Field("page") int page);

    /**
     * 获取热门话题列表
     *
     */
    @POST("forum/hot_topic")
    Observable<Result<List<HotTopicHaonan>>> hot_topic();

    /**
     * 获取热门用户列表
     */
    @FormUrlEncoded
    @POST("forum/hot_users")
    Observable<Result<PageList<HotUserHaonan>>> hot_users(@Field("page") int page);

    /**
     * 发布一个话题
     */
    @FormUrlEncoded
    @POST("forum/create_topic")
    Observable<Result<Object>> create_topic(@Field("title") String title, @Field("intro") String intro, @Field("picture") String picture);

    /**
     * 根据话题名称搜索
     */
    @FormUrlEncoded
    @POST("forum/topic_list")
    Observable<Result<PageList<BottomTopicItem>>> topic_list(@Field("key") String key, @Field("page") int page);

    /**
     * 获取话题详情
     */
    @FormUrlEncoded
    @POST("forum/topic_detail")
    Observable<Result<BottomTopicItem>> topic_detail(@Field("id") String id);

    /**
     * 获取话题帖子列表
     */
    @FormUrlEncoded
    @POST("forum/list_by_topic")
    Observable<Result<PageList<PostHaonan>>> list_by_topic(@Field("id") String id, @Field("page") int page);

    /**
     * Shares its name with follow_list(String, int, int, String) further down, and Java chooses
     * between them by argument list. follow_list(2) posts page=2 to forum/follow_list and returns
     * posts. follow_list(id, type, 2, key) posts to user/follow_list and returns RelationHaonan
     * pages.
     */
    @FormUrlEncoded
    @POST("forum/follow_list")
    Observable<Result<PageList<PostHaonan>>> follow_list(@Field("page") int page);

    /**
     * 获取自己的发布列表
     */
    @FormUrlEncoded
    @POST("forum/my_list")
    Observable<Result<PageList<PostHaonan>>> my_list(@Field("page") int page);

    /**
     * 获取他人的发布列表
     */
    @FormUrlEncoded
    @POST("forum/list_user")
    Observable<Result<PageList<PostHaonan>>> list_user(@Field("id") String id, @Field("page") int page);

    /**
     * 获取帖子详情
     */
    @FormUrlEncoded
    @POST("forum/get_detail")
    Observable<Result<PostDetailHaonan>> get_detail(@Field("id") String id);

    /**
     * 获取帖子评论
     */
    @FormUrlEncoded
    @POST("forum/comment_list")
    Observable<Result<PageList<CommentHaonan>>> comment_list(@Field("id") String id, @Field("page") int page, @Field("first_id") String first_id);
    /**
     * 获取评论回复
     */
    @FormUrlEncoded
    @POST("forum/comment_replies")
    Observable<Result<PageList<CommentHaonan>>> comment_replies(@Field("id") String id, @Field("page") int page);

    /**
     * 发表评论，comment_id 不为空时回复该评论
     */
    @FormUrlEncoded
    @POST("forum/make_comment")
    Observable<Result<Object>> make_comment(@Field("post_id") String post_id, @Field("comment_id") String comment_id, @Field("content") String content);

    /**
     * 举报帖子或评论
     */
    @FormUrlEncoded
    @POST("forum/report")
    Observable<Result<Object>> report(@Field("post_id") String post_id, @Field("cid") String cid, @Field("reason") String reason, @Field("picture_list") String picture_list);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("forum/like")
    Observable<Result<Object>> likePost(@Field("id") String id);

    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST("forum/like_comment")
    Observable<Result<Object>> like_comment(@Field("id") String id);

    /**
     * 关注用户
     */

    @FormUrlEncoded
    @POST("user/follow")
    Observable<Result<Object>> followUser(@Field("id") String id);

    /**
     * 关注列表
     */
    @FormUrlEncoded
    @POST("user/follow_list")
    Observable<Result<PageList<RelationHaonan>>> follow_list(@Field("id") String id, @Field("type") int type, @Field("page") int page, @Field("key") String key);


    /**
     * 好友列表
     */

    @FormUrlEncoded
    @POST("user/friend_list")
    Observable<Result<PageList<RelationHaonan>>> friend_list(@Field("page") int page, @Field("key") String key);


    /**
     * 设置备注名称
     */

    @FormUrlEncoded
    @POST("user/remark_name")
    Observable<Result<Object>> remark_name(@Field("id") String id, @Field("name") String name);

    /**
     * 删除帖子
     */

    @FormUrlEncoded
    @POST("forum/delete_post")
    Observable<Result<Object>> delete_post(@Field("id") String id);


    /**
     * 拉黑对方
     */

    @FormUrlEncoded
    @POST("user/block_him")
    Observable<Result<Object>> block_him(@Field("id") String id);


    /**
     * 保存个人信息
     */
    @FormUrlEncoded
    @POST("user/save_profile")
    Observable<Result<PersonInfo>> save_profile (
            @Field("head_img") String head_img,
            @Field("name") String name,
            @Field("birthday") long birthday,
            @Field("height") int height,
            @Field("role") int role,
            @Field("user_intro")String user_intro,
            @Field("weight") int weight,
            @Field("love") int love);

    /**
     * 发布动态
     */
    @FormUrlEncoded
    @POST("forum/make_post")
    Observable<Result<IdHaonan>> make_post(
            @Field("gps_lng") String gps_lng,
            @Field("gps_lat") String gps_lat,
            @Field("content") String content,
            @Field("resource_list") String resource_list,
            @Field("topic") String topic,
            @Field("share_id")String share_id);


    /**
     * 设置首张图片
     */
    @FormUrlEncoded
    @POST("user/first_picture")
    Observable<Result<Object>> first_picture (@Field("id") String id);
    /**
     * 取消拉黑
     */
    @FormUrlEncoded
    @POST("user/unblock_him")
    Observable<Result<Object>> unblock_him (@Field("id") String id);

    /**
     * 获取投稿列表
     */
    @FormUrlEncoded
    @POST("forum/share_list")
    Observable<Result<PageList<LikeHaonan>>> share_list (
            @Field("id") String id,
            @Field("page") int page
    );
    /**
     * 投稿成功
     */
    @FormUrlEncoded
    @POST("forum/share_success")
    Observable<Result<Object>> share_success (
            @Field("id") String id
    );
    /**
     * 个人详情
     */
    @FormUrlEncoded
    @POST("user/view_profile")
    Observable<Result<PersonInfoDetail>> view_profile (
            @Field("id") String id,
            @Field("gps") String gps
    );
    /**
     *交友结果
     */
    @FormUrlEncoded
    @POST("user/match_result")
    Observable<Result<Object>> match_result_person (
            @Field("user_id") String user_id,
            @Field("result") int result
    );
    /**
     * 匹配的人列表
     */
    @FormUrlEncoded
    @POST("user/get_matches")
    Observable<Result<PageList<PersonInfoExt>>> get_matches (
            @Field("age") String age,
            @Field("city") String city,
            @Field("height") String height,
            @Field("weight") String weight,
            @Field("role") String role,
            @Field("page") int page
    );
    /**
     * 获取附近
     */
    @FormUrlEncoded
    @POST("user/get_list")
    Observable<Result<PageList<PersonInfoExtPro>>> get_list_person (
            @Field("lng") String lng,
            @Field("lat") String lat,
            @Field("page") int page
    );
    /**
     * 搜索用户
     */
    @FormUrlEncoded
    @POST("user/search_user")
    Observable<Result<PageList<PersonInfoExtPro>>> search_list_person (
            @Field("key") String key,
            @Field("lng") String lng,
            @Field("lat") String lat,
            @Field("page") int page
    );
    /**
     * 获取IM账号
     */
    @POST("user/get_im_id")
    Observable<Result<String>> get_im_id ();
    /**
     * 根据用户ID获取聊天ID
     */
    @FormUrlEncoded
    @POST("user/get_id_chat")
    Observable<Result<IdHaonan>> get_id_chat (
            @Field("id") String id
    );


    /**
     * 举报用户
     */
    @FormUrlEncoded
    @POST("user/report")
    Observable<Result<Object>> user_report (
            @Field("user_id") String user_id,
            @Field("reason") String reason,
            @Field("picture_list") String picture_list
    );


    /**
     * 更新地理位置
     */
    @FormUrlEncoded
    @POST("user/update_position")
    Observable<Result<Object>> update_position (
            @Field("lng") String lng,
            @Field("lat") String lat,
            @Field("province") String province,
            @Field("city") String city
    );

    /**
     * 获取个人资料
     */
    @POST("user/my_profile")
    Observable<Result<PersonInfoDetail>> my_profile();

    /**
     * 获取图片列表
     */
    @FormUrlEncoded
    @POST("user/picture_list")
    Observable<Result<PageList<PersonInfoDetailP>>> picture_list(@Field("page") int page);

    /**
     * 获取邀请码查询
     */
    @FormUrlEncoded
    @POST("/user/invite_code")
    Observable<Result<CodeHaonan>> invite_code(@Field("page") int page);


    /**
     * 获取通知概要
     */
    @POST("Notification/brief")
    Observable<Result<NotificationElement>> get_notification_brief();


    /**
     * 获取通知详情
     */
    @FormUrlEncoded
    @POST("notification/get_detail")
    Observable<Result<NotificationDetail>> get_notification_detail(@Field("id") String id);

    /**
     * 点赞用户列表
     */
    @FormUrlEncoded
    @POST("forum/like_list")
    Observable<Result<PageList<LikeHaonan>>> like_list(@Field("id") String id, @Field("page") int page);



    /**
     * 获取黑名单
     */
    @FormUrlEncoded
    @POST("user/block_list")
    Observable<Result<PageList<BlockHaonan>>> block_list(@Field("page") int page);


    /**
     * 获取匹配结果
     */
    @FormUrlEncoded
    @POST("user/match_success")
    Observable<Result<PageList<MatchSuccess>>> match_success(@Field("page") int page);


    /**
     * 更新背景
     */
    @FormUrlEncoded
    @POST("user/change_background")
    Observable<Result<Object>> change_background(@Field("url") String url);

    /**
     * 删除图片
     */
    @FormUrlEncoded
    @POST("user/delete_picture")
    Observable<Result<Object>> delete_picture(@Field("list") String list);
    /**
     * 清零未读消息提醒
     */
    @FormUrlEncoded
    @POST("Notification/read_all")
    Observable<Result<Object>> read_all(@Field("token") String token, @Field("type") int type);


    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("feedback/save")
    Observable<Result<Object>> feedback_save(
            @Field("content") String content,
            @Field("phone") String phone,
            @Field("qq") String qq,
            @Field("wechat") String wechat,
            @Field("image_url") String image_url);

    /**
     * 校验短信验证码
     */
    @FormUrlEncoded
    @POST("user/code_check")
    Observable<Result<Object>> code_check(
            @Field("phone") String phone,
            @Field("sms_code") String sms_code
    );
}
