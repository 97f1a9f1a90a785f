/*
 * Groups the app's event payload types as static nested classes that are matched by class on
 * EventBus, as ClassifyFragment's subscriber for toClassifyEvent shows. Empty classes are pure
 * signals whose type is the whole message; the others carry a flag, a code and status, an index, a
 * user record or a string. Some fields are public and mutable, while others are private behind
 * getters, so that kind of payload is fixed once built. Result codes in the payment and share
 * events are unique only within their own class, so compare a code against the constants of the
 * event type that delivered it.
 */
package com.milario.component.event;

import android.content.Intent;

import com.milario.model.bean.User;

public class BaseEvent extends com.milario.common.base.BaseEvent {

    /**
     * Pairs a has-messages flag with a count; the constructor does not tie them together, so read
     * each one on its own.
     */
    public static class MessageEvent {
        private boolean flag;
        private int count;

        public MessageEvent(boolean flag, int count) {
            this.flag = flag;
            this.count = count;
        }

        public boolean hasMessage() {
            return this.flag;
        }

        public int getCount() {
            return count;
        }
    }


    /**
     * 添加画像数据
     */
    public static class SendPatientData {
        public boolean flag;

        public SendPatientData(boolean flag) {
            this.flag = flag;
        }
    }

    /**
     * 捐赠数据刷新
     */
    public static class DonationChange {
        public boolean change = false;

        public DonationChange(boolean change) {
            this.change = change;
        }
    }


    /**
     * Read-only after construction: code and status have getters only.
     */
    public static class FacScanEvent {//工厂扫描到二维码
        private String code;
        private int status;

        public FacScanEvent(String code, int status) {
            this.code = code;
            this.status = status;
        }

