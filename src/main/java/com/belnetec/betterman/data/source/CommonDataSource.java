package com.belnetec.betterman.data.source;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.belnetec.betterman.base.mvp.IModel;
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

/**
 * Every call is fire-and-forget: each method returns void and delivers its outcome only through
 * the DefaultCallback, wrapped in Result<T>.
 */
public interface CommonDataSource extends IModel{

    /**
     * fuction：登录
     * @param phone  用户名
     * @param smsCode 验证码
     * @param password 密码
     * @param pushToken jpush token
     * @param loginType 登录类型（1：密码登录，2：验证码登录）
     */
    void login(LifecycleTransformer lifecycleTransformer, @Nullable String phone, @Nullable String smsCode,
               @Nullable String password, @Nullable String pushToken, @Nullable int loginType, @NonNull DefaultCallback<Result<UserInfo>> callback);

    /**
     * fuction：注册
     * @param phone  手机号
     * @param code  验证码
     * @param password 密码
     * @param pushToken jpush token
     */
    void regist(LifecycleTransformer lifecycleTransformer, @Nullable String phone, @Nullable String code,
                @Nullable String password, @Nullable String pushToken, @NonNull DefaultCallback<Result<UserInfo>> callback);
    /**
     * fuction：注册
     * @param phone  手机号
     * @param code  验证码
     * @param password 密码
     * @param pushToken jpush token
     * @param headImage 头像
     */
    void regist(LifecycleTransformer lifecycleTransformer, @Nullable String phone, @Nullable String code,
                @Nullable String password, @Nullable String pushToken,@Nullable String trdCode,
                @Nullable int trdType,@Nullable String headImage,@Nullable DefaultCallback<Result<UserInfo>> callback);

    /**
     * fuction：注销
     */
    void logout(LifecycleTransformer lifecycleTransformer, @Nullable DefaultCallback<Result<Object>> callback);

    /**
     * 获取access_token
     */
    void getToken(LifecycleTransformer lifecycleTransformer, @NonNull DefaultCallback<Result<Token>> callback);

    /**
     * 密码验证码检验
     * @param token
     * @param phone
     * @param password
     * @param callback
     */
    void passwordCheck(LifecycleTransformer lifecycleTransformer,@Nullable String token, @Nullable String phone,@Nullable String password,
                       @NonNull DefaultCallback<Result<Object>> callback);

    /**
     *
     * @param phone 手机号码
     * @param type
     * 取值：0   表示注册模板
     1   表示密码找回模板
     2   表示新设备登录模板
     3   创建企业模板
     4   更换手机模板
     5   更换密码模板
     * @param callback
     */
    void sendCode(LifecycleTransformer lifecycleTransformer,@Nullable String phone,@Nullable int type,@NonNull DefaultCallback<Result<Object>> callback);

    /**
     * 校验验证码
     * @param phone
     * @param code
     * @param type
     * @param callback
     */
    void checkCode(LifecycleTransformer lifecycleTransformer,@Nullable String phone,@Nullable String code,@Nullable int type,@NonNull DefaultCallback<Result<Object>> callback);

    /**
     * 更新用户密码
     * @param token
     * @param phone
     * @param password 旧密码
     * @param newPassword 新密码
     * @param callback
     */
    void updatePassword(LifecycleTransformer lifecycleTransformer,@Nullable String token,@Nullable String phone,@Nullable String password,
                        @Nullable String newPassword,@NonNull DefaultCallback<Result<Object>> callback);

    /**
     * 找回密码
     * @param token
     * @param phone
     * @param password
     * @param code
     */
    void findPassword(LifecycleTransformer lifecycleTransformer,@Nullable String token,@Nullable String phone, @Nullable String password,
                      @Nullable String code, @NonNull DefaultCallback<Result<Object>> callback);
    /**
     * 设置新密码
     * @param phone
     * @param code
     * @param newPassword
     */
    void recover_password(LifecycleTransformer lifecycleTransformer,@Nullable String phone,
                          @Nullable String code,@Nullable String newPassword,
                       @NonNull DefaultCallback<Result<Object>> callback);

