/*
 * Glide bitmap transformation that blurs a picture. It checks the requested size and draws the
 * source into a pooled ARGB_8888 bitmap shrunk by the sampling factor. It then blurs that copy in
 * place: first through a shared helper, and if that throws RSRuntimeException, through a two-pass
 * horizontal-then-vertical Java blur over the copy's pixels. Radius and sampling come from the
 * BlurTransformation fields, and the result is handed back as a pool-backed resource.
 */
package h.a.d.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import app.core.CommonUtilsKt;

import app.text.Messages;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

public abstract class BaseBlurTransformation implements Transformation<Bitmap> {


    /**
     * Declared final, so subclasses cannot override it and change the result only through the
     * radius and sampling fields.
     */
    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        //step 1 判断宽高是否有效
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException(Messages.concat("Cannot apply transformation on width: ", outWidth, " or height: ", outHeight, " less than or equal to zero and not Target.SIZE_ORIGINAL"));
        }
        // The pool supplies the output bitmap and takes it back once the returned resource is
        // released.
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();

        //step 2 获取原始的源图片
        Bitmap source = resource.get();
        if (outWidth == Integer.MIN_VALUE) {
            source.getWidth();
        }
        if (outHeight == Integer.MIN_VALUE) {
            source.getHeight();
        }

        Context applicationContext = context.getApplicationContext();

        //step 3 按照比例 sampling 缩放源图片成 scaledBitmap
        BlurTransformation blurTransformation = (BlurTransformation) this;
        int radius = blurTransformation.radius;
        int sampling = blurTransformation.sampling;
        // Sampling divides both sides and must not be zero; a 400x300 source with sampling 4 gives
        // a 100x75 bitmap, while sampling 1 keeps the full size.
        Bitmap scaledBitmap = bitmapPool.get(source.getWidth() / sampling, source.getHeight() / sampling, Bitmap.Config.ARGB_8888);
        scaledBitmap.setDensity(source.getDensity());
        Canvas canvas = new Canvas(scaledBitmap);

        // Scaling the canvas by 1/sampling makes the whole source fit the smaller bitmap; with
        // sampling 4 the scale is 0.25, so source x 400 lands at 100.
        float scalar = 1.0F / (float) sampling;
        canvas.scale(scalar, scalar);
        Paint paint = new Paint();
        // Flag 2 is Paint.FILTER_BITMAP_FLAG, which filters the bitmap while it is drawn scaled
        // down.
        paint.setFlags(2);
        canvas.drawBitmap(source, 0.0F, 0.0F, paint);

        try {
            // Blurs scaledBitmap in place; the Java blur below runs only when this call throws
            // RSRuntimeException.
            CommonUtilsKt.blurBitmap(applicationContext, scaledBitmap, radius);
        } catch (RSRuntimeException rse) {

            //step 4 RenderScript 不可用时，对 scaledBitmap 采用快速模糊算法
            if (radius < 1) {
                // A radius below 1 gives no window to blur; with scaledBitmap null,
                // BitmapResource.obtain at the end returns null.
                scaledBitmap = null;
            } else {

                int bitmapWidth = scaledBitmap.getWidth();
                int bitmapHeight = scaledBitmap.getHeight();
                int pixelCount = bitmapWidth * bitmapHeight;
                int[] pix = new int[pixelCount];
                // Pixels arrive row-major as packed ARGB ints, so pixel (x, y) sits at y * width +
                // x.
                scaledBitmap.getPixels(pix, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
                // 最大的 x、y 下标
                int w = bitmapWidth - 1;
                int h = bitmapHeight - 1;
                // 模糊窗口大小
                int wm = radius + radius + 1;

                // These hold the horizontally blurred channels, which the vertical pass reads
                // while it writes final values back into pix.
                int[] r = new int[pixelCount];
                int[] g = new int[pixelCount];
                int[] b = new int[pixelCount];
                // Caches where the pixel entering the window comes from; it is sized for the
                // longer side so both passes can share it.
                int[] vmin = new int[Math.max(bitmapWidth, bitmapHeight)];

                // div becomes (radius+1) squared, the total of the triangular weights; for radius
                // 2 the weights 1,2,3,2,1 sum to 9, and (5+1>>1) squared is also 9.
                int div = wm + 1 >> 1;
                div *= div;
                // Lets a weighted sum be turned into an average by lookup instead of division; the
                // largest sum, 255*div, stays below the table length 256*div, and with div 9 a sum
                // of 18 maps to 2.
                int divArrSize = div * 256;
                int[] divArr = new int[divArrSize];

                for (int i = 0; i < divArrSize; ++i) {
                    divArr[i] = i / div;
                }

                // A circular buffer of the wm channel triples now in the window; stackpointer
                // marks the slot of the centre pixel.
                int[][] stack = new int[wm][3];

                int r1 = radius + 1;

                int yi = 0;
                int yw = 0;

                // 水平方向
                for (int y = 0; y < bitmapHeight; ++y) {
                    // rsum is the weighted window total, outsum the plain total of the left half
                    // including the centre, and insum that of the right half; these three let the
                    // window slide one pixel without re-summing it.
                    int rsum = 0;
                    int gsum = 0;
                    int bsum = 0;
                    int routsum = 0;
                    int goutsum = 0;
                    int boutsum = 0;
                    int rinsum = 0;
                    int ginsum = 0;
                    int binsum = 0;

                    for (int i = -radius; i <= radius; ++i) {
                        // Offsets left of column 0 reuse column 0 and offsets past w reuse the
                        // last column, so edge pixels repeat instead of being read outside the
                        // row.
                        int p = pix[Math.min(w, Math.max(i, 0)) + yi];
                        int[] sir = stack[i + radius];
                        sir[0] = (p & 0xff0000) >> 16;
                        sir[1] = (p & 0xff00) >> 8;
                        sir[2] = p & 0xff;
                        // The weight falls linearly from radius+1 at the centre to 1 at each end.
                        int rbs = r1 - Math.abs(i);
                        rsum += sir[0] * rbs;
                        gsum += sir[1] * rbs;
                        bsum += sir[2] * rbs;
                        if (i > 0) {
                            rinsum += sir[0];
                            ginsum += sir[1];
                            binsum += sir[2];
                        } else {
                            routsum += sir[0];
                            goutsum += sir[1];
                            boutsum += sir[2];
                        }
                    }

                    int stackpointer = radius;

                    for (int x = 0; x < bitmapWidth; ++x) {
                        // Written before the window moves, so column x gets the average centred on
                        // x.
                        r[yi] = divArr[rsum];
                        g[yi] = divArr[gsum];
                        b[yi] = divArr[bsum];
                        // Subtracting outsum lowers every left-half weight by one, so the leftmost
                        // pixel drops to weight zero and is then taken out of outsum.
                        rsum -= routsum;
                        gsum -= goutsum;
                        bsum -= boutsum;
                        // Adding wm keeps the index non-negative before the modulo; this slot
                        // holds the leftmost pixel and is reused for the entering one.
                        int stackstart = stackpointer - radius + wm;
                        int[] sir = stack[stackstart % wm];
                        routsum -= sir[0];
                        goutsum -= sir[1];
                        boutsum -= sir[2];
                        // Filled only on the first row, because the entering column depends on x
                        // alone; clamping to w repeats the last pixel at the right edge.
                        if (y == 0) {
                            vmin[x] = Math.min(x + radius + 1, w);
                        }

                        int p = pix[yw + vmin[x]];
                        sir[0] = (p & 0xff0000) >> 16;
                        sir[1] = (p & 0xff00) >> 8;
                        sir[2] = p & 0xff;
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                        // Adding insum raises each right-half weight by one, giving the new pixel
                        // weight 1.
                        rsum += rinsum;
                        gsum += ginsum;
                        bsum += binsum;
                        // The next slot becomes the centre, so its pixel moves from the right-half
                        // sum into the left-half sum.
                        ++stackpointer;
                        stackpointer %= wm;
                        sir = stack[stackpointer % wm];
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                        rinsum -= sir[0];
                        ginsum -= sir[1];
                        binsum -= sir[2];
                        ++yi;
                    }

                    yw += bitmapWidth;
                }

                // 垂直方向
                for (int x = 0; x < bitmapWidth; ++x) {
                    int rsum = 0;
                    int gsum = 0;
                    int bsum = 0;
                    int routsum = 0;
                    int goutsum = 0;
                    int boutsum = 0;
                    int rinsum = 0;
                    int ginsum = 0;
                    int binsum = 0;

                    // yp starts radius rows above the top, and Math.max(0, yp) clamps those
                    // offsets to row 0.
                    int yp = -radius * bitmapWidth;
                    for (int i = -radius; i <= radius; ++i) {
                        yi = Math.max(0, yp) + x;
                        int[] sir = stack[i + radius];
                        sir[0] = r[yi];
                        sir[1] = g[yi];
                        sir[2] = b[yi];
                        int rbs = r1 - Math.abs(i);
                        rsum += r[yi] * rbs;
                        gsum += g[yi] * rbs;
                        bsum += b[yi] * rbs;
                        if (i > 0) {
                            rinsum += sir[0];
                            ginsum += sir[1];
                            binsum += sir[2];
                        } else {
                            routsum += sir[0];
                            goutsum += sir[1];
                            boutsum += sir[2];
                        }
                        // Stopping once i reaches h clamps the bottom edge; with height 3 and
                        // radius 4, the rows read are 0,0,0,0,0,1,2,2,2.
                        if (i < h) {
                            yp += bitmapWidth;
                        }
                    }

                    yi = x;
                    int stackpointer = radius;

                    for (int y = 0; y < bitmapHeight; ++y) {
                        // Keeps the original alpha byte and replaces only red, green and blue with
                        // the averages.
                        pix[yi] = pix[yi] & ~0xffffff | divArr[rsum] << 16 | divArr[gsum] << 8 | divArr[bsum];
                        rsum -= routsum;
                        gsum -= goutsum;
                        bsum -= boutsum;
                        int stackstart = stackpointer - radius + wm;
                        int[] sir = stack[stackstart % wm];
                        routsum -= sir[0];
                        goutsum -= sir[1];
                        boutsum -= sir[2];
                        if (x == 0) {
                            // Each entry is rewritten on the first column before it is used,
                            // replacing the horizontal pass's values with the row offset of the
                            // entering pixel, clamped to the last row.
                            vmin[y] = Math.min(y + r1, h) * bitmapWidth;
                        }

                        int p = vmin[y] + x;
                        sir[0] = r[p];
                        sir[1] = g[p];
                        sir[2] = b[p];
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                        rsum += rinsum;
                        gsum += ginsum;
                        bsum += binsum;
                        ++stackpointer;
                        stackpointer %= wm;
                        sir = stack[stackpointer];
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                        rinsum -= sir[0];
                        ginsum -= sir[1];
                        binsum -= sir[2];
                        yi += bitmapWidth;
                    }
                }

                scaledBitmap.setPixels(pix, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
            }
        }

        // When scaledBitmap is the source object itself, the incoming resource is returned
        // unchanged; otherwise the new bitmap is wrapped so that releasing it returns it to the
        // pool.
        return source.equals(scaledBitmap) ? resource : BitmapResource.obtain(scaledBitmap, bitmapPool);
    }

}
