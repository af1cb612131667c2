package app.user2;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import app.core.CommonUtilsKt;

import app.core.util.ApplicationHolder;

import kotlin.jvm.internal.Intrinsics;

import g.a.CoroutineScope;
import g.a.o2.q;
import g.a.q0;

import i.c0;
import i.e0;
import i.f0;
import i.y;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;
import kotlin.text.StringsKt__IndentKt;

import love.freebook.mine.ui.user.UserModifyActivity;
import love.freebook.mine.ui.user.UserModifyViewModel;
import love.freebook.mine.ui.user.UserModifyViewModel$uploadImage$1;

/**
 * 头像选择回调
 * 1.上传头像
 * 2.修改头像
 */
public final class AvatarPickCallback implements d.g.a.a.h1.g_2 {

    public final UserModifyActivity activity;

    public AvatarPickCallback(UserModifyActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the first picked image is used. An empty result list would throw at get(0).
     */
    @Override
    public void a(List result) {
        Intrinsics.checkNotNullParameter(result, "result");
        UserModifyActivity activity = this.activity;
        d.g.a.a.f1.a imageInfo2 = (d.g.a.a.f1.a) result.get(0);
        Objects.requireNonNull(activity);
        Intrinsics.checkNotNullParameter(imageInfo2, "image");
        ((UserModifyViewModel) activity.getViewModel()).getUploadState().observe(activity, new ModifyLoadingObserver(activity));
        UserModifyViewModel viewModel = activity.getViewModel();
        Intrinsics.checkNotNullParameter(imageInfo2, "image");

        String localPath;
        // Path precedence is the flagged e field first, then f, then b. Only the first one whose
        // flag is set is tried.
        if (imageInfo2.o) {
            localPath = imageInfo2.e;
        } else if (imageInfo2.j) {
            localPath = imageInfo2.f;
        } else {
            localPath = imageInfo2.b;
        }
        // A null or blank path makes the pick do nothing, without any message.
        if (!(localPath == null || StringsKt__IndentKt.n(localPath))) {
            y mediaType = y.c.b("multipart/form-data");
            Intrinsics.checkNotNullExpressionValue(localPath, "localPath");
            f0 requestBody = null;
            //content:// 路径需先读出字节
            if (StringsKt__IndentKt.G(localPath, "content://", false, 2)) {
                Context context = ApplicationHolder.getApplication();
                Uri parse = Uri.parse(localPath);
                Intrinsics.checkExpressionValueIsNotNull(parse, "Uri.parse(this)");
                Intrinsics.checkNotNullParameter(context, "context");
                byte[] bytes = null;
                try {
                    InputStream input = context.getContentResolver().openInputStream(parse);
                    Intrinsics.checkNotNull(input);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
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
                    int length = bytes.length;
                    Intrinsics.checkNotNullParameter(bytes, "$this$toRequestBody");
                    int offset = 0;
                    // Range check on offset 0 and length equal to the array size, so the whole
                    // array is always sent.
                    i.k0.d_2.c((long) bytes.length, (long) offset, (long) length);
                    requestBody = new e0(bytes, mediaType, length, offset);
                }
            } else {
                File file = new File(localPath);
                Intrinsics.checkNotNullParameter(file, "$this$asRequestBody");
                requestBody = new c0(file, mediaType);
            }
            if (requestBody == null) {
                CommonUtilsKt.postToast("图片加载失败");
            } else {
                // The avatar preview is set, and the dialog shown, before the upload coroutine
                // starts. A later failed upload does not undo the preview set here.
                viewModel.avatar.set(localPath);
                viewModel.getUploadState().postValue(true);
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                q0 dispatchers = q0.a_4;
                TypeUtilsKt.M0(viewModelScope, q.c, null, new UserModifyViewModel$uploadImage$1(imageInfo2, requestBody, viewModel, null), 2, null);
            }
        }
    }

    @Override
    public void onCancel() {
    }
}