    /**
     * 更换手机
     * @param token
     * @param oldPhone
     * @param password
     * @param code
     * @param newPhone
     */
    void updatePhone(LifecycleTransformer lifecycleTransformer,@Nullable String token,@Nullable String oldPhone,
                     @Nullable String password,@Nullable String code,
                     @Nullable String newPhone,
                          @NonNull DefaultCallback<Result<Object>> callback);

    /**
     * 更改密码
     * @param phone
     * @param password
     * @param code
     */
    void updatePwd(LifecycleTransformer lifecycleTransformer,@Nullable String phone,@Nullable String password,
                   @Nullable String code,
                   @NonNull DefaultCallback<Result<Object>> callback);

    /**
     * 基本资料修改
     * @param token
     * @param sn
     * @param name
     * @param headImg
     * @param callback
     */
    void saveProfile(LifecycleTransformer lifecycleTransformer,@Nullable String token,@Nullable String sn,
                     @Nullable String name,@Nullable String headImg,
                    @NonNull DefaultCallback<Result<Object>> callback);
    /**
     * 完善个人资料
     * @param headImg 头像
     * @param name 昵称
     * @param birth 出生日期，unix时间戳
     * @param height 身高，cm
     * @param role
     * @param intro
     * @param weight 体重，kg
     * @param love
     * @param callback
     */
    void save_profile(LifecycleTransformer lifecycleTransformer,@Nullable String headImg,@Nullable String name,
                     @Nullable long birth,@Nullable int height,
                     @Nullable int role,@Nullable String intro,@Nullable int weight,
                      @Nullable int love,@NonNull DefaultCallback<Result<PersonInfo>> callback);
    /**
     * 修改备注名
     * @param target_user_id
     * @param remark_name
     */
    void remark_name(LifecycleTransformer lifecycleTransformer,@Nullable String target_user_id,@Nullable String remark_name,@NonNull DefaultCallback<Result<Object>> callback);

    /**
     * 主页面动态信息
     * @param token
     * @param callback
     */
    void getHomeInfo(LifecycleTransformer lifecycleTransformer,@Nullable String token,@NonNull DefaultCallback<Result<HomeInfo>> callback);
    /**
     * 更新背景
     * @param url
     * @param callback
     */
    void change_background(LifecycleTransformer lifecycleTransformer,@Nullable String url,@NonNull DefaultCallback<Result<Object>> callback);

    /**
     * 执照保存
     * @param token
     * @param url
     */
    void saveLicense(LifecycleTransformer lifecycleTransformer,@Nullable String token, @Nullable String url, @NonNull DefaultCallback<Result<Object>> callback);

    /**
     * 获取执照
     * @param token
     * @param callback
     */
    void getLicense(LifecycleTransformer lifecycleTransformer,@Nullable String token, @NonNull DefaultCallback<Result<String>> callback);

    /**
     * 查询每日必看
     * @param token
     * @param callback
     */
    void getRemindItems(LifecycleTransformer lifecycleTransformer,@Nullable String token, @NonNull DefaultCallback<Result<RemindItems>> callback);

    /**
     * 意见反馈
     * @param token
     * @param content
     * @param pictures
     * @param callback
     */
    void saveFeedback(LifecycleTransformer lifecycleTransformer,@Nullable String token, @Nullable String content, @Nullable String pictures, @NonNull DefaultCallback<Result<Object>> callback);

    /**
     * 获取当前用户信息
     * @param callback
     */
    void getUserInfoMine(LifecycleTransformer lifecycleTransformer,@Nullable String token, @NonNull DefaultCallback<Result<CompanyUserInfo>> callback);

    /**
     * 获取其他用户信息
     * @param callback
     */
    void getUserInfoOther(LifecycleTransformer lifecycleTransformer,@Nullable String token ,@Nullable String targetId,@NonNull DefaultCallback<Result<CompanyUserInfo>> callback);
    /**
     * 获取用户信息列表
     * @param callback
     */
    void getUserInfoList(LifecycleTransformer lifecycleTransformer,@Nullable String token,@Nullable int type,@Nullable String id,@Nullable int page,@NonNull DefaultCallback<Result<PageList<CompanyUserInfoRecord>>> callback);

