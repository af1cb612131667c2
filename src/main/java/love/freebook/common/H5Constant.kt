package love.freebook.common

import app.common.ComplaintUrls

/**
 * H5 页面地址
 */
object H5Constant {
    // 投诉 / 举报页面
    val H5_report: String get() = ComplaintUrls.complaintPath
}
