/*
 * Loads pictures into ImageViews with Glide: plain, disk-cached, as a circle or with rounded
 * corners. The circle and rounded forms give Glide a BitmapTransformation that redraws the decoded
 * bitmap through a BitmapShader. The target bitmap is taken from Glide's pool, or made new when
 * the pool has none of that size.
 */
package com.belvoro.hardwaremall.utils.Glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.belvoro.hardwaremall.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Image loading over Glide. The path is a full URL (MyUrl.imageUrl + relative path) or a local
 * file path.
 */
public class GlideUtil {

    public static void ShowImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads with the original and the resized image kept in the disk cache, for pictures that are
     * shown again and again (the picture lists of the goods and store forms).
     */
    public static void ShowImageCache(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * The same placeholder shows while loading and after a failure, so a missing or broken url
     * leaves the default picture in place.
     */
    public static void ShowCircleImg(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CircleTransform(context)).into(imageView);
    }

    /**
     * Gives the same result as ShowCircleImgHead, since both pass icon_head_nor.
     */
    public static void ShowCircleImg(Context context, String url, ImageView imageView) {
        ShowCircleImg(context, url, imageView, R.mipmap.icon_head_nor);
    }

    /**
     * A round user head, with the default head while loading or when there is none.
     */
    public static void ShowCircleImgHead(Context context, String url, ImageView imageView) {
        ShowCircleImg(context, url, imageView, R.mipmap.icon_head_nor);
    }

    /**
     * Center-cropped, with corners rounded by radius dp.
     */
    public static void ShowRoundCornerImg(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs before RoundTransform, so the corners are rounded on the bitmap that has
        // already been cropped to fill the view.
        Glide.with(context).load(url)
                .transform(new CenterCrop(context), new RoundTransform(context, radius)).into(imageView);
    }

    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The square's side is the shorter edge, so a 300x200 bitmap becomes a 200x200 square
            // cut from its middle; outWidth and outHeight are not used.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            Bitmap square = TransformationUtils.centerCrop(null, toTransform, size, size);
            // A free pooled bitmap of this size and config is reused; otherwise a new one is
            // allocated.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            float r = size / 2f;
            // For size 200 the centre is (100, 100) and the radius is 100, so the disc touches all
            // four edges of the square.
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in the cache key; it is a constant because the result depends on
            // no setting.
            return "GlideUtil.CircleTransform";
        }
    }

    private static class RoundTransform extends BitmapTransformation {

        private float radius;

        RoundTransform(Context context, int dp) {
            super(context);
            // The dp value is turned into pixels with the system display density, so 8 dp on a
            // density-2 screen gives a 16 px radius.
            radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int w = toTransform.getWidth();
            int h = toTransform.getHeight();
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            // Unlike CircleTransform, this keeps the bitmap's full decoded size and only rounds
            // its four corners.
            canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The radius is part of the id, so pictures rounded with different radii get separate
            // cache entries.
            return "GlideUtil.RoundTransform" + radius;
        }
    }
}
