/*
 * ARouter provider contract for scanning: createScanQRCode gives an Intent launcher whose results
 * reach a ScanResult callback, and launchBookScan starts a scan with such a launcher.
 */
package love.freebook.common.router.provider

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import com.alibaba.android.arouter.facade.template.IProvider
import love.freebook.common.bean.scan.ScanResult

interface BookProvider : IProvider {

    fun launchBookScan(
        fragmentOrActivity: ActivityResultCaller,
        scanQRCodeCreate: ActivityResultLauncher<Intent?>,
        onlyBook:Boolean
    )
    
    /**
     * The returned launcher has the type launchBookScan takes as scanQRCodeCreate.
     */
    fun createScanQRCode(

        fragmentOrActivity: ActivityResultCaller,
        callback:ActivityResultCallback<ScanResult>
    ):ActivityResultLauncher<Intent?>

}
