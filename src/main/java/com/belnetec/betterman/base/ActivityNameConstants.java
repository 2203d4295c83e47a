package com.belnetec.betterman.base;

/**
 * Activity 类名常量
 */
public class ActivityNameConstants {
    //MainActivity(主界面-浩男App)
    public static final String IndexHaoNanAppActivity = "com.belnetec.betterman.main.index.IndexHaoNanAppActivity";

    //MainActivity(主界面-主容器)
    public static final String IndexActivity = "com.belnetec.betterman.main.index.IndexActivity";

    //RegisterActivity(注册)
    public static final String RegisterActivity = "com.belnetec.betterman.main.common.register.RegisterActivity";

    //LoginActivity(登录)
    public static final String LoginActivity = "com.belnetec.betterman.main.login.LoginActivity";

    //UpdatePwdActivity(修改密码)
    public static final String UpdatePwdActivity = "com.belnetec.betterman.main.common.updatepwd.UpdatePwdActivity";

    //FindPwdActivity(找回密码)
    public static final String FindPwdActivity= "com.belnetec.betterman.main.common.findpwd.FindPwdActivity";

    //CompleteActivity(完善信息)
    public static final String CompleteActivity= "com.belnetec.betterman.main.common.complete.CompleteActivity";

    //ChatUserActivity(聊天)
    public static final String ChatUserActivity= "com.belnetec.betterman.main.common.chat.ChatUserActivity";

    //ChatGroupActivity(群聊)
    public static final String ChatGroupActivity= "com.belnetec.betterman.main.common.chat.ChatGroupActivity";

    //SettingActivity(设置)
    public static final String SettingActivity= "com.belnetec.betterman.main.setting.SettingActivity";

    //AddCircleActivity(添加客户)
    public static final String AddCircleActivity= "com.belnetec.betterman.main.circle.add.AddCircleActivity";

    //DetailCircleActivity(详情)
    public static final String DetailCircleActivity= "com.belnetec.betterman.main.circle.detail.DetailCircleActivity";

    //FilterCircleActivity(筛选)
    public static final String FilterCircleActivity= "com.belnetec.betterman.main.circle.filter.FilterCircleActivity";

    //OrderActivity(订单)
    public static final String OrderActivity= "com.belnetec.betterman.main.order.OrderActivity";

    //AddClientOrderActivity(创建客户)
    public static final String AddClientOrderActivity= "com.belnetec.betterman.main.order.addclient.AddClientOrderActivity";

    //AddFollowOrderActivity(创建跟进)
    public static final String AddFollowOrderActivity= "com.belnetec.betterman.main.order.addfollow.AddFollowOrderActivity";

    //ClientInfoOrderActivity(客户信息)
    public static final String ClientInfoOrderActivity= "com.belnetec.betterman.main.order.clientinfo.ClientInfoOrderActivity";

    //DetailOrderActivity(订单详情)
    public static final String DetailOrderActivity= "com.belnetec.betterman.main.order.detail.DetailOrderActivity";

    //DetailFollowOrderActivity(跟进详情)
    public static final String DetailFollowOrderActivity= "com.belnetec.betterman.main.order.detailfollow.DetailFollowOrderActivity";

    //DetailRefundOrderActivity(退款详情)
    public static final String DetailRefundOrderActivity= "com.belnetec.betterman.main.order.detailrefund.DetailRefundOrderActivity";

    //DetailSourceOrderActivity(来源详情)
    public static final String DetailSourceOrderActivity= "com.belnetec.betterman.main.order.detailsource.DetailSourceOrderActivity";

    //FollowClientOrderActivity(跟进客户)
    public static final String FollowClientOrderActivity= "com.belnetec.betterman.main.order.followclient.FollowClientOrderActivity";

    //FollowRecordOrderActivity(跟进记录)
    public static final String FollowRecordOrderActivity= "com.belnetec.betterman.main.order.followrecord.FollowRecordOrderActivity";

    //TurnOverOrderActivity(转让)
    public static final String TurnOverOrderActivity= "com.belnetec.betterman.main.order.turnover.TurnOverOrderActivity";

    //VisitClientOrderActivity(到访客户)
    public static final String VisitClientOrderActivity= "com.belnetec.betterman.main.order.visitclient.VisitClientOrderActivity";

    //VisitRecordOrderActivity(到访记录)
    public static final String VisitRecordOrderActivity= "com.belnetec.betterman.main.order.visitrecord.VisitRecordOrderActivity";

    //SourceListOrderActivity(来源列表)
    public static final String SourceListOrderActivity= "com.belnetec.betterman.main.order.sourcelist.SourceListOrderActivity";

    //AccountManageWorkActivity(账号管理)
    public static final String AccountManageWorkActivity= "com.belnetec.betterman.main.work.accountmanage.AccountManageWorkActivity";

    //EditAccountWorkActivity(编辑账号)
    public static final String EditAccountWorkActivity= "com.belnetec.betterman.main.work.editaccount.EditAccountWorkActivity";

    //AnnouncementWorkActivity(公告)
    public static final String AnnouncementWorkActivity= "com.belnetec.betterman.main.work.announcement.AnnouncementWorkActivity";

    //AnnManageWorkActivity(公告管理)
    public static final String AnnManageWorkActivity= "com.belnetec.betterman.main.work.annmanage.AnnManageWorkActivity";

    //BoardEditWorkActivity(编辑板块)
    public static final String BoardEditWorkActivity= "com.belnetec.betterman.main.work.boardedit.BoardEditWorkActivity";

    //BoardInfoWorkActivity(版块列表)
    public static final String BoardInfoWorkActivity= "com.belnetec.betterman.main.work.boardinfo.BoardInfoWorkActivity";

    //BoardManageWorkActivity(版块管理)
    public static final String BoardManageWorkActivity= "com.belnetec.betterman.main.work.boardmanage.BoardManageWorkActivity";

    //CompanyConfigurationWorkActivity(公司配置)
    public static final String CompanyConfigurationWorkActivity= "com.belnetec.betterman.main.work.companyconfiguration.CompanyConfigurationWorkActivity";

    //FilterWorkActivity(筛选)
    public static final String FilterWorkActivity= "com.belnetec.betterman.main.work.filter.FilterWorkActivity";

    //MessageWorkActivity(消息)
    public static final String MessageWorkActivity= "com.belnetec.betterman.main.work.message.MessageWorkActivity";

    //OrganizationFrameworkWorkActivity(组织架构)
    public static final String OrganizationFrameworkWorkActivity= "com.belnetec.betterman.main.work.organizationframework.OrganizationFrameworkWorkActivity";

    //SearchWorkActivity(搜索)
    public static final String SearchWorkActivity= "com.belnetec.betterman.main.work.search.SearchWorkActivity";

    //SellTopWorkActivity(置顶)
    public static final String SellTopWorkActivity= "com.belnetec.betterman.main.work.top.SellTopWorkActivity";

}
