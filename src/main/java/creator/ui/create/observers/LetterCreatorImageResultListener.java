package creator.ui.create.observers;

import java.util.ArrayList;
import java.util.List;

import love.freebook.creator.ui.create.LetterCreatorActivity;

/**
 * Receives picked images and replaces the view model's items with them.
 */
public final class LetterCreatorImageResultListener implements d.g.a.a.h1.g_2 {
    @Override
    public void onCancel() {
    }

    public LetterCreatorImageResultListener(LetterCreatorActivity letterCreatorActivity) {
        this.activity = letterCreatorActivity;
    }

    public final LetterCreatorActivity activity;

    @Override
    public void a(List list) {
        final List list2 = list;
        f.r.b.r.e(list2, "result");
        final love.freebook.creator.ui.create.LetterCreatorViewModel viewModel = this.activity.getViewModel();
        f.r.b.r.e(list2, "result");
        ArrayList<d.g.a.a.f1.a> arrayList = (ArrayList) viewModel.items.getValue();
        if (arrayList != null) {
            // Clear then addAll replaces the whole selection rather than appending to it.
            arrayList.clear();
        }
        ArrayList arrayList2 = (ArrayList) viewModel.items.getValue();
        if (arrayList2 != null) {
            arrayList2.addAll(list2);
        }
        // postValue is needed after the in-place change; a null list is posted as null.
        viewModel.items.postValue(viewModel.items.getValue());
    }
}
