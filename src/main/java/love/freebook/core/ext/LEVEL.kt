package love.freebook.core.ext

/** log on level  */
enum class LEVEL {
    V,
    D,
    I,
    W,
    E
}
