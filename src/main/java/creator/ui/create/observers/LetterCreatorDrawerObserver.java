/*
 * Drives the activity's loading dialog from a Boolean. True shows the dialog on the support
 * fragment manager through showSafely, and false dismisses it through dismissSafely. The same
 * dialog instance is reused for every emission. A null value throws at the null check before
 * either branch runs.
 */
package creator.ui.create.observers;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.state.BaseDialogFragment;

import love.freebook.creator.ui.create.LetterCreatorActivity;

public final class LetterCreatorDrawerObserver implements Observer {

    public LetterCreatorDrawerObserver(LetterCreatorActivity letterCreatorActivity) {
        this.activity = letterCreatorActivity;
    }

    public final LetterCreatorActivity activity;

    @Override
    public final void onChanged(Object obj) {
        final LetterCreatorActivity letterCreatorActivity = this.activity;
        final Boolean bool = (Boolean) obj;
        final LetterCreatorActivity.Companion launcher = LetterCreatorActivity.Companion;
        Intrinsics.checkNotNullParameter(letterCreatorActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // Only the exact value true shows the dialog; every false emission goes to the dismiss
        // branch, even if the dialog is not showing.
        if (bool.booleanValue()) {
            BaseDialogFragment baseDialogFragment = letterCreatorActivity.loadingDialog;
            FragmentManager fragmentManager = letterCreatorActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            baseDialogFragment.showSafely(fragmentManager);
        } else {
            letterCreatorActivity.loadingDialog.dismissSafely();
        }
    }
}
