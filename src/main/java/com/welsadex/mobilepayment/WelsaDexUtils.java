/*
 * Runs a mobile payment order from start to finish. startWelsaDex checks the keys and merchant id,
 * initializes jytRSAUtil, and builds an OP1001 body from the caller's string map with dealMap,
 * then checks that body's required fields. assemblyRequestParams wraps the body in a signed,
 * encrypted request, and JytHttpUtil posts it. The Handler callback decrypts and verifies the
 * reply. dealReturnInfoAndStartPay then reports the result and launches the payment for the
 * requested payChannel. Each failure goes to OnWelsaDexListener.onFail with a code and ends the
 * flow.
 */
package com.welsadex.mobilepayment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.welsadex.mobilepayment.bean.WelsaDexBodyRsp;
import com.welsadex.mobilepayment.bean.OP1001_BodyReq;
import com.welsadex.mobilepayment.bean.OP1001_HeaderReq;
import com.welsadex.mobilepayment.bean.OP1001_TradeReq;
import com.welsadex.mobilepayment.bean.OP1001_TradeRsp;
import com.welsadex.mobilepayment.util.JytAppException;
import com.welsadex.mobilepayment.util.JytCommon;
import com.welsadex.mobilepayment.util.JytDESHelper;
import com.welsadex.mobilepayment.util.JytDateTimeUtils;
import com.welsadex.mobilepayment.util.JytFlowUtils;
import com.welsadex.mobilepayment.util.JytGsonUtils;
import com.welsadex.mobilepayment.util.JytHttpUtil;
import com.welsadex.mobilepayment.util.JytRSAUtil;
import com.welsadex.mobilepayment.util.JytStringUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;

public class WelsaDexUtils  implements JytCommon {
    /**
     * A single static instance, so every startWelsaDex call re-initializes this same object
     * through initKey before any request is signed or encrypted.
     */
    public static JytRSAUtil jytRSAUtil = new JytRSAUtil();


    /**
     * 组装请求参数
     */

    public static Map<String, String> assemblyRequestParams(String mchtId, OP1001_BodyReq body) {
        //接口请求报文头
        OP1001_HeaderReq headerReq = new OP1001_HeaderReq();
        //商户号
        headerReq.setMerchantId(mchtId);

        //交易版本
        headerReq.setVersion("2.0.0");

        // The flow id is derived from the merchant id and is also sent as mer_order_id, so that
        // field carries this generated id rather than the caller's orderId.
        String tranFlowid = JytFlowUtils.getTranFlowId(mchtId);

        //交易流水号
        headerReq.setTranFlowid(tranFlowid);

        //交易类型
        headerReq.setTranType("01");

        //交易码
        headerReq.setTranCode("OP1001");

        //交易时间
        String tranTime = JytDateTimeUtils.getDateTimeToString(null, null);
        headerReq.setTranTime(tranTime);

        OP1001_TradeReq req = new OP1001_TradeReq(headerReq, body);

        // The signature covers the plain serialized request. The request is then encrypted with a
        // per-call key from generateDesKey, and key_enc carries that key encrypted by JytRSAUtil,
        // so the receiver must recover the key, decrypt, then verify.
        String xmlStr = JytGsonUtils.gsonString(req);
        String sign = JytRSAUtil.signMsg(xmlStr);
        byte[] desKey = JytDESHelper.generateDesKey();
        String xmlEnc = JytRSAUtil.encryptMsg(xmlStr, desKey);
        String keyEnc = JytRSAUtil.encryptKey(desKey);
        Map<String, String> map = new HashMap<>(5);
        map.put("merchant_id", headerReq.getMerchantId());
        map.put("xml_enc", xmlEnc);
        map.put("key_enc", keyEnc);
        map.put("sign", sign);
        map.put("mer_order_id",headerReq.getTranFlowid());
        return map;


    }

    //检测基础参数
    public static boolean checkSetParams(String privateKey, String pulblicKey, String mchtId, OnWelsaDexListener onWelsaDexListener) {
        // Returns true when validation failed, after onFail has fired, and false when all three
        // values are non-blank. The checks run in the order private key, public key, merchant id,
        // and only the first blank value is reported. Values are trimmed first, so whitespace-only
        // input counts as blank.
        String errorMsg = "";

        //私钥
        if (TextUtils.isEmpty(privateKey.trim())) {
            errorMsg = "证书私钥不能为空";
            onWelsaDexListener.onFail(new JytAppException("E0000011", errorMsg));
            return true;
        }
        //公钥
        if (TextUtils.isEmpty(pulblicKey.trim())) {
            errorMsg = "证书公钥不能为空";
            onWelsaDexListener.onFail(new JytAppException("E0000011", errorMsg));
            return true;
        }
        //商户编号
        if (TextUtils.isEmpty(mchtId.trim())) {
            errorMsg = "商户号不能为空";
            onWelsaDexListener.onFail(new JytAppException("E0000011", errorMsg));
            return true;
        }
        return false;

    }


