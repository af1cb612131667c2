/*
 * Merges two Glide keys. Both feed the digest, source first, and equals and hashCode compare both
 * keys.
 */
package app.core.image.cache.key

import com.bumptech.glide.load.Key
import java.security.MessageDigest

/**
 * 与 Glide 磁盘缓存相同的键：原始键加签名
 */
class BitmapCacheKey(private val sourceKey: Key, private val signature: Key) : Key {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        sourceKey.updateDiskCacheKey(messageDigest)
        signature.updateDiskCacheKey(messageDigest)
    }

    override fun equals(other: Any?): Boolean =
        other is BitmapCacheKey && sourceKey == other.sourceKey && signature == other.signature

    /**
     * Uses the usual 31-based two-field hash, so keys that are equal also share a hash.
     */
    override fun hashCode(): Int = 31 * sourceKey.hashCode() + signature.hashCode()
}
