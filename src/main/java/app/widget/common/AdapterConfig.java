/*
 * Holds process-wide settings in static fields that any code may read or change. The view types
 * and default layouts start at -1, while the id lists and bindAction stay null until assigned. The
 * public constructor adds nothing, since every member is static.
 */
package app.widget.common;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class AdapterConfig {

    public static List<Integer> headerIds;
    public static List<Integer> footerIds;
    public static List<Integer> itemIds;
    public static int headerViewType;
    public static int footerViewType;
    /**
     * Layouts a StateLayout falls back to when it has none of its own.
     */
    public static int defaultEmptyLayout;
    public static int defaultErrorLayout;
    public static Function2<? super View, Object, Unit> bindAction;

    public AdapterConfig() {
    }

    static {
        headerViewType = -1;
        footerViewType = -1;
        defaultEmptyLayout = -1;
        defaultErrorLayout = -1;
    }
}