    /**
     * 版本更新
     * @param callback
     */
    void checkUpdate(LifecycleTransformer lifecycleTransformer,@Nullable String versionCode,@Nullable int system,@Nullable int channel,
                     @Nullable String relateInfo,@NonNull DefaultCallback<Result<UpdateInfo>> callback);

    /**
     * 用户最新统计数据
     * @param callback
     */
    void graph(LifecycleTransformer lifecycleTransformer,@Nullable String token, @Nullable String phone, @Nullable String source,
               @Nullable String local, @Nullable String timeType, @NonNull DefaultCallback<Result<TjGraph>> callback);


    //-------------------------------------------------------------------------获取环信id
    /**
     * 获取环信id
     * @param callback
     */
    void get_im_id(LifecycleTransformer lifecycleTransformer, @NonNull DefaultCallback<Result<String>> callback);

    //-------------------------------------------------------------------------获取环信id end


    //-------------------------------------------------------------------------聊天人员信息详情 start
    /**
     * 依据uuid列表，查询用户昵称，头像等信息
     * @param user_id
     * @param callback
     */
    void get_id_chat(LifecycleTransformer lifecycleTransformer, @Nullable String user_id, @NonNull DefaultCallback<Result<IdHaonan>> callback);

    //-------------------------------------------------------------------------聊天人员信息详情 end

    //-------------------------------------------------------------------------我的个人信息 start
    /**
     * 获取我的信息
     */
    void my_profile(LifecycleTransformer lifecycleTransformer, @NonNull DefaultCallback<Result<PersonInfoDetail>> callback);

    /**
     * 搜索人员信息详情
     */
    void view_profile(LifecycleTransformer lifecycleTransformer, @Nullable String user_id,String gps,@NonNull DefaultCallback<Result<PersonInfoDetail>> callback);
    /**
     * 我的相册
     */
    void picture_list(LifecycleTransformer lifecycleTransformer, @Nullable int page,@NonNull DefaultCallback<Result<PageList<PersonInfoDetailP>>> callback);
    /**
     * 删除相册
     */
    void delete_picture(LifecycleTransformer lifecycleTransformer, @Nullable String ids,@NonNull DefaultCallback<Result<Object>> callback);



    //-------------------------------------------------------------------------我的个人信息 end

    //-------------------------------------------------------------------------帖子 start
    /**
     * 查询动态详情
     * @param id
     * @param callback
     */
    void get_detail(LifecycleTransformer lifecycleTransformer, @Nullable String id, @NonNull DefaultCallback<Result<PostDetailHaonan>> callback);

    /**
     * 发送动态，评论有关，参数中
     * image:有,上传，接受返回的ids
     * topic:没有默认作者的空间动态，有就在说说里面的 图片：数据 后面添加 文字：topic。这个topic不是请求得到的，而是弹窗得到的。
     * 后台讨论应该统一填充一些值：比如文章的动画等描述.
     * @param gpsLat
     * @param content
     * @param callback
     */
    void make_post(LifecycleTransformer lifecycleTransformer, @Nullable String gpsLng, @Nullable String gpsLat, @Nullable String content,
                   @Nullable String resourceList,@Nullable String topic,@Nullable String shareId, @NonNull DefaultCallback<Result<IdHaonan>> callback);

    /**
     * 所有帖子列表
     * @param page
     * @param callback
     */
    void list_user(LifecycleTransformer lifecycleTransformer, @Nullable String user_id, @Nullable int page, @NonNull DefaultCallback<Result<PageList<PostHaonan>>> callback);

    /**
     * 举报动态
     * @param target_id
     * @param cid
     * @param reason
     * @param callback
     */
    void report(LifecycleTransformer lifecycleTransformer, @Nullable String target_id, @Nullable String cid, @Nullable String reason,
                @Nullable String picture_list, @NonNull DefaultCallback<Result<Object>> callback);

    /**
     * 删除动态
     * id:所有传得id类型都是String
     * @param id
     * @param callback
     */
    void delete_post(LifecycleTransformer lifecycleTransformer, @Nullable String id, @NonNull DefaultCallback<Result<Object>> callback);

