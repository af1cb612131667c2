/*
 * Names three divider layouts to choose from: vertical, horizontal and grid.
 */
package love.freebook.core.view.brv.annotaion

enum class DividerOrientation {

    VERTICAL,

    HORIZONTAL,

    GRID
}
