/*
 * Declares the list item factory for a single RecommendBean, passing the recommend item layout,
 * zero offsets and a final argument of 12 to BaseItemFactory, which supplies all behaviour.
 */
package app.banner;

import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.RecommendItemBaseBinding;
import app.ui.pagelist.BaseItemFactory;

import love.freebook.common.bean.recommend.RecommendBean;
import love.freebook.reader.R;

public final class RecommendBinder extends BaseItemFactory<RecommendBean, RecommendItemBaseBinding> {
    public RecommendBinder(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner, R.layout.common_item_recommend, 0, 0, 12);
    }
}
