/*
 * States a StateLayout records; showLoading, show and showContent each set one.
 */
package love.freebook.core.view.statelayout

/**
 * 页面状态
 */
enum class Status {
    LOADING, EMPTY, ERROR, CONTENT
}