    /**
     * 动态点赞
     * @param post_id
     * @param callback
     */
    void likePost(LifecycleTransformer lifecycleTransformer, @Nullable String post_id, @NonNull DefaultCallback<Result<Object>> callback);
    /**
     * 获取关注列表
     * @param page
     * @param callback
     */
    void follow_list(LifecycleTransformer lifecycleTransformer, @Nullable int page, @NonNull DefaultCallback<Result<PageList<PostHaonan>>> callback);

    //-------------------------------------------------------------------------帖子 end

    /**
     * 同城查询
     * @param lng
     * @param lat
     * @param page  当前页，从1开始
     * @param callback
     */
    void get_list_person(LifecycleTransformer lifecycleTransformer, @Nullable String lng, @Nullable String lat
                       , @Nullable int page, @NonNull DefaultCallback<Result<PageList<PersonInfoExtPro>>> callback);

    /**
     * 搜索同城
     * @param keyword
     * @param lng
     * @param lat
     * @param page
     * @param callback
     */
    void search_list_person(LifecycleTransformer lifecycleTransformer, @Nullable String keyword, @Nullable String lng,@Nullable String lat
            , @Nullable int page, @NonNull DefaultCallback<Result<PageList<PersonInfoExtPro>>> callback);

    /**
     * 点赞评论
     * @param id
     * @param callback
     */
    void like_comment(LifecycleTransformer lifecycleTransformer, @Nullable String id, @NonNull DefaultCallback<Result<Object>> callback);

    //-------------------------------------------------------------------------热门 start

    /**
     * 热门动态
     * @param page
     * @param callback
     */
    void hot_list(LifecycleTransformer lifecycleTransformer,@Nullable int page,@NonNull DefaultCallback<Result<PageList<PostHaonan>>> callback);

    /**
     * 热门推荐
     * @param page
     * @param callback
     */
    void hot_users(LifecycleTransformer lifecycleTransformer,@Nullable int page,@NonNull DefaultCallback<Result<PageList<HotUserHaonan>>> callback);

    /**
     * 热门话题浮动
     * @param callback
     */
    void hot_topic(LifecycleTransformer lifecycleTransformer,@NonNull DefaultCallback<Result<List<HotTopicHaonan>>> callback);

    //-------------------------------------------------------------------------热门 end

    //-------------------------------------------------------------------------通知相关 start
    /**
     * 消息内容列表
     * @param callback
     */
    void get_notification_list(LifecycleTransformer lifecycleTransformer,@Nullable int listType,@Nullable int page,@NonNull DefaultCallback<Result<PageList<NotificationHaonan>>> callback);

    /**
     * 消息主页
     * @param callback
     */
    void get_notification_brief(LifecycleTransformer lifecycleTransformer,@NonNull DefaultCallback<Result<NotificationElement>> callback);

    /**
     * 消息详情
     * @param callback
     */
    void get_notification_detail(LifecycleTransformer lifecycleTransformer,@Nullable String id,@NonNull DefaultCallback<Result<NotificationDetail>> callback);

    /**
     * type:目前的返回这是有这几种情况:
     * 1：点赞，post_id： 帖子id
     * 2：好友申请，user_id：登录用户id，target_user_id： 目标用户id
     * 3: 评论，post_id： 帖子id，comment_id： 评论id
     * 4：通过好友申请，user_id：登录用户id，target_user_id： 目标用户id
     * 5：拒绝好友申请，user_id：登录用户id，target_user_id： 目标用户id
     * 1和3个是由占位符的，然后数字，如何修改好看，使用占位符%s
     * @param callback
     */
    void read_all(LifecycleTransformer lifecycleTransformer,@Nullable String token,@Nullable int type,@NonNull DefaultCallback<Result<Object>> callback);

    //-------------------------------------------------------------------------通知相关 end