    //检查下单参数
    public static boolean checkRequestParams(OP1001_BodyReq body, OnWelsaDexListener onWelsaDexListener) {

        // Uses the same true-means-failed convention, but every check runs and each one overwrites
        // errorMsg, so only the last blank field in this order is reported. For example, a missing
        // totalAmt plus a missing notifyUrl yields the notify-address message. Null and
        // whitespace-only values both count as missing.
        String errorMsg = "";
        //支付产品
        if (body.getPayChannel() == null || TextUtils.isEmpty(body.getPayChannel().trim())) {
            errorMsg = "支付渠道代码不能为空";
        }


        //总金额
        if (body.getTotalAmt() == null || TextUtils.isEmpty(body.getTotalAmt().trim())) {
            errorMsg = "总金额不能为空";
        }

        //商品描述
        if (body.getSubject() == null || TextUtils.isEmpty(body.getSubject().trim())) {
            errorMsg = "订单标题不能为空";
        }
        //商户订单号
        if (body.getOrderId() == null || TextUtils.isEmpty(body.getOrderId().trim())) {
            errorMsg = "商户订单号不能为空";
        }


        //通知地址
        if (body.getNotifyUrl() == null || TextUtils.isEmpty(body.getNotifyUrl().trim())) {
            errorMsg = "通知地址不能为空";
        }

        //终端IP
        if (body.getSpbillCreatIp() == null || TextUtils.isEmpty(body.getSpbillCreatIp().trim())) {
            errorMsg = "终端 IP不能为空";
        }

        if (!TextUtils.isEmpty(errorMsg)) {
            onWelsaDexListener.onFail(new JytAppException("E0000012", errorMsg));
            return true;
        }
        return false;
    }