        public String getCode() {
            return code;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class VerifyEvent {
        private boolean flag;

        public VerifyEvent(boolean flag) {
            this.flag = flag;
        }

        public boolean hasMessage() {
            return this.flag;
        }
    }

    /**
     * Has the same code and status shape as FacScanEvent and ScanEvent but is a distinct type, so
     * a subscriber for one of them does not receive the others.
     */
    public static class PageEvent {
        private String code;
        private int status;

        public PageEvent(String code, int status) {
            this.code = code;
            this.status = status;
        }

        public String getCode() {
            return code;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * No fields: the type alone is the signal, so any instance is interchangeable with another.
     */
    public static class FactoryChanged {

    }

    //工厂端店铺状态改变
    public static class PartnerCheck {
    }

    public static class FactoryCancelOrder {
    }

    //普通用户取消订单的通知
    public static class CancelOrder {
    }

    //拼团订单的取消
    public static class CancelGroupOrder {

    }

    //选择后返回的 退换货图片选择
    public static class ChooseImageEvent {
        public int requestCode;//请求码
        public int resultCode;//返回码
        public Intent mIntent;

        /**
         * Carries the same three values an activity result delivers, so a subscriber can handle it
         * the way it would handle onActivityResult.
         */
        public ChooseImageEvent(int requestCode, int resultCode, Intent intent) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.mIntent = intent;
        }
    }

    //更换汽车
    public static class FactoryChangeCar {

    }

    //更改服务端
    public static class FactoryChangeService {
    }

    //工厂开票
    public static class FactoryOpenTicket {
    }

    //工厂评价
    public static class FactoryEvaluate {
    }

    public static class FactoryClientOrder {
    }

    public static class ClientOrderStatus {
    }

    /**
     * Pairs a name with a numeric id, assigned in constructor order, s first and then i.
     */
    public static class FactorieBankEvent {
        public String name;
        public int id;

        public FactorieBankEvent(String s, int i) {
            this.name = s;
            this.id = i;
        }
    }

    //企业端 去登录事件 跳转首页
    public static class toFactoryHomeEvent {

        public int selected = 0;//跳转首页分类的下标

        /**
         * The no-argument form leaves index null and selected 0, so a receiver must cope with a
         * null index.
         */
        public toFactoryHomeEvent() {
        }

        public toFactoryHomeEvent(String index) {
            this.index = index;
        }

        public toFactoryHomeEvent(String index, int selectedIndex) {
            this.index = index;
            this.selected = selectedIndex;
        }

        /**
         * Declared after the constructors but still assigned by them, because field order does not
         * affect assignment.
         */
        public String index;
    }

    //跳转第一次启动
    public static class FirstEvent {

    }

    //去登录事件 跳转首页
    public static class toHomeEvent {

        public int selected = 0;//跳转首页分类的下标

        /**
         * Same fields and defaults as toFactoryHomeEvent, but a separate type, so each one reaches
         * only its own subscribers.
         */
        public toHomeEvent() {
        }

        public toHomeEvent(String index) {
            this.index = index;
        }

        public toHomeEvent(String index, int selectedIndex) {
            this.index = index;
            this.selected = selectedIndex;
        }

        public String index;
    }

    public static class OpenTicketEvent {
    }

    //跳转首页分类
    public static class toClassifyEvent {

        /**
         * Without an argument, index stays 0, the first category.
         */
        public toClassifyEvent() {
        }

        /**
         * ClassifyFragment uses index as a position in its category list and ignores the event
         * when it equals the current selection.
         */
        public toClassifyEvent(int index) {
            this.index = index;
        }

        public int index;//跳转首页分类的下标
    }

    //推广改变事件
    public static class PromotionChange {
        public boolean change = false;

        public PromotionChange(boolean isChange) {
            change = isChange;
        }
    }

    //推广改变事件
    public static class PromotionChange1 {
        /**
         * Identical to PromotionChange but a separate type, so posting one does not trigger
         * subscribers of the other.
         */
        public boolean change = false;

        public PromotionChange1(boolean isChange) {
            change = isChange;
        }
    }

    //走工厂端的改变事件
    public static class IdentifyChange {
        public boolean change = false;

        public IdentifyChange(boolean change) {
            this.change = change;
        }
    }


    //走工厂端的改变事件
    public static class Identify {
        /**
         * Same shape as IdentifyChange; because EventBus routes by class, posting one does not
         * reach subscribers of the other.
         */
        public boolean change = false;

        public Identify(boolean change) {
            this.change = change;
        }
    }

    public static class UpdateAddressEvent {
    }


    public static class UpdateDoctorAddressEvent {
        /**
         * The constructor's change argument is stored in choose.
         */
        public boolean choose = false;

        public UpdateDoctorAddressEvent(boolean change) {
            this.choose = change;
        }
    }

    public static class SignEvent {
        public int signInfo;
        public int sum;

        public SignEvent(int signInfo, int sum) {
            this.signInfo = signInfo;
            this.sum = sum;
        }
    }

    public static class UserEvent {

        public UserEvent(User user) {
            this.user = user;
        }

        public User user;
    }

    public static class UpdateUser {
        public String mobile;

        public UpdateUser(String mobile) {
            this.mobile = mobile;
        }
    }

    public static class BindWeChat {
        public String avatar;
        public String nickname;

        public BindWeChat(String avatar, String nickname) {
            this.avatar = avatar;
            this.nickname = nickname;
        }
    }

    /**
     * Same payload as UserEvent under a different type.
     */
    public static class UpdateLoginInfo {
        public UpdateLoginInfo(User user) {
            this.user = user;
        }

        public User user;
    }

    public static class UpdateCount {

    }

    public static class UpdateHuoB {

    }

    /**
     * Same code and status layout as ScanEvent, kept read-only through getters.
     */
    public static class WxLoginEvent {
        private String code;
        private int status;

        public WxLoginEvent(String code, int status) {
            this.code = code;
            this.status = status;
        }

        public String getCode() {
            return code;
        }

        public int getStatus() {
            return status;
        }

    }

    public static class ScanEvent {
        private String code;
        //返回 扫描状态，0成功，其他失败
        private int status;

        public ScanEvent(String code, int status) {
            this.code = code;
            this.status = status;
        }

        public String getCode() {
            return code;
        }

        public int getStatus() {
            return status;
        }

    }

    //微信支付测试结果返回
    public static class WeChatPayEvent {
        /**
         * Failure codes that a receiver compares against getCode; they are plain ints rather than
         * an enum, so any int can be posted.
         */
        public static int WeChat_Pay_HEALTH_Fail = 16;
        public static int WeChat_Pay_Doctor_Fail = 17;
        public static int WeChat_Pay_Doctor_Order_Fail = 18;
        public static int WeChat_PAY_MEMBER_Fail = 19;//支付会员 失败
        public static int WeChat_Pay_Fail = 48;//微信支付 失败
        public static int WeChat_Pay_Factory_fail = 49;//微信支付 失败
        public static int WeChat_Pay_CLIENT_fail = 50;//微信支付 失败
        public static int WeChat_Pay_ORDER_Fail = 32;//微信支付 失败


        /**
         * Success codes, each distinct from every failure code in this class, so one equality test
         * tells both the outcome and the flow.
         */
        public static int WeChat_Pay_ORDER = 288;  //微信支付 成功 订单支付
        public static int WeChat_Pay_Doctor = 289;  //微信支付 成功  在线医生
        public static int WeChat_Pay_Doctor_Order = 290;  //微信支付 成功  在线医生订单
        public static int WeChat_Pay_Factory = 291;  //工厂微信支付 成功
        public static int WeChat_Pay_CLIENT = 292;  //客户微信支付 成功
        public static int WeChat_Pay_Health = 272;//微信支付健康 成功
        public static int WeChat_PAY_MEMBER = 273;//微信支付 会员 成功


        /**
         * The single code given at construction, matched against the constants above.
         */
        private int code;

        public WeChatPayEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

    }

    //微信分享测试结果返回
    public static class WeChatShareEvent {
        /**
         * Share result codes; the value 17 also appears in WeChatPayEvent and ByteShareEvent, so
         * check the event type before the code.
         */
        public static int WeChat_Share_Fail = 1;
        public static int WeChat_Share_Health = 17;

        public static int WeChat_Share_VIDEO_FAIL = 18;
        public static int WeChat_Share_VIDEO_SUCCESS = 19;

        private int code;

        public WeChatShareEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

    }

    //抖音分享测试结果返回
    public static class ByteShareEvent {
        /**
         * Only two outcomes exist here: the fail constant and the success constant.
         */
        public static int Byte_Share_Fail = 1;
        public static int Byte_Share_Success = 17;
        private int code;

        public ByteShareEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

    }

    //采用EventBus方式来触发通知消息
    public static class InstallApkEvent {
        private String apkUrl;

        public InstallApkEvent(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public String getApkUrl() {
            return apkUrl;
        }
    }

}
