/*
 * Wraps each remote endpoint the app calls in one method that returns a Flowable<ResponseBean>,
 * and every method builds it the same way. It takes the shared RetrofitManager singleton and gets
 * its Apiservice. It passes a full URL made by joining one of three NetUtils base URLs with a
 * fixed path. Then it chains RxSchedulerHelper transformers onto the result. The class has no
 * fields, so calls share no state and need no set order, and session values such as userID and
 * token come from the caller on every call. Calls on getBaseHuoUrl and getBaseHuoJavaUrl end with
 * handleResult, except homeIcon, while the calls on getBaseUrl end with handleClientResultErr.
 */
package com.milario.model;

import com.milario.common.base.IBaseModel;
import com.milario.common.entity.ResponseBean;
import com.milario.common.net.NetUtils;
import com.milario.common.net.RetrofitManager;
import com.milario.common.rx.RxSchedulerHelper;
import com.milario.model.bean.OpinionBean;
import com.milario.model.entity.ApproveEntity;
import com.milario.model.entity.DeleteEntity;
import com.milario.model.entity.IdentifyEntity;
import com.milario.model.entity.WithdrawEntity;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Each method starts a fresh chain from RetrofitManager.getSingleton(), so no setup or init call
 * on this object is needed before any method is used, and one instance can serve every caller.
 */
public class HuoModel implements IBaseModel {
    /**
     * Takes no arguments and joins getBaseHuoUrl() with "home/branches". The transformers run in
     * the order they are composed: io_main first, then handleResult, so handleResult acts on what
     * io_main passes on. Changing this order changes which step wraps the other, so keep it the
     * same as in the sibling methods.
     */
    public Flowable<ResponseBean> getAllBranches() {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .getAllBranches(NetUtils.getBaseHuoUrl()+"home/branches")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Every argument is turned into text before it reaches the service. For ints, page=2,
     * pageSize=10, branchId=0 become "2", "10", "0". For Strings, String.valueOf picks its Object
     * overload, so keyWord=null is sent as the four-letter text "null" and not left out; tag="hot"
     * stays "hot". Callers who want no keyword filter must handle that themselves.
     */
    public Flowable<ResponseBean> getNews(int page,int pageSize,int branchId, String keyWord,String tag) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .getNews(NetUtils.getBaseHuoUrl()+"home/articles",String.valueOf(page),String.valueOf(pageSize),String.valueOf(branchId),String.valueOf(keyWord),String.valueOf(tag))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Converts the same way as getNews but without keyword or tag; for example page=1,
     * pageSize=20, branchID=7 are sent as "1", "20", "7" to "home/home".
     */
    public Flowable<ResponseBean> getBannerAndNews(int page,int pageSize,int branchID) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .getBannerAndNews(NetUtils.getBaseHuoUrl()+"home/home",String.valueOf(page),String.valueOf(pageSize),String.valueOf(branchID))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Here userID and token are forwarded as they are, with no String.valueOf step, so a null
     * stays null instead of becoming the text "null" as in getArticleDetail.
     */
    public Flowable<ResponseBean> allRedPoints(String userID,String token) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .allRedPoints(NetUtils.getBaseHuoUrl()+"redpoint/allRedPoints",userID,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());    }

    /**
     * Uses the Java base URL and composes only io_main, with no handleResult. Whatever
     * handleResult does to the response in the other methods is skipped here, and the subscriber
     * gets the ResponseBean exactly as io_main emits it.
     */
    public Flowable<ResponseBean> homeIcon(){
        return RetrofitManager.getSingleton()
                .Apiservice()
                .homeIcon(NetUtils.getBaseHuoJavaUrl()+"apis/home/icon")
                .compose(RxSchedulerHelper.io_main());    }

