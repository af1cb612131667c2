/*
 * Names five animation choices: alpha, scale and three slide directions.
 */
package love.freebook.core.view.brv.annotaion

enum class AnimationType {
    ALPHA, SCALE, SLIDE_BOTTOM, SLIDE_LEFT, SLIDE_RIGHT
}
