package app.user2;

import android.content.Context;
import android.net.Uri;

import app.core.CommonUtilsKt;

import app.core.util.ApplicationHolder;

import kotlin.jvm.internal.Intrinsics;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import love.freebook.mine.ui.user.UserModifyActivity;
import love.freebook.mine.ui.user.UserModifyViewModel;

/**
 * 头像选择回调
 * 1.上传头像
 * 2.修改头像
 */
public final class AvatarPickCallback implements OnResultCallbackListener<LocalMedia> {

    public final UserModifyActivity activity;

    public AvatarPickCallback(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        UserModifyActivity activity = this.activity;
        // Only the first item is used, so an empty result list throws IndexOutOfBoundsException
        // here.
        LocalMedia imageInfo2 = result.get(0);
        Objects.requireNonNull(activity);
        Intrinsics.checkNotNullParameter(imageInfo2, "image");
        // The observer is registered before true is posted below, so it receives that value and
        // shows the status dialog.
        activity.getViewModel().getUploadState().observe(activity, new ModifyLoadingObserver(activity));
        UserModifyViewModel viewModel = activity.getViewModel();
        Intrinsics.checkNotNullParameter(imageInfo2, "image");

        String localPath;
        // The path is chosen in order of preference: the compressed file, then the cropped file,
        // then the original.
        if (imageInfo2.isCompressed()) {
            localPath = imageInfo2.getCompressPath();
        } else if (imageInfo2.isCut()) {
            localPath = imageInfo2.getCutPath();
        } else {
            localPath = imageInfo2.getPath();
        }
        // A null or blank path ends the method with no toast and no upload.
        if (!(localPath == null || StringsKt.isBlank(localPath))) {
            MediaType mediaType = MediaType.parse("multipart/form-data");
            Intrinsics.checkNotNullExpressionValue(localPath, "localPath");
            RequestBody requestBody = null;
            //content:// 路径需先读出字节
            if (localPath.startsWith("content://")) {
                Context context = ApplicationHolder.getApplication();
                Uri parse = Uri.parse(localPath);
                Intrinsics.checkExpressionValueIsNotNull(parse, "Uri.parse(this)");
                Intrinsics.checkNotNullParameter(context, "context");
                byte[] bytes = null;
                try {
                    InputStream input = context.getContentResolver().openInputStream(parse);
                    Intrinsics.checkNotNull(input);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Copies in 1024-byte chunks until read returns -1, so the whole image ends up
                    // in memory as one array.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = input.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                    byteArrayOutputStream.flush();
                    bytes = byteArrayOutputStream.toByteArray();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bytes != null) {
                    requestBody = RequestBody.create(bytes, mediaType);
                }
            } else {
                File file = new File(localPath);
                requestBody = RequestBody.create(file, mediaType);
            }
            if (requestBody == null) {
                CommonUtilsKt.postToast("图片加载失败");
            } else {
                // The avatar field takes the local path before the upload result arrives.
                viewModel.avatar.set(localPath);
                // postValue delivers true later on the main thread, which switches
                // ModifyLoadingObserver to its showing branch.
                viewModel.getUploadState().postValue(true);
                viewModel.uploadImage(imageInfo2, requestBody);
            }
        }
    }

    /**
     * Cancelling the picker does nothing.
     */
    @Override
    public void onCancel() {
    }
}
