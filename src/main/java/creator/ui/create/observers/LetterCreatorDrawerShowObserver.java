/*
 * Shows the activity's loading dialog through showSafely on the support fragment manager when a
 * true Boolean arrives. A false value is ignored, so a dialog shown this way stays open until it
 * is dismissed elsewhere. A null value throws at the null check before anything happens.
 */
package creator.ui.create.observers;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.state.BaseDialogFragment;

import love.freebook.creator.ui.create.LetterCreatorActivity;

public final class LetterCreatorDrawerShowObserver implements Observer {

    public LetterCreatorDrawerShowObserver(LetterCreatorActivity letterCreatorActivity) {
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
        if (bool.booleanValue()) {
            BaseDialogFragment baseDialogFragment = letterCreatorActivity.loadingDialog;
            FragmentManager fragmentManager = letterCreatorActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            baseDialogFragment.showSafely(fragmentManager);
        }
    }
}
