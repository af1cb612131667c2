/*
 * Handles the result of an activity launched from the login screen. On success it asks
 * LoginViewModel to fetch user info and finishes the login activity once that completes. Otherwise
 * it hides the circle loading indicator, clears the saved token and posts a toast.
 */
package app.login.task;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.core.CommonUtilsKt;
import love.freebook.core.util.SharedPreferenceHelperKt;
import love.freebook.login.ui.LoginActivity;
import love.freebook.login.ui.LoginViewModel;

public final class LoginResultCallback implements ActivityResultCallback {
    public final LoginActivity activity;

    @Override
    public final void onActivityResult(Object t) {
        ActivityResult result = (ActivityResult) t;
        LoginActivity loginActivity = this.activity;
        int i = LoginActivity.DEFAULT_CODE;
        // Throws at once if the activity reference is null.
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        Intent intent = result.getData();
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            ((LoginViewModel) loginActivity.getViewModel()).requestUserInfo(() -> {
                loginActivity.finish();
                return Unit.INSTANCE;
            });
            // Returning here keeps the failure steps below from running after a success. Those
            // steps use postValue, so hiding the loader works from any thread.
            return;
        }
        ((LoginViewModel) loginActivity.getViewModel()).getCircleLoading().postValue(false);
        SharedPreferenceHelperKt.getDefaultSharedPreference().saveToken(null);
        CommonUtilsKt.postToast("登录不成功，您必须绑定手机号");
    }

    public LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }
}