    //处理map
    public static OP1001_BodyReq dealMap(Map<String, String> paramsMap) {
        // Copies only the recognized keys into the body and ignores all others. Keys must match
        // exactly, so deviceNo fills deviceInfo and exprieTime must be spelled as written. Absent
        // keys leave fields unset for checkRequestParams to catch.
        OP1001_BodyReq body = new OP1001_BodyReq();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            String key = entry.getKey();
            if ("payChannel".equals(key)) {
                body.setPayChannel(entry.getValue());
                //视用户下单返回信息而定,支付参数
                if (!TextUtils.isEmpty(entry.getValue())) {
                    if ("00".equals(entry.getValue())) {
                        body.setPayMode("06");
                    } else if ("01".equals(entry.getValue())) {
                        body.setPayMode("00");

                    } else if ("05".equals(entry.getValue())) {
                        body.setPayMode("07");

                    } else {
                        body.setPayMode("99");
                    }
                }
            } else if ("totalAmt".equals(key)) {
                body.setTotalAmt(entry.getValue());

            } else if ("deviceNo".equals(key)) {
                body.setDeviceInfo(entry.getValue());
            } else if ("subject".equals(key)) {
                body.setSubject(entry.getValue());
            } else if ("body".equals(key)) {
                body.setBody(entry.getValue());
            } else if ("orderId".equals(key)) {
                body.setOrderId(entry.getValue());
            } else if ("notifyUrl".equals(key)) {
                body.setNotifyUrl(entry.getValue());
            } else if ("spbillCreatIp".equals(key)) {
                body.setSpbillCreatIp(entry.getValue());
            } else if ("exprieTime".equals(key)) {
                body.setExprieTime(entry.getValue());
            } else if ("goodsTag".equals(key)) {
                body.setGoodsTag(entry.getValue());
            } else if ("attach".equals(key)) {
                body.setAttach(entry.getValue());
            } else if ("limitCreditPay".equals(key)) {
                body.setLimitCreditPay((entry.getValue()));
            } else if ("splitFlag".equals(key)) {
                body.setSplitFlag(entry.getValue());
            } else if ("splitAmt".equals(key)) {
                body.setSplitAmt(entry.getValue());
            }
        }
        return body;

    }

    /**
     * 返回的信息处理,以及调起支付判断
     *
     * @param tradeRsp
     * @param context
     */
    public static void dealReturnInfoAndStartPay(OP1001_TradeRsp tradeRsp, Context context, String mobileAppId, String ownApplets,String userName,String path, Map<String, String> paramsMap, OnWelsaDexListener onWelsaDexListener) {
        // onSucceed fires before payChannel is read. A missing channel therefore produces
        // onSucceed followed by onFail, and a channel other than 00, 01 or 05 produces onSucceed
        // with nothing launched.
        onWelsaDexListener.onSucceed(new WelsaDexBodyRsp(
                tradeRsp.getBody().getAttach(),
                tradeRsp.getBody().getJytOrderId(),
                tradeRsp.getBody().getOrderNo(),
                tradeRsp.getBody().getTranState()));

        // The channel comes from the caller's original map, the same value dealMap used to pick
        // payMode.
        String payChannel = paramsMap.get("payChannel");
        if (JytStringUtil.isEmpty(payChannel)) {
            onWelsaDexListener.onFail(new JytAppException("E0000012", "支付渠道代码不能为空"));
            return;
        }
        if (payChannel.equals("00")) {
            // 00 opens a mini program with the amount and both order ids, 01 opens codeUrl in
            // WelsadexSchemeActivity, and 05 passes outTransactionId to UPPayAssistEx.
            startWxAppletsPay(context,mobileAppId,ownApplets,userName,path,paramsMap.get("totalAmt"),tradeRsp.getBody().getJytOrderId(),tradeRsp.getBody().getOrderNo(),onWelsaDexListener);
        }else if (payChannel.equals("01")) {
            startAliPay(context, tradeRsp.getBody().getCodeUrl());
        } else if (payChannel.equals("05")) {
            startUpPay(context, tradeRsp.getBody().getOutTransactionId());
        }


    }
    public static void startWxAppletsPay(Context context,String mobileAppId,String ownApplets,String userName,String path,String totalAmt,String jytOrderId,String orderNo,OnWelsaDexListener onWelsaDexListener){
        // An empty jytOrderId in the response is treated as a failed pre-order, checked before the
        // app id or installed app.
        if(TextUtils.isEmpty(jytOrderId)){
            onWelsaDexListener.onFail(new JytAppException("E0000030", "预下单失败"));
            return;
        }

        //移动开发应用ID
        if(TextUtils.isEmpty(mobileAppId.trim())){
            onWelsaDexListener.onFail(new JytAppException("E0000011", "微信开放平台移动应用APPID不能为空"));
            return;
        }
        final IWXAPI api = WXAPIFactory.createWXAPI(context,mobileAppId );
        boolean ret = api.isWXAppInstalled();
        // A missing app only shows a toast, and the listener receives no callback in this case.
        if (ret == false) {
            Toast.makeText(context,"此设备未安装微信应用",Toast.LENGTH_SHORT).show();
            return;
        }
        // ownApplets picks the target mini program. 00 or empty uses the fixed userName and its
        // pay page. 01 requires the caller's userName and appends the query to the caller's path,
        // for example pages/a with totalAmt 100 gives
        // pages/a?totalAmt=100&jytOrderId=...&orderNo=.... With 01 and an empty path, req.path
        // stays unset. Any other value fails with E0000040.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //小程序归属
        if(ownApplets.equals("00")||TextUtils.isEmpty(ownApplets)){
            //自家
            req.userName = "gh_xxxxxxxxxxxx";
            req.path = "pages/pay/pay?totalAmt=" + totalAmt + "&jytOrderId=" + jytOrderId + "&orderNo=" + orderNo;

        }else if(ownApplets.equals("01")){
            //他家  需要参数   用户名   跳转路径
            if(TextUtils.isEmpty(userName.trim())){
                onWelsaDexListener.onFail(new JytAppException("E0000040", "当前模式下小程序原始id不能为空"));
                return;
            }
            req.userName = userName;
            if (!TextUtils.isEmpty(path)) {
                req.path = path + "?totalAmt=" + totalAmt + "&jytOrderId=" + jytOrderId + "&orderNo=" + orderNo;
            }
        }else{
            //参数错误
            onWelsaDexListener.onFail(new JytAppException("E0000040", "小程序归属字段非法"));
            return;
        }
        //小程序类型
        req.miniprogramType = 0;
        api.sendReq(req);
    }







    /**
     * 支付宝支付
     * @param codeUrl
     */
    public static void startAliPay(Context context, String codeUrl) {
        // WelsadexSchemeActivity reads this codeUrl extra and finishes at once when it is empty.
        Intent intent = new Intent(context, WelsadexSchemeActivity.class);
        intent.putExtra("codeUrl", codeUrl);
        context.startActivity(intent);
    }

    /**
     *  银联
     *  @param outTransactionId
     */
    public static void startUpPay(Context context, String outTransactionId) {
        UPPayAssistEx.startPay(context, null, null, outTransactionId, "00");
    }

    /**
     * 发起支付方案1：
     *
     */
    public static void startWelsaDex(Context context, String privateKey, String pulblicKey, String mchtId, String mobileAppId, String ownApplets,String userName,String path, Map<String, String> paramsMap, OnWelsaDexListener onWelsaDexListener) {
        //检测基础参数
        if (checkSetParams(privateKey, pulblicKey, mchtId, onWelsaDexListener)) {
            return;
        }
        //初始化密钥
        if(!jytRSAUtil.initKey(privateKey,pulblicKey)){
            onWelsaDexListener.onFail(new JytAppException("E0000006", "密钥初始化异常"));
            return;
        }
        //初始化参数
        OP1001_BodyReq body = dealMap(paramsMap);
        //检查下单参数
        if (checkRequestParams(body, onWelsaDexListener)) {
            return;
        }

        // The dialog is shown only after all local checks pass, so early failures never leave it
        // open. It is indeterminate and not cancelable, and the response callback dismisses it.
        final ProgressDialog progressDialog = ProgressDialog.show(context, "", "正在努力的加载中,请稍候...", true);
        //组装请求参数
        Map<String, String> hashMap = assemblyRequestParams(mchtId, body);

        String urlPath = "https://payment.example/gateway/pay.do";
        // new Handler(Callback) binds to the calling thread's Looper. startWelsaDex must run on a
        // Looper thread, and the callback runs back on that thread.
        JytHttpUtil.sendRequestWithPost(hashMap, urlPath, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                //请求回来,关闭加载中动画
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                //验签
                String decryptXml;
                try {

                    // An empty reply from JytHttpUtil is reported as a request error or timeout. A
                    // null msg.obj would throw here and end in the parse-failure branch below.
                    if (TextUtils.isEmpty(msg.obj.toString())) {
                        onWelsaDexListener.onFail(new JytAppException("E0000020", "请求出错或响应超时,请重试!"));
                        return false;
                    }
                    // The reply is split on & into name=value fields in the fixed order
                    // merchant_id, xml_enc, key_enc, sign. Each substring strips its prefix by
                    // length: 12 for merchant_id=, 8 for xml_enc= and key_enc=, 5 for sign=. A
                    // missing or short field throws and lands in the catch.
                    String[] childArr = msg.obj.toString().split("&");
                    //商户号字段长度不足时按解析失败处理
                    childArr[0].substring(12);
                    String xmlEnc = childArr[1].substring(8);
                    String keyEnc = childArr[2].substring(8);
                    String sign = childArr[3].substring(5);
                    // This mirrors assemblyRequestParams: key_enc is decrypted first to recover
                    // the message key, then xml_enc is decrypted with it, and the signature is
                    // checked over the decrypted text.
                    String xmlRsp = JytRSAUtil.decrytXml(xmlEnc, JytRSAUtil.decryptKey(keyEnc));
                    if (!JytRSAUtil.verifyMsgSign(xmlRsp, sign)) {
                        onWelsaDexListener.onFail(new JytAppException("E0000006", "返回报文验签失败"));
                        return false;
                    }
                    decryptXml = xmlRsp;


                } catch (Exception e) {
                    onWelsaDexListener.onFail(new JytAppException("E0000006", "返回报文解析失败"));
                    return false;

                }


                if (TextUtils.isEmpty(decryptXml)) {
                    onWelsaDexListener.onFail(new JytAppException("E0000006", "返回报文不能为空"));
                    return false;
                }
                OP1001_TradeRsp tradeRsp = JytGsonUtils.gsonToBean(decryptXml, OP1001_TradeRsp.class);
                if (tradeRsp == null) {
                    onWelsaDexListener.onFail(new JytAppException("E0000007", "返回报文为空或解析失败"));
                    return false;
                }

                // Only S0000000 counts as accepted. Any other respCode is passed to onFail
                // together with its respDesc.
                if (!"S0000000".equals(tradeRsp.getHead().getRespCode())) {
                    onWelsaDexListener.onFail(new JytAppException(tradeRsp.getHead().getRespCode(), tradeRsp.getHead().getRespDesc()));
                    return false;
                }
                //判断调起支付的类型,提示异常信息
                dealReturnInfoAndStartPay(tradeRsp, context, mobileAppId, ownApplets,userName,path,paramsMap, onWelsaDexListener);

                // Returning false makes Handler also call its own handleMessage, which does
                // nothing for this plain Handler.
                return false;
            }
        }));
    }

    /**
     * 发起支付方案2：
     *
     */
    public static void startWelsaDex(Context context, String privateKey, String pulblicKey, String mchtId,  Map<String, String> paramsMap, OnWelsaDexListener welsaDexListener) {
        // Overload with empty mini program settings. Channels 01 and 05 work unchanged, while
        // channel 00 fails the mobileAppId check with E0000011 after the order has already been
        // placed and onSucceed has fired.
        startWelsaDex(context,privateKey,pulblicKey,mchtId,"","","","",paramsMap,welsaDexListener);
    }

    /**
     * onFail carries an SDK code such as E0000011 or the gateway's respCode. onSucceed carries
     * attach, both order ids and tranState from the response.
     */
    public interface OnWelsaDexListener {
        void onSucceed(WelsaDexBodyRsp tradeRsp);

        void onFail(JytAppException jytAppException);
    }


}
