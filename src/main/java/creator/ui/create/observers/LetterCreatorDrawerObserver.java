package creator.ui.create.observers;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.state.BaseDialogFragment;

import love.freebook.creator.ui.create.LetterCreatorActivity;

/**
 * Shows the loading dialog on true and dismisses it on false.
 */
public final class LetterCreatorDrawerObserver implements Observer {

    public LetterCreatorDrawerObserver(LetterCreatorActivity letterCreatorActivity) {
        this.activity = letterCreatorActivity;
    }

    public final LetterCreatorActivity activity;

    @Override
    public final void onChanged(Object obj) {
        final LetterCreatorActivity letterCreatorActivity = this.activity;
        final Boolean bool = (Boolean) obj;
        final LetterCreatorActivity.Launcher launcher = LetterCreatorActivity.Companion;
        f.r.b.r.e(letterCreatorActivity, "this$0");
        f.r.b.r.d(bool, "it");
        if (bool.booleanValue()) {
            BaseDialogFragment baseDialogFragment = letterCreatorActivity.loadingDialog;
            FragmentManager fragmentManager = letterCreatorActivity.getSupportFragmentManager();
            f.r.b.r.d(fragmentManager, "supportFragmentManager");
            baseDialogFragment.show(fragmentManager);
        } else {
            // dismissSafely is used because the dialog may not be showing when false arrives.
            letterCreatorActivity.loadingDialog.dismissSafely();
        }
    }
}
