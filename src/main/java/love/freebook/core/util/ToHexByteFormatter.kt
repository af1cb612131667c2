package love.freebook.core.util

/**
 * Formats a byte as two lowercase hex digits, for example -1 becomes "ff".
 */
object ToHexByteFormatter : (Byte) -> CharSequence {

    override fun invoke(byte: Byte): CharSequence {
        return String.format("%02x", byte)
    }
}
