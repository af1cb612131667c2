/*
 * Holds the three flags of a list footer's load-more state as an observable value; equality,
 * hashing and the text form use just loading, noMore and enable.
 */
package app.state;

import androidx.databinding.BaseObservable;

public final class LoadMoreState extends BaseObservable {
    public boolean loading;
    public boolean noMore;
    public boolean enable;

    public LoadMoreState(boolean loading, boolean noMore, boolean enable) {
        this.loading = loading;
        this.noMore = noMore;
        this.enable = enable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadMoreState)) {
            return false;
        }
        LoadMoreState other = (LoadMoreState) o;
        if (loading != other.loading) {
            return false;
        }
        if (noMore != other.noMore) {
            return false;
        }
        return enable == other.enable;
    }

    @Override
    public int hashCode() {
        // The flags are folded in order with a factor of 31. For example, loading true, noMore
        // false and enable true give (31 + 0) * 31 + 1 = 962.
        int result = (loading ? 1 : 0) * 31;
        result = (result + (noMore ? 1 : 0)) * 31;
        return result + (enable ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("LoadMoreState(loading=").append(loading).append(", noMore=").append(noMore)
                .append(", enable=").append(enable).append(')').toString();
    }
}
