package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Stand-in for PictureSelector's full-screen preview: shows the picked image at "position" of
 * "previewSelectList" through the app's image engine; a tap closes it.
 */
public class PictureExternalPreviewActivity extends Activity {
    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);
        List<LocalMedia> list = getIntent().getParcelableArrayListExtra("previewSelectList");
        int position = getIntent().getIntExtra("position", 0);
        // An index out of range or no engine leaves it blank; unlike the library, there is no
        // paging to the other items.
        if (list != null && position >= 0 && position < list.size() && PictureSelectionModel.imageEngine != null) {
            PictureSelectionModel.imageEngine.loadImage(this, list.get(position).getPath(), imageView);
        }
    }
}
