/*
 * Stores OkHttp Cookie objects as JSON structures with nine fields and rebuilds them. serialize
 * writes every field by its descriptor index. deserialize reads the fields back either in fixed
 * order or by index, then rebuilds the cookie through Cookie.Builder. Both directions require the
 * JSON format; any other encoder or decoder fails the require check with IllegalArgumentException.
 */
package love.freebook.core.net.cookie

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import okhttp3.Cookie

class CookieSerializer : KSerializer<Cookie> {

    /**
     * Element indices 0 to 8 here are the same indices serialize and deserialize use, so adding or
     * reordering a field means changing all three together.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Cookie") {
        element<String>("name")
        element<String>("value")
        element<Long>("expiresAt")
        element<String>("domain")
        element<String>("path")
        element<Boolean>("secure")
        element<Boolean>("httpOnly")
        element<Boolean>("hostOnly")
        element<Boolean>("persistent")
    }

    override fun deserialize(decoder: Decoder): Cookie {
        require(decoder is JsonDecoder)

        // name, value, domain and path have no default: if the input lacks one, reading it below
        // throws UninitializedPropertyAccessException. A missing expiresAt becomes 0 and missing
        // flags become false.
        lateinit var name: String
        lateinit var value: String
        var expiresAt: Long = 0
        lateinit var domain: String
        lateinit var path: String
        var secure: Boolean = false
        var httpOnly: Boolean = false
        var hostOnly: Boolean = false

        val composite = decoder.beginStructure(descriptor)
        var loop = true
        // When the decoder reports that elements arrive in order, all nine are read by position
        // and the index loop is skipped.
        if(composite.decodeSequentially()){
            name = composite.decodeStringElement(descriptor,0)
            value = composite.decodeStringElement(descriptor,1)
            expiresAt = composite.decodeLongElement(descriptor,2)
            domain = composite.decodeStringElement(descriptor,3)
            path = composite.decodeStringElement(descriptor,4)
            secure = composite.decodeBooleanElement(descriptor,5)
            httpOnly = composite.decodeBooleanElement(descriptor,6)
            hostOnly = composite.decodeBooleanElement(descriptor,7)
            composite.decodeBooleanElement(descriptor,8)
            loop = false
        }

        while(loop){
            when(val index = composite.decodeElementIndex(descriptor)){
                0 -> name = composite.decodeStringElement(descriptor,0)
                1 -> value = composite.decodeStringElement(descriptor,1)
                2 -> expiresAt = composite.decodeLongElement(descriptor,2)
                3 -> domain = composite.decodeStringElement(descriptor,3)
                4 -> path = composite.decodeStringElement(descriptor,4)
                5 -> secure = composite.decodeBooleanElement(descriptor,5)
                6 -> httpOnly = composite.decodeBooleanElement(descriptor,6)
                7 -> hostOnly = composite.decodeBooleanElement(descriptor,7)
                // The stored persistent flag is read but not used; setting expiresAt marks the cookie persistent.
                8 -> composite.decodeBooleanElement(descriptor,8)
                // The end marker leaves the loop; any index outside 0 to 8 fails through error.
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index: $index")
            }
        }

        val builder = Cookie.Builder()
            .name(name)
            .value(value)
            .expiresAt(expiresAt)
        // hostOnlyDomain limits the cookie to that exact host, while domain() lets it match
        // subdomains too, so the stored hostOnly value is restored.
        if (hostOnly) {
            builder.hostOnlyDomain(domain)
        } else {
            builder.domain(domain)
        }
        builder.path(path)
        if (secure) builder.secure()
        if (httpOnly) builder.httpOnly()
        val cookie = builder.build()
        composite.endStructure(descriptor)
        return cookie
    }

    /**
     * Fields are written in descriptor order, which also lets sequential decoding read them back
     * by position.
     */
    override fun serialize(encoder: Encoder, value: Cookie) {
        require(encoder is JsonEncoder)

        val name = value.name
        val cookieValue = value.value
        val expiresAt = value.expiresAt
        val domain = value.domain
        val path = value.path
        val secure = value.secure
        val httpOnly = value.httpOnly
        val hostOnly = value.hostOnly
        // persistent is written so that the output keeps the full nine-field layout the descriptor
        // declares.
        val persistent = value.persistent


        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor,0,name)
        composite.encodeStringElement(descriptor,1,cookieValue)
        composite.encodeLongElement(descriptor,2,expiresAt)
        composite.encodeStringElement(descriptor,3,domain)
        composite.encodeStringElement(descriptor,4,path)
        composite.encodeBooleanElement(descriptor,5,secure)
        composite.encodeBooleanElement(descriptor,6,httpOnly)
        composite.encodeBooleanElement(descriptor,7,hostOnly)
        composite.encodeBooleanElement(descriptor,8,persistent)
        composite.endStructure(descriptor)
    }
}
