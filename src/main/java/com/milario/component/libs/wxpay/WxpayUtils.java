package com.milario.component.libs.wxpay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.milario.MApplication;
import com.milario.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * WeChat pay, shares and mini program launches through the WeChat SDK. scene 0 shares to a chat,
 * 1 to the moments. The share pictures are loaded from their address, so those calls belong on a
 * background thread; without a picture the app icon is used.
 */
public class WxpayUtils {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /** The shop's mini program, which the shared mini program cards open. */
    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID_A";
    private static final int THUMB_SIZE = 120;
    private static final WxpayUtils INSTANCE = new WxpayUtils();

    public static WxpayUtils getInstance() {
        return INSTANCE;
    }

    private IWXAPI api() {
        IWXAPI api = WXAPIFactory.createWXAPI(MApplication.getAppContext(), APP_ID);
        api.registerApp(APP_ID);
        return api;
    }

    /**
     * Pays an order whose payment the server has prepared.
     */
    public void doPay(String appId, String nonceStr, String prepayId, String timeStamp, String partnerId, String sign, String extData) {
        PayReq req = new PayReq();
        req.appId = appId;
        req.nonceStr = nonceStr;
        req.prepayId = prepayId;
        req.timeStamp = timeStamp;
        req.partnerId = partnerId;
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        req.extData = extData;
        api().sendReq(req);
    }

    /**
     * Opens the page at path of the mini program userName.
     */
    public void openMini(String userName, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api().sendReq(req);
    }

    public void shareWebToWx(Context context, int scene, String title, String description, String url) {
        shareWebToWx(context, scene, title, description, null, url);
    }

    public void shareWebToWx(Context context, int scene, String title, String description, String thumbUrl, String url) {
        send(new WXWebpageObject(url), title, description, thumb(context, thumbUrl, 32 * 1024), scene, "webpage");
    }

    public void shareWebToWx(int scene, String title, String description, String thumbUrl, String url) {
        shareWebToWx(MApplication.getAppContext(), scene, title, description, thumbUrl, url);
    }

    public void shareVideoToWx(int scene, String title, String description, String videoUrl, String thumbUrl) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoUrl;
        send(video, title, description, thumb(MApplication.getAppContext(), thumbUrl, 32 * 1024), scene, "video");
    }

    /**
     * A group-buy card of the shop's mini program; webpageUrl opens where the mini program can't.
     */
    public void shareMiniToWx(Context context, int scene, String title, String description, String thumbUrl, String webpageUrl, String goodsId, String teamId) {
        shareMini(context, scene, title, description, thumbUrl, webpageUrl, "pages/index/index?type=5&id=" + goodsId + "&teamid=" + teamId);
    }

    /**
     * A card of a car maintenance item of the shop's mini program.
     */
    public void shareMiniToWxClientMaintain(Context context, int scene, String title, String description, String thumbUrl, String webpageUrl, String id) {
        shareMini(context, scene, title, description, thumbUrl, webpageUrl, "pages/index/index?id=" + id);
    }

    private void shareMini(Context context, int scene, String title, String description, String thumbUrl, String webpageUrl, String path) {
        WXMiniProgramObject mini = new WXMiniProgramObject();
        mini.webpageUrl = webpageUrl;
        mini.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        mini.userName = MINI_PROGRAM_ID;
        mini.path = path;
        send(mini, title, description, thumb(context, thumbUrl, 128 * 1024), scene, "miniProgram");
    }

    private void send(WXMediaMessage.IMediaObject object, String title, String description, byte[] thumb, int scene, String type) {
        WXMediaMessage message = new WXMediaMessage(object);
        message.title = title;
        message.description = description;
        message.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api().sendReq(req);
    }

    /**
     * The picture at url, or the app icon, as JPEG bytes under maxBytes.
     */
    private byte[] thumb(Context context, String url, int maxBytes) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(url)) {
            try {
                bitmap = Glide.with(context).asBitmap().load(url).submit(THUMB_SIZE, THUMB_SIZE).get();
            } catch (Exception e) {
                // Not loadable here (or on the main thread): the app icon stands in.
            }
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        }
        if (bitmap == null) {
            return null;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        int quality = 90;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        do {
            out.reset();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 20;
        } while (out.size() > maxBytes && quality > 0);
        return out.toByteArray();
    }
}
