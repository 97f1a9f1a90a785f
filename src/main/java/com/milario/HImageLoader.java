/*
 * Builds Glide requests for ImageViews from a url or a resource id, with optional cropping,
 * rounded corners and a pixel size. Url loads go through request(), which returns null when the
 * context is null or a destroyed activity; each caller then drops the load without a word.
 * Otherwise the request already carries one resource as its placeholder, error and fallback image.
 * Callers add sized() and transforms, then call into(). Radius arguments are converted from dp by
 * dp(), except in the eight-argument loadImageWithCorner, which takes pixels.
 */
package com.milario;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * The app's image loading (Glide). Goods images fall back to R.mipmap.img_err_sqare, heads to
 * R.mipmap.default_head. "size" arguments, when numeric, load the image at that many pixels.
 */
public class HImageLoader {

    /** Corner radius in dp of the *WithCorner loads. */
    private static final int DEFAULT_CORNER_DP = 5;

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, "");
    }

    /**
     * A size of "" or a non-numeric size leaves Glide's own sizing from the view.
     */
    public static void loadImage(Context context, String url, ImageView imageView, String size) {
        RequestBuilder<Drawable> request = request(context, url, R.mipmap.img_err_sqare);
        if (request != null) {
            sized(request, size).into(imageView);
        }
    }

    /**
     * A bundled image.
     */
    public static void loadImage(Context context, int resId, ImageView imageView) {
        // Resource loads skip request(), so they get no placeholder or error image.
        if (usable(context)) {
            Glide.with(context).load(resId).into(imageView);
        }
    }

    public static void loadHeadImage(Context context, int resId, ImageView imageView) {
        if (usable(context)) {
            Glide.with(context).load(resId).transform(new CenterCrop()).into(imageView);
        }
    }

    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        // Uses the default head image for loading, failure and an empty url.
        loadHeadImage(context, R.mipmap.default_head, url, imageView);
    }

    public static void loadHeadImage(Context context, int defaultRes, String url, ImageView imageView) {
        RequestBuilder<Drawable> request = request(context, url, defaultRes);
        if (request != null) {
            request.transform(new CenterCrop()).into(imageView);
        }
    }

    /**
     * Same result as loadHeadImage with a url: default head image, centre-cropped.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        loadHeadImage(context, url, imageView);
    }

    /**
     * A resource image, cropped to fill the view.
     */
    public static void loadShapeImage(Context context, int resId, ImageView imageView) {
        if (usable(context)) {
            Glide.with(context).load(resId).transform(new CenterCrop()).into(imageView);
        }
    }

    public static void loadShapeImage(Context context, String url, ImageView imageView) {
        RequestBuilder<Drawable> request = request(context, url, R.mipmap.img_err_sqare);
        if (request != null) {
            request.transform(new CenterCrop()).into(imageView);
        }
    }

    public static void loadImageWithCorner(Context context, String url, ImageView imageView) {
        // Passes 5 as dp, so the corner grows with screen density, unlike the pixel radius of the
        // eight-argument overload.
        loadAsCorner(context, url, imageView, DEFAULT_CORNER_DP);
    }

    /**
     * Cropped to fill the view, with only the chosen corners rounded by radius pixels.
     */
    public static void loadImageWithCorner(Context context, String url, ImageView imageView, int radius,
                                           boolean leftTop, boolean rightTop, boolean leftBottom,
                                           boolean rightBottom) {
        RequestBuilder<Drawable> request = request(context, url, R.mipmap.img_err_sqare);
        if (request == null) {
            return;
        }
        // GranularRoundedCorners takes its radii in the order top-left, top-right, bottom-right,
        // bottom-left, so the bottom flags are passed swapped. With radius 10 and only leftBottom
        // set, the call is (0, 0, 0, 10).
        request.transform(new CenterCrop(), new GranularRoundedCorners(leftTop ? radius : 0,
                rightTop ? radius : 0, rightBottom ? radius : 0, leftBottom ? radius : 0)).into(imageView);
    }

    public static void loadShapeImageWithCorner(Context context, String url, ImageView imageView) {
        loadAsCorner(context, url, imageView, DEFAULT_CORNER_DP);
    }

    public static void loadShapeImageWithTopCorner(Context context, String url, ImageView imageView) {
        loadShapeImageWithTopCorner(context, url, imageView, "", DEFAULT_CORNER_DP);
    }

    public static void loadShapeImageWithTopCorner(Context context, String url, ImageView imageView, String size) {
        loadShapeImageWithTopCorner(context, url, imageView, size, DEFAULT_CORNER_DP);
    }

    /**
     * Cropped to fill the view, the two top corners rounded by radiusDp.
     */
    public static void loadShapeImageWithTopCorner(Context context, String url, ImageView imageView, String size,
                                                   int radiusDp) {
        RequestBuilder<Drawable> request = request(context, url, R.mipmap.img_err_sqare);
        if (request == null) {
            return;
        }
        // The radius stays a float here because GranularRoundedCorners takes floats; no rounding
        // happens.
        float radius = dp(context, radiusDp);
        // Size is applied before the transforms, so the crop and the corners act on the overridden
        // size.
        sized(request, size).transform(new CenterCrop(), new GranularRoundedCorners(radius, radius, 0, 0))
                .into(imageView);
    }

    /**
     * Cropped to fill the view, all corners rounded by radiusDp (none for 0).
     */
    public static void loadAsCorner(Context context, String url, ImageView imageView, int radiusDp) {
        RequestBuilder<Drawable> request = request(context, url, R.mipmap.img_err_sqare);
        if (request == null) {
            return;
        }
        // The cast truncates. At density 2.75, 5 dp gives 13.75, which becomes 13 px. At density
        // 0.75, 1 dp gives 0, which falls into the crop-only branch.
        int radius = (int) dp(context, radiusDp);
        // RoundedCorners is left out for a radius of 0.
        Transformation<Bitmap>[] transformations = radius > 0
                ? new Transformation[]{new CenterCrop(), new RoundedCorners(radius)}
                : new Transformation[]{new CenterCrop()};
        request.transform(transformations).into(imageView);
    }

    /**
     * A drawable resource, cropped and rounded as loadAsCorner does for a url.
     */
    public static void loadAsCorner(Context context, int resId, ImageView imageView, int radiusDp) {
        if (!usable(context)) {
            return;
        }
        int radius = (int) dp(context, radiusDp);
        Transformation<Bitmap>[] transformations = radius > 0
                ? new Transformation[]{new CenterCrop(), new RoundedCorners(radius)}
                : new Transformation[]{new CenterCrop()};
        Glide.with(context).load(resId).transform(transformations).into(imageView);
    }

    private static RequestBuilder<Drawable> request(Context context, String url, int fallbackRes) {
        if (!usable(context)) {
            return null;
        }
        // An empty url becomes null, so Glide shows the fallback image rather than starting a load
        // that could only fail into the error image.
        return Glide.with(context).load(TextUtils.isEmpty(url) ? null : url)
                .placeholder(fallbackRes)
                .error(fallbackRes)
                .fallback(fallbackRes);
    }

    private static RequestBuilder<Drawable> sized(RequestBuilder<Drawable> request, String size) {
        // isDigitsOnly rejects "-5" and "12.5". "0" passes, but the px > 0 check keeps it from
        // overriding.
        if (!TextUtils.isEmpty(size) && TextUtils.isDigitsOnly(size)) {
            int px = Integer.parseInt(size);
            if (px > 0) {
                // The single-argument override sets the same width and height, so "200" loads at
                // 200×200 px.
                return request.override(px);
            }
        }
        return request;
    }

    /**
     * Glide refuses loads for a destroyed activity.
     */
    private static boolean usable(Context context) {
        // A null context makes every public load do nothing.
        if (context == null) {
            return false;
        }
        // Application and other non-activity contexts always pass; an activity passes until it is
        // destroyed.
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }

    private static float dp(Context context, int dp) {
        // For example, 5 dp at density 3.0 gives 15.0 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
