/*
 * Fixes the radius and sampling that the base transform reads, and gives Glide a disk cache key,
 * equality and a hash built from those two values, so instances with equal values share cached
 * results.
 */
package h.a.d.blur;

import app.text.Messages;
import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * 模糊处理
 */
public class BlurTransformation extends BaseBlurTransformation {

    /**
     * 模糊半径
     */
    public final int radius;

    /**
     * 采样率：缩放后的宽高为原宽高除以采样率
     */
    public final int sampling;

    /**
     * The defaults are radius 25 and sampling 1, so no downscaling happens.
     */
    public BlurTransformation() {
        this(25);
    }

    public BlurTransformation(int radius) {
        this.radius = radius;
        this.sampling = 1;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        String ID = Messages.newBuilder("jp.wasabeef.glide.transformations.BlurTransformation.1").append(this.radius).append(this.sampling).toString();
        // Encoded with Key.CHARSET so the same ID always gives the same digest bytes.
        byte[] data = ID.getBytes(Key.CHARSET);
        messageDigest.update(data);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == this.radius && other.sampling == this.sampling;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // For radius 25 and sampling 1 this gives 25000 + 737513610 + 10 = 737538620; equal radius
        // and sampling always give equal hashes.
        int result = this.radius * 1000 + 737513610;
        result = result + this.sampling * 10;
        return result;
    }

    @Override
    public String toString() {
        return Messages.finishWithString(Messages.newBuilder("BlurTransformation(radius=").append(this.radius).append(", sampling="), this.sampling, ")");
    }


}
