/*
 * Receives the media picked in the picture selector and copies it into the view model's items
 * LiveData, replacing what was there. Cancelling leaves items unchanged.
 */
package creator.ui.create.observers;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

import love.freebook.creator.ui.create.LetterCreatorActivity;

public final class LetterCreatorImageResultListener implements OnResultCallbackListener<LocalMedia> {
    @Override
    public void onCancel() {
    }

    public LetterCreatorImageResultListener(LetterCreatorActivity letterCreatorActivity) {
        this.activity = letterCreatorActivity;
    }

    public final LetterCreatorActivity activity;

    @Override
    public void onResult(List list) {
        final List list2 = list;
        Intrinsics.checkNotNullParameter(list2, "result");
        final love.freebook.creator.ui.create.LetterCreatorViewModel viewModel = this.activity.getViewModel();
        Intrinsics.checkNotNullParameter(list2, "result");
        // The existing list is cleared and refilled rather than swapped, then the same instance is
        // posted back; the postValue call is what lets observers see the in-place change. If items
        // holds null, both edits are skipped and null is posted.
        ArrayList<LocalMedia> arrayList = (ArrayList) viewModel.items.getValue();
        if (arrayList != null) {
            arrayList.clear();
        }
        ArrayList arrayList2 = (ArrayList) viewModel.items.getValue();
        if (arrayList2 != null) {
            arrayList2.addAll(list2);
        }
        viewModel.items.postValue(viewModel.items.getValue());
    }
}
