/*
 * Wraps one Tencent QQ SDK instance behind a lazily created singleton and builds share requests
 * for it. getInstance creates the Tencent object on its first call, using the application context
 * and a file-provider authority, and later calls reuse it. Each share method fills a Bundle with
 * title, summary, image URL, app name and a req_type. It then hands that Bundle, with the caller's
 * Activity and IUiListener, to shareToQQ. saveImage does not touch the SDK: it downloads a
 * picture, shrinks it and writes it to a local path as a JPEG.
 */
package com.milario.component.libs.qq;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.milario.MApplication;
import com.socks.library.KLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class QQUtil {
    public final static String APP_ID="YOUR_QQ_APP_ID";
    /**
     * Set by getInstance on its first call. The constructor is private, so this is the only
     * instance handed out.
     */
    private static QQUtil qqUtil;
    Tencent mTencent;
    private QQUtil(){
        mTencent=Tencent.createInstance(APP_ID, MApplication.getAppContext(),"com.milario.fileProvider");
    }
    public static QQUtil getInstance(){
        if (qqUtil==null)qqUtil=new QQUtil();
        return qqUtil;
    }

    /**
     * Sends req_type 1 with targetUrl included in the bundle. The share result comes back through
     * uiListener.
     */
    public void shareImg(Activity activity, String title, String content, String targetUrl, String imgUrl, IUiListener uiListener){

        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imgUrl);
        params.putString("appName", "示例商城");
        mTencent.shareToQQ(activity, params, uiListener);
    }

    public void shareApp(Activity activity, String title, String content, String imgUrl, String targetUrl, IUiListener uiListener){

        final Bundle params = new Bundle();
        params.putInt("req_type", 6);
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("imageUrl", imgUrl);
        params.putString("appName", "示例商城");
        mTencent.shareToQQ(activity, params, uiListener);
    }
    /**
     * Builds the same bundle as the other shareApp overload, but sends it through the caller's
     * Tencent instance instead of the singleton's.
     */
    public void shareApp(Tencent tencent,Activity activity, String title, String content, String imgUrl, String targetUrl, IUiListener uiListener){

        final Bundle params = new Bundle();
        params.putInt("req_type", 6);
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("imageUrl", imgUrl);
        params.putString("appName", "示例商城");
        tencent.shareToQQ(activity, params, uiListener);
    }

    /**
     * Returns path in every case, whether or not a file was written. An undecodable download
     * returns before writing, and an IOException is printed and swallowed, so the return value
     * cannot show whether it failed.
     */
    public String saveImage(String url,String path){
        Bitmap bitmap1;
        try {
            URL oldUrl = new URL(url);
            InputStream in = oldUrl.openStream();
            try {
                bitmap1 = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            // decodeStream yields null for data it cannot decode, and then nothing is written to
            // path.
            if (bitmap1 == null) return path;
            // Scales to exactly 400x400 without keeping the aspect ratio, so a 1200x800 picture is
            // squeezed more horizontally than vertically.
            bitmap1=Bitmap.createScaledBitmap(bitmap1,400,400,true);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(path));
            try {
                // Writes a JPEG at quality 80, replacing any file already at path. The finally
                // block closes the stream even if compress or flush throws.
                bitmap1.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                bos.flush();
            } finally {
                bos.close();
            }
            KLog.e(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }


}
