/*
 * Keeps the letter's picked images in sync across the screen. Each emitted list sets the
 * visibility of the image list, becomes the data of that list's adapter, and is passed on to the
 * image upload view model. The same list instance goes to both the adapter and the upload view
 * model.
 */
package creator.ui.create.observers;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.core.CommonUtilsKt;
import app.ui.databinding.LetterCreatorBinding;

import love.freebook.creator.ui.create.ImageUploadViewModel;
import love.freebook.creator.ui.create.LetterCreatorActivity;

public final class LetterCreatorImageListObserver implements Observer {

    public LetterCreatorImageListObserver(LetterCreatorActivity letterCreatorActivity) {
        this.activity = letterCreatorActivity;
    }

    public final LetterCreatorActivity activity;

    @Override
    public final void onChanged(Object obj) {
        final LetterCreatorActivity letterCreatorActivity = this.activity;
        final ArrayList arrayList = (ArrayList) obj;
        final LetterCreatorActivity.Companion launcher = LetterCreatorActivity.Companion;
        Intrinsics.checkNotNullParameter(letterCreatorActivity, "this$0");
        // the image list is hidden while there are no images
        ((LetterCreatorBinding) letterCreatorActivity.getBinding()).imageList.setVisibility(arrayList == null || arrayList.isEmpty() ? View.GONE : View.VISIBLE);
        RecyclerView recyclerView = ((LetterCreatorBinding) letterCreatorActivity.getBinding()).imageList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.imageList");
        CommonUtilsKt.getBindingAdapter(recyclerView).setData(arrayList);
        ImageUploadViewModel imageViewModel = letterCreatorActivity.getImageViewModel();
        // By this point a null list has already hidden the image list and been given to the
        // adapter, but it fails this check, so setImages is not called.
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        imageViewModel.setImages(arrayList);
    }
}