    /**
     * The keyword is passed straight through, unlike getNews, which wraps its keyWord in
     * String.valueOf; an empty or null keyword reaches the service unchanged.
     */
    public Flowable<ResponseBean> searchByKey(String keyword) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .searchByKey(NetUtils.getBaseHuoUrl()+"home/searchArticle",keyword)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());    }

    /**
     * pageNum stays an int here, whereas getNews and getBannerAndNews turn their paging numbers
     * into Strings first; the service method's own parameter type decides how it is sent.
     */
    public Flowable<ResponseBean> getHistory(int pageNum) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .getHistory(NetUtils.getBaseHuoUrl()+"home/inherit",pageNum)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());    }

    /**
     * Same shape as getHistory: one int page number against "home/announcement", with no user or
     * token.
     */
    public Flowable<ResponseBean> getNotes(int pageNum) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .getNotes(NetUtils.getBaseHuoUrl()+"home/announcement",pageNum)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * No arguments; fetches from "home/allOrg" and runs through the same two transformers as the
     * other Huo calls.
     */
    public Flowable<ResponseBean> getAllOrg() {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .getAllOrg(NetUtils.getBaseHuoUrl()+"home/allOrg")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());    }

    /**
     * The int id is forwarded unchanged to "home/getBranch"; this method does no range or sign
     * check.
     */
    public Flowable<ResponseBean> getOrgByBranchId(int id) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .getOrgByBranchId(NetUtils.getBaseHuoUrl()+"home/getBranch",id)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());    }

    /**
     * Sends the caller's userID and token with the request; this class never stores or refreshes
     * them.
     */
    public Flowable<ResponseBean> leaderBoard(String userID,String token) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .leaderBoard(NetUtils.getBaseHuoUrl()+"contribute/leaderBoard",userID,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * No arguments; the path extends the leaderBoard path used just above with "/organization".
     */
    public Flowable<ResponseBean> organization() {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .organization(NetUtils.getBaseHuoUrl()+"contribute/leaderBoard/organization")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());    }

    /**
     * Takes branchId as a String, while getNews takes its branchId as an int, so callers holding
     * an int must convert it first.
     */
    public Flowable<ResponseBean> organization_member(String branchId) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .organization_member(NetUtils.getBaseHuoUrl()+"contribute/leaderBoard/organization_member",branchId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());    }

    /**
     * All three values go through String.valueOf. id=42 becomes "42", and a null userId or token
     * becomes the text "null", so a logged-out caller still sends both parameters.
     */
    public Flowable<ResponseBean> getArticleDetail(int id,String userId, String token) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .getArticleDetail(NetUtils.getBaseHuoUrl()+"home/articleDetail",String.valueOf(id),String.valueOf(userId),String.valueOf(token))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * All three values are already Strings and are passed on in the order articleId, pageNum,
     * pageSize; the service receives them exactly as given.
     */
    public Flowable<ResponseBean> getComments(String articleId,String pageNum, String pageSize) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .getComments(NetUtils.getBaseHuoUrl()+"home/comments",articleId,pageNum,pageSize)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Like the other map-based writes below, the params map is handed over whole, so the keys the
     * endpoint needs are chosen by the caller. userID and token go alongside it as separate
     * arguments.
     */
    public Flowable<ResponseBean> undoLikeArticleComment(Map<String, String> params, String userID, String token) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .undoLikeArticleComment(NetUtils.getBaseHuoUrl()+"home/undoLikeArticleComment",params,userID,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Pairs with undoLikeArticleComment. Both take the same argument shape and differ only in
     * path, so the caller picks the direction by which method it calls.
     */
    public Flowable<ResponseBean> likeArticleComment(Map<String, String> params, String userID, String token) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .likeArticleComment(NetUtils.getBaseHuoUrl()+"home/likeArticleComment",params,userID,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Same shape as likeArticleComment but for the article itself at "home/likeArticle".
     */
    public Flowable<ResponseBean> likeArticle(Map<String, String> params, String userID, String token) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .likeArticle(NetUtils.getBaseHuoUrl()+"home/likeArticle",params,userID,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Reverses likeArticle; the map, userID and token are forwarded in the same order.
     */
    public Flowable<ResponseBean> undoLikeArticle(Map<String, String> params, String userID, String token) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .undoLikeArticle(NetUtils.getBaseHuoUrl()+"home/undoLikeArticle",params,userID,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Posts a new article comment; what goes into the comment is decided wholly by the entries of
     * params.
     */
    public Flowable<ResponseBean> comment(Map<String, String> params, String userID, String token) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .comment(NetUtils.getBaseHuoUrl()+"home/comment",params,userID,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Removes an article comment; which comment is removed depends only on what the caller puts in
     * params.
     */
    public Flowable<ResponseBean> deleteArticleComment(Map<String, String> params, String userID, String token) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .deleteArticleComment(NetUtils.getBaseHuoUrl()+"home/deleteArticleComment",params,userID,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Needs only the caller's identity, passed through as userID and token, and targets
     * "topic/currentTopic".
     */
    public Flowable<ResponseBean> getCurrentTopic(String userID,String token) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .getCurrentTopic(NetUtils.getBaseHuoUrl()+"topic/currentTopic",userID,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Forwards topic, page, pageSize and tag in that order as Strings; none of them is converted
     * or checked here.
     */
    public Flowable<ResponseBean> getOpinions(String topic,String page,String pageSize,String tag) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .getOpinions(NetUtils.getBaseHuoUrl()+"topic/opinions",topic,page,pageSize,tag)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Passes page, pageNum and pageSize as three separate values, so callers must fill in all
     * three, in this order, even though two of them look like paging.
     */
    public Flowable<ResponseBean> getHistoryTopics(String page,String pageNum,String pageSize) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .getHistoryTopics(NetUtils.getBaseHuoUrl()+"topic/topicHistory",page,pageNum,pageSize)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Argument order is page, id, pageNum, pageSize, and the service receives them in exactly that
     * order.
     */
    public Flowable<ResponseBean> getOpinionComments(String page,String id,String pageNum,String pageSize) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .getOpinionComments(NetUtils.getBaseHuoUrl()+"topic/opinionComments",page,id,pageNum,pageSize)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Sends the like to "topic/likeTopicOpinion"; unLikeOpinion below takes the same arguments for
     * the reverse path.
     */
    public Flowable<ResponseBean> likeOpinion(Map<String, String> params, String userID, String token) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .likeOpinion(NetUtils.getBaseHuoUrl()+"topic/likeTopicOpinion",params,userID,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Reverse of likeOpinion; the path adds "undo" and the call shape is otherwise identical.
     */
    public Flowable<ResponseBean> unLikeOpinion(Map<String, String> params, String userID, String token) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .unLikeOpinion(NetUtils.getBaseHuoUrl()+"topic/undoLikeTopicOpinion",params,userID,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Targets opinion comments, not article comments: the path is "topic/likeOpinionComment" and
     * not "home/likeArticleComment".
     */
    public Flowable<ResponseBean> likeComment(Map<String, String> params, String userID, String token) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .likeComment(NetUtils.getBaseHuoUrl()+"topic/likeOpinionComment",params,userID,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * The service method called here is unlikeComment, with a lowercase l, while this wrapper is
     * named unLikeComment.
     */
    public Flowable<ResponseBean> unLikeComment(Map<String, String> params, String userID, String token) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .unlikeComment(NetUtils.getBaseHuoUrl()+"topic/undoLikeOpinionComment",params,userID,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Sends a whole OpinionBean in place of a string map, so the fields the server receives come
     * from that bean's own structure.
     */
    public Flowable<ResponseBean> createOpinions(OpinionBean bean, String userID, String token) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .createOpinions(NetUtils.getBaseHuoUrl()+"topic/createOpinion",bean,userID,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Deletes an opinion; what gets deleted is decided entirely by the params map.
     */
    public Flowable<ResponseBean> deleteOpinion(Map<String, String> params, String userID, String token) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .deleteOpinion(NetUtils.getBaseHuoUrl()+"topic/deleteOpinion",params,userID,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Creates a comment under an opinion, using the same map-plus-credentials shape as the other
     * topic writes.
     */
    public Flowable<ResponseBean> createOpinionComment(Map<String, String> params, String userID, String token) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .createOpinionComment(NetUtils.getBaseHuoUrl()+"topic/createOpinionComment",params,userID,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Counterpart of createOpinionComment, sent to "topic/deleteOpinionComment".
     */
    public Flowable<ResponseBean> deleteOpinionComment(Map<String, String> params, String userID, String token) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .deleteOpinionComment(NetUtils.getBaseHuoUrl()+"topic/deleteOpinionComment",params,userID,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    //义捐排行
    public Flowable<ResponseBean> meRanking(int pageNum) {
        // Sends only an int page number and no user or token, so this request carries no caller
        // identity.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .meRanking(NetUtils.getBaseHuoUrl()+"donate/meRanking",pageNum)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }
    //组线排行
    public Flowable<ResponseBean> bRanking(String id) {
        // The id is a String and is forwarded unchanged to "donate/bRanking".
        return RetrofitManager.getSingleton()
                .Apiservice()
                .bRanking(NetUtils.getBaseHuoUrl()+"donate/bRanking",id)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    //义捐记录
    public Flowable<ResponseBean> donateItemList(int page) {
        // One int page value, as with meRanking, against "donate/donateItemList".
        return RetrofitManager.getSingleton()
                .Apiservice()
                .donateItemList(NetUtils.getBaseHuoUrl()+"donate/donateItemList",page)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Argument order here is pageNum, userID, token, and it is passed to the service in that same
     * order.
     */
    public Flowable<ResponseBean> myDonateItemList(int pageNum,String userID, String token) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .myDonateItemList(NetUtils.getBaseHuoUrl()+"donate/myDonateItemList",pageNum,userID,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    //我的义捐记录
    public Flowable<ResponseBean> meDonateList(Map<String, String> map) {
        // All query values come in one map with no separate userID or token arguments, so any
        // identity the endpoint needs must already be in that map.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .meDonateList(NetUtils.getBaseHuoUrl()+"donate/meDonateList", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }


    //组线My成绩排名
    public Flowable<ResponseBean> bmeRanking(String id,String start_id) {
        // Forwards id and then start_id, both Strings, in that order.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .bmeRanking(NetUtils.getBaseHuoUrl()+"donate/bmeRanking",id,start_id)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * total_fee arrives as a String and is sent as given, so formatting the amount, for example
     * "9.90" against "990", is up to the caller. out_trade_no and userId are forwarded the same
     * way.
     */
    public Flowable<ResponseBean> createOrderNumber(String out_trade_no, String total_fee,String userId) {
        return RetrofitManager.getSingleton()
                .Apiservice()
                .createOrderNumber(NetUtils.getBaseHuoUrl()+"pay/createOrderNumber",out_trade_no,total_fee,userId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }


    public Flowable<ResponseBean> apply(String userID, String token) {
        // Calls the first "zongqin/apply" path. apply1 below uses a different service method and
        // the "zongqin/v2/apply" path.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .apply(NetUtils.getBaseHuoUrl()+"zongqin/apply",userID,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }


    public Flowable<ResponseBean> getSmsCode(Map<String, String> map) {
        // The wrapper is named getSmsCode but calls sendMobileCaptcha on the "user/" path; the
        // request is built wholly from the map.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .sendMobileCaptcha(NetUtils.getBaseHuoUrl()+"user/sendMobileCaptcha", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> apply1(String userID, String token) {
        // Same arguments as apply, sent through service method apply1 to the v2 path.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .apply1(NetUtils.getBaseHuoUrl()+"zongqin/v2/apply",userID,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> applyTypeConf() {
        // No arguments; fetches from "zongqin/applyTypeConf" through the usual two transformers.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .applyTypeConf(NetUtils.getBaseHuoUrl()+"zongqin/applyTypeConf")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> applyFor(IdentifyEntity params,String userId,String token){
        // Sends an IdentifyEntity body together with userId and token to "zongqin/applyFor".
        return RetrofitManager.getSingleton()
                .Apiservice()
                .applyFor(NetUtils.getBaseHuoUrl()+"zongqin/applyFor",params,userId,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> applyFor1(IdentifyEntity params,String userId,String token){
        // Calls the same service method as applyFor, applyFor, with only the path changed to
        // "zongqin/v2/applyFor". Any change to that service method's signature affects both
        // wrappers.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .applyFor(NetUtils.getBaseHuoUrl()+"zongqin/v2/applyFor",params,userId,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> zongApprove(ApproveEntity params,String userId,String token){
        // Sends an ApproveEntity to the v2 "zongqin_approve" path; there is no first-version
        // approve wrapper here.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .zongqin_approve(NetUtils.getBaseHuoUrl()+"zongqin/v2/zongqin_approve",params,userId,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> delete(DeleteEntity params,String userId,String token){
        // The DeleteEntity carries whatever identifies the item; this method only adds the path
        // and the caller's userId and token.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .delete(NetUtils.getBaseHuoUrl()+"zongqin/item/delete",params,userId,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> invitePage(String userId,String token){
        // Takes only the caller's userId and token and reads from "usertree/invitePage".
        return RetrofitManager.getSingleton()
                .Apiservice()
                .invitePage(NetUtils.getBaseHuoUrl()+"usertree/invitePage",userId,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> myInvite(String userId,String token){
        // myEntire below calls the same "usertree/myInvite" path but through service method
        // myInvite1. The two can differ in how the service method is set up even though the path
        // text matches.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .myInvite(NetUtils.getBaseHuoUrl()+"usertree/myInvite",userId,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> withdrawRecord(String userId,String token){
        // getWithdraw below calls this same "usertree/withdrawRecord" path through service method
        // withdrawRecord1 instead.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .withdrawRecord(NetUtils.getBaseHuoUrl()+"usertree/withdrawRecord",userId,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> alipayAccounts(String userId,String token){
        // Lists accounts for the caller given by userId and token; there is no paging argument.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .alipayAccounts(NetUtils.getBaseHuoUrl()+"usertree/alipayAccounts",userId,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> widthdrawPage(String userId,String token){
        // The path and method keep the spelling "widthdraw", and the path has to match the
        // server's text exactly.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .widthdrawPage(NetUtils.getBaseHuoUrl()+"usertree/widthdrawPage",userId,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> addAlipayAccount(String userId,String token,Map<String, String> map){
        // Argument order is userId, token, map, the reverse of the map-first methods above, and
        // the service gets them in this order.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .addAlipayAccount(NetUtils.getBaseHuoUrl()+"usertree/addAlipayAccount",userId,token,map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> widthdraw(String userId,String token,WithdrawEntity entity){
        // Sends a WithdrawEntity to "usertree/widthdraw"; widthdraw1 below sends the same entity
        // type to the v2 path.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .widthdraw(NetUtils.getBaseHuoUrl()+"usertree/widthdraw",userId,token,entity)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> getIntro(){
        // Uses the Java base URL like homeIcon but, unlike homeIcon, also composes handleResult.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .getIntro(NetUtils.getBaseHuoJavaUrl()+"apis/app/baseconf/list")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> myEntire(String userId,String token){
        // The method is named myEntire, yet its path is "usertree/myInvite", the same as myInvite;
        // only the service method myInvite1 differs.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .myInvite1(NetUtils.getBaseHuoUrl()+"usertree/myInvite",userId,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> earningsRecord(String userId,String token,int pageNum,String id){
        // Forwards userId, token, pageNum and id in that order; pageNum stays an int and id a
        // String.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .earningsRecord(NetUtils.getBaseHuoUrl()+"usertree/earningsRecord",userId,token,pageNum,id)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> paymentDetails(String userId,String token,int pageNum){
        // Paged by an int pageNum that follows userId and token in the argument list.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .paymentDetails(NetUtils.getBaseHuoUrl()+"usertree/paymentDetails",userId,token,pageNum)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> league(String userId,String token,int pageNum){
        // Same shape as paymentDetails, with userId, token, then pageNum, against
        // "usertree/league".
        return RetrofitManager.getSingleton()
                .Apiservice()
                .league(NetUtils.getBaseHuoUrl()+"usertree/league",userId,token,pageNum)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> getWithdraw(String userId,String token){
        // Same path as withdrawRecord but goes through service method withdrawRecord1.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .withdrawRecord1(NetUtils.getBaseHuoUrl()+"usertree/withdrawRecord",userId,token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> widthdraw1(String userId,String token,WithdrawEntity entity){
        // Same arguments as widthdraw, sent through service method widthdraw1 to
        // "usertree/v2/widthdraw".
        return RetrofitManager.getSingleton()
                .Apiservice()
                .widthdraw1(NetUtils.getBaseHuoUrl()+"usertree/v2/widthdraw",userId,token,entity)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> getAccountBalance(String user_id){
        // Goes to the Java base URL under "apis/v2/withdraw/balance" and passes only user_id, with
        // no token.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .getAccountBalance(NetUtils.getBaseHuoJavaUrl()+"apis/v2/withdraw/balance",user_id)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> bankinfo(String user_id){
        // Same pattern as getAccountBalance, with user_id alone sent to
        // "apis/v2/withdraw/bankinfo".
        return RetrofitManager.getSingleton()
                .Apiservice()
                .bankinfo(NetUtils.getBaseHuoJavaUrl()+"apis/v2/withdraw/bankinfo",user_id)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> getBackImg(){
        // No arguments; the Java base URL plus "apis/app/bgi/list", followed by handleResult.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .getBackImg(NetUtils.getBaseHuoJavaUrl()+"apis/app/bgi/list")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    public Flowable<ResponseBean> verifyInfo(Map<String, String> map){
        // Uses the third base URL, getBaseUrl(). Its path already carries a fixed query string,
        // and the map adds further parameters through sendGet. It ends with handleClientResultErr,
        // not handleResult, as does every getBaseUrl call below.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .sendGet(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&comefrom=wxapp&r=auth.index",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleClientResultErr());
    }

    public Flowable<ResponseBean> addVerify(String openID,Map<String, String> params){
        // openID is joined onto the URL text just after "openid=", so openID "abc" makes the URL
        // end in "r=auth&openid=abc". The params map goes to authVerify as a separate argument.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .authVerify(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&comefrom=wxapp&r=auth&openid="+openID,params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleClientResultErr());
    }

    public Flowable<ResponseBean> loadVerifyPayMoney(){
        // No arguments; every part of the request is fixed in the URL string.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .loadVerifyPayMoney(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=homepage.discountNum")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleClientResultErr());
    }

    public Flowable<ResponseBean> loadVerifyPayInfo(String openID,String payCode,String openid_id){
        // openID, payCode and openid_id are three separate values, forwarded in this order
        // alongside the fixed query in the URL.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .loadVerifyPayInfo(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=homepage.pay_type",openID,payCode,openid_id)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleClientResultErr());
    }

    public Flowable<ResponseBean> loadMemberInfo(String openID){
        // Only openID is passed, as a separate argument, while the rest of the query is fixed in
        // the URL text.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .loadMemberInfo(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=auth.buyMember",openID)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleClientResultErr());
    }

    /**
     * Like the other shop calls, this path is appended to getBaseUrl() as "app/...". The request
     * body is passed through as a prebuilt RequestBody.
     */
    public Flowable<ResponseBean> loadMemberIntroGoods(RequestBody requestBody){
        // Does not use the map or parameter style of the other shop calls: whatever content type
        // and encoding requestBody was built with is sent unchanged. It still ends with
        // handleClientResultErr like the other getBaseUrl calls.
        return RetrofitManager.getSingleton().Apiservice()
                .loadMemberIntroGoods(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&comefrom=wxapp&r=goods.memberproducts",requestBody)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleClientResultErr());
    }

}
