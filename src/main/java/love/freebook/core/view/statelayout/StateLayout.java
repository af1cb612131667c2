package love.freebook.core.view.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.widget.common.AdapterConfig;

/**
 * Frame that shows either its content children or one state view (empty, error), inflated from a
 * layout id on first use and kept for later.
 */
public class StateLayout extends FrameLayout {
    /**
     * -1 means no layout has been set.
     */
    public int emptyLayout = -1;
    public int errorLayout = -1;
    public Status status = Status.CONTENT;
    /**
     * State views are keyed by layout id. Each one is inflated once and reused on later calls to
     * show.
     */
    private final SparseArray<View> stateViews = new SparseArray<>();
    private Runnable refresh;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyLayout(int layoutId) {
        emptyLayout = layoutId;
    }

    public void setErrorLayout(int layoutId) {
        errorLayout = layoutId;
    }

    /**
     * Run when a shown state view is clicked, to load again.
     */
    public void onRefresh(Runnable refresh) {
        this.refresh = refresh;
    }

    /**
     * The refresh header shows the progress, so loading keeps the views as they are.
     */
    public void showLoading() {
        status = Status.LOADING;
    }

    /**
     * Shows the state view of layoutId over the content. The global bind action fills the view
     * (code 2 for the error layout, 1 otherwise), then a non-null message goes into the
     * AdapterConfig.itemIds text views.
     */
    public void show(int layoutId, Object tag, String message) {
        View view = stateViews.get(layoutId);
        if (view == null) {
            // The view is inflated against this frame for its layout params but not attached.
            // addView adds it only once.
            view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            stateViews.put(layoutId, view);
            addView(view);
        }
        // Every other child is hidden, whether it is content or another state view.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == view ? VISIBLE : GONE);
        }
        // Any layout other than errorLayout counts as EMPTY, even one that is not emptyLayout.
        status = layoutId == errorLayout ? Status.ERROR : Status.EMPTY;
        // The listener reads refresh at click time, so onRefresh can be set after show. When
        // refresh is null, a click does nothing.
        view.setOnClickListener(v -> {
            if (refresh != null) refresh.run();
        });
        if (AdapterConfig.bindAction != null) {
            AdapterConfig.bindAction.invoke(view, status == Status.ERROR ? 2 : 1);
        }
        // A null message leaves whatever text the bind action put in place.
        if (message != null && AdapterConfig.itemIds != null) {
            for (Integer id : AdapterConfig.itemIds) {
                View text = view.findViewById(id);
                if (text instanceof TextView) {
                    ((TextView) text).setText(message);
                }
            }
        }
    }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child that is not a state view becomes visible, including content that was
            // hidden before show was called.
            child.setVisibility(stateViews.indexOfValue(child) >= 0 ? GONE : VISIBLE);
        }
        status = Status.CONTENT;
    }
}
