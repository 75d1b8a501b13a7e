/*
 * Fetches an ad image from its URL on one background thread, decodes it to a Bitmap and posts it
 * to the main thread. There the plain view gets it as is, and the other view gets it plain or
 * wrapped in a RoundedDrawable with 20-pixel corners. Requests run one at a time in the order they
 * are made. A failed or undecodable download leaves both views unchanged.
 */
package prinerel.sdk.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads ad images off the main thread and sets them on the main thread.
 */
public class PrinerelImageLoader {
    private static final PrinerelImageLoader sInstance = new PrinerelImageLoader();
    private static final float RADIUS = 20;

    /**
     * A single worker thread, so downloads never overlap and are handled in submission order.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Views may only be touched on the main thread, so results are posted through this handler.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static PrinerelImageLoader getInstance() {
        return sInstance;
    }

    /**
     * An icon has no back view, so only the one view is set.
     */
    public void loadAdIcon(String url, boolean rounded, ImageView iconView) {
        load(url, rounded, null, iconView);
    }

    /**
     * The back view gets the plain image, the main view the image rounded when asked.
     */
    public void loadAdCover(String url, boolean rounded, ImageView backView, ImageView mainView) {
        load(url, rounded, backView, mainView);
    }

    private void load(final String url, final boolean rounded, final ImageView plainView, final ImageView view) {
        // With no view to fill, the download is skipped entirely.
        if (plainView == null && view == null)
            return;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                // try-with-resources closes the stream on success and on failure alike.
                try (InputStream in = new URL(url).openStream()) {
                    // decodeStream returns null for data it cannot decode; that case is dropped
                    // just below.
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    // Any error, such as a malformed URL or an I/O failure, is logged and the
                    // views keep what they showed before.
                    PrineRelLog.log("image load failed - " + url + " : " + e);
                    return;
                }
                if (bitmap == null)
                    return;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (plainView != null)
                            plainView.setImageBitmap(bitmap);
                        if (view != null) {
                            if (rounded)
                                view.setImageDrawable(new RoundedDrawable(bitmap, RADIUS, RADIUS));
                            else
                                view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Draws a bitmap over its bounds with rounded corners of the given radii.
     */
    public static class RoundedDrawable extends Drawable {
        private final Bitmap mBitmap;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float mRadiusX;
        private final float mRadiusY;

        public RoundedDrawable(Bitmap bitmap, float radiusX, float radiusY) {
            mBitmap = bitmap;
            mRadiusX = radiusX;
            mRadiusY = radiusY;
            // CLAMP repeats the edge pixels wherever the drawn rectangle reaches past the bitmap.
            mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }

        @Override
        public void draw(Canvas canvas) {
            // The rounded rectangle fills whatever bounds the host view sets; the radii are in
            // pixels.
            canvas.drawRoundRect(new RectF(getBounds()), mRadiusX, mRadiusY, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            // The intrinsic size is the bitmap's, so the ImageView scales it as it would scale a
            // plain bitmap.
            return mBitmap.getWidth();
        }

        @Override
        public int getIntrinsicHeight() {
            return mBitmap.getHeight();
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the cut corners are left transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