    //-------------------------------------------------------------------------互相关注，黑名单 start
    /**
     * 用户的好友总列表
     * @param page
     * @param callback
     */
    void friend_list(LifecycleTransformer lifecycleTransformer, @Nullable int page,@Nullable String filter_name,@NonNull DefaultCallback<Result<PageList<RelationHaonan>>> callback);
    /**
     * 单个用户的关注列表
     * @param callback
     */
    void follow_list(LifecycleTransformer lifecycleTransformer,@Nullable String userId,@Nullable int type,@Nullable int page,@Nullable String filter_name,@NonNull DefaultCallback<Result<PageList<RelationHaonan>>> callback);
    /**
     * 关注
     * @param user_id
     * @param callback
     */
    void followUser(LifecycleTransformer lifecycleTransformer,@Nullable String user_id,@NonNull DefaultCallback<Result<Object>> callback);
    /**
     * 黑名单
     * @param page
     * @param callback
     */
    void block_list(LifecycleTransformer lifecycleTransformer, @Nullable int page,@NonNull DefaultCallback<Result<PageList<BlockHaonan>>> callback);
    /**
     * 拉黑
     * @param user_id
     * @param callback
     */
    void block_him(LifecycleTransformer lifecycleTransformer, @Nullable String user_id,@NonNull DefaultCallback<Result<Object>> callback);
    /**
     * 解除拉黑
     * @param user_id
     * @param callback
     */
    void unblock_him(LifecycleTransformer lifecycleTransformer,@Nullable String user_id,@NonNull DefaultCallback<Result<Object>> callback);
    /**
     * 举报
     * @param user_id
     * @param callback
     */
    void user_report(LifecycleTransformer lifecycleTransformer,@Nullable String user_id,
                     @Nullable String reason,@Nullable String picture_list,@NonNull DefaultCallback<Result<Object>> callback);

    //-------------------------------------------------------------------------互相关注，黑名单 end

    //-------------------------------------------------------------------------评论相关 start

    /**
     * 评论列表
     */
    void comment_list(LifecycleTransformer lifecycleTransformer, @Nullable String id,@Nullable int page,
                      @Nullable String first_id,@NonNull DefaultCallback<Result<PageList<CommentHaonan>>> callback);

    /**
     * 发表评论
     * @param post_id
     * @param comment_id
     * @param content
     * @param callback
     */
    void make_comment(LifecycleTransformer lifecycleTransformer,@Nullable String post_id,@Nullable String comment_id,@Nullable String content,@NonNull DefaultCallback<Result<Object>> callback);

    /**
     * 点赞列表
     * @param page
     * @param callback
     */
    void like_list(LifecycleTransformer lifecycleTransformer,@Nullable String id,@Nullable int page,@NonNull DefaultCallback<Result<PageList<LikeHaonan>>> callback);

    /**
     * 评论点赞列表
     * @param page
     * @param callback
     */
    void share_list(LifecycleTransformer lifecycleTransformer,@Nullable String id,@Nullable int page,@NonNull DefaultCallback<Result<PageList<LikeHaonan>>> callback);

    /**
     * 评论回复详情
     * @param parent_id
     * @param page
     * @param callback
     */
    void comment_replies(LifecycleTransformer lifecycleTransformer,@Nullable String parent_id,@Nullable int page,@NonNull DefaultCallback<Result<PageList<CommentHaonan>>> callback);

    //-------------------------------------------------------------------------评论相关 end


    /**
     * 查询符合要求的人
     * @param age
     * @param city
     * @param height
     * @param weight
     * @param role
     * @param page 分页? 0、1？
     * @param callback
     */
    void get_matches(LifecycleTransformer lifecycleTransformer, @Nullable String age, @Nullable String city, @Nullable String height
            , @Nullable String weight, @Nullable String role, @Nullable int page, @NonNull DefaultCallback<Result<PageList<PersonInfoExt>>> callback);

    /**
     * 拒绝或者接受别人
     * @param result  1接受2拒绝
     * @param target_user 用户id
     * @param callback
     */
    void match_result_person(LifecycleTransformer lifecycleTransformer, @Nullable String target_user, @NonNull int result, @NonNull DefaultCallback<Result<Object>> callback);

    //-------------------------------------------------------------------------话题 start

    /**
     * 标签列表
     * @param keyword
     * @param page
     * @param callback
     */
    void topic_list(LifecycleTransformer lifecycleTransformer, @Nullable String keyword,@Nullable int page,@NonNull DefaultCallback<Result<PageList<BottomTopicItem>>> callback);

    /**
     * 标签详情
     * @param id
     * @param callback
     */
    void topic_detail(LifecycleTransformer lifecycleTransformer, @Nullable String id, @NonNull DefaultCallback<Result<BottomTopicItem>> callback);

    /**
     * 通过话题查询动态
     * @param id
     * @param page
     * @param callback
     */
    void list_by_topic(LifecycleTransformer lifecycleTransformer, @Nullable String id,@Nullable int page,@NonNull DefaultCallback<Result<PageList<PostHaonan>>> callback);

    /**
     * 我的动态列表
     * @param page
     * @param callback
     */
    void my_list(LifecycleTransformer lifecycleTransformer, @Nullable int page,@NonNull DefaultCallback<Result<PageList<PostHaonan>>> callback);
    //-------------------------------------------------------------------------话题 end

    //-------------------------------------------------------------------------圈子 start

    /**
     * 获取群聊id
     * @param token
     * @param callback
     */
    void getChatGroup(LifecycleTransformer lifecycleTransformer, @Nullable String token,@NonNull DefaultCallback<Result<String>> callback);
    /**
     * 创建一个圈子
     * @param title
     */
    void create_topic(LifecycleTransformer lifecycleTransformer, @Nullable String title,@Nullable String content,@Nullable String image,@NonNull DefaultCallback<Result<Object>> callback);

    /**
     * 反馈
     * @param content 反馈内容
     * @param contact 联系方式
     * @param qq
     * @param wechat
     * @param pictures 相关图片url以逗号分割
     * @param callback
     */
    void feedback_save(LifecycleTransformer lifecycleTransformer, @Nullable String content,@Nullable String contact,@Nullable String qq,
                       @Nullable String wechat, @Nullable String pictures, @NonNull DefaultCallback<Result<Object>> callback);

    //-------------------------------------------------------------------------群 start
    /**
     * 创建群组
     * @param token
     * @param groupName
     * @param isTop
     * @param noNotify
     * @param callback
     */
    void create_group(LifecycleTransformer lifecycleTransformer, @Nullable String token, @Nullable String groupName,
                      @Nullable int isTop,@Nullable int noNotify,
                       @NonNull DefaultCallback<Result<BaseGroup>> callback);

    /**
     * 更新群
     * @param token
     * @param groupId
     * @param name
     * @param isTop
     * @param noNotify
     * @param callback
     */
    void update_group(LifecycleTransformer lifecycleTransformer, @Nullable String token,
                      @Nullable String groupId, @Nullable String name,
                      @Nullable int isTop,@Nullable int noNotify,
                      @NonNull DefaultCallback<Result<Object>> callback);

    /**
     * 获取群信息
     * @param token
     * @param groupId 群id
     * @param callback
     */
    void group_info(LifecycleTransformer lifecycleTransformer, @Nullable String token
                    ,@Nullable String groupId,@NonNull DefaultCallback<Result<GroupInfo>> callback);

    /**
     * 获取群成员信息
     * @param token
     * @param groupId 群id
     * @param callback
     */
    void group_members(LifecycleTransformer lifecycleTransformer, @Nullable String token
            ,@Nullable String groupId,@NonNull DefaultCallback<Result<ArrayList<GroupMember>>> callback);

    /**
     * 退出群
     * @param token
     * @param groupId 群id
     * @param callback
     */
    void exit_group(LifecycleTransformer lifecycleTransformer, @Nullable String token
            ,@Nullable String groupId,@NonNull DefaultCallback<Result<Object>> callback);

    /**
     * 移除群成员
     * @param token
     * @param memberId
     * @param callback
     */
    void remove_group_member(LifecycleTransformer lifecycleTransformer, @Nullable String token
            ,@Nullable String memberId,@Nullable String groupId,@NonNull DefaultCallback<Result<Object>> callback);



    /**
     * 更新地理位置
     * @param lng
     * @param lat
     * @param callback
     */
    void update_position(LifecycleTransformer lifecycleTransformer, @Nullable String lng
            ,@Nullable String lat,@Nullable String province,@Nullable String city,@NonNull DefaultCallback<Result<Object>> callback);

    //-------------------------------------------------------------------------群 end
}
