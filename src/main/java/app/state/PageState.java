/*
 * Describes what a page should show: a Status, whether more data follows, an optional message and
 * a force flag. Every constructor chains to the four-argument one. Missing arguments default to
 * loading, hasMore true, no message and no force.
 */
package app.state;

import java.util.Objects;

import love.freebook.core.view.statelayout.Status;

public final class PageState {

    public final Status status;
    public final boolean hasMore;
    /**
     * Unlike the other fields, this one is not final, so changing it after construction also
     * changes the results of equals and hashCode.
     */
    public String message;
    /**
     * 是否在当前页强制显示
     */
    public final boolean force;

    public PageState() {
        this(Status.LOADING, true, null, false);
    }

    public PageState(Status status) {
        this(status, true, null, false);
    }

    public PageState(Status status, boolean hasMore) {
        this(status, hasMore, null, false);
    }

    public PageState(Status status, boolean hasMore, String message) {
        this(status, hasMore, message, false);
    }

    public PageState(Status status, boolean hasMore, String message, boolean force) {
        super();
        this.status = status;
        this.hasMore = hasMore;
        this.message = message;
        this.force = force;

        // An ERROR state always carries this fixed message, replacing any message argument,
        // including one passed through the defaults mask.
        if (status == Status.ERROR) {
            this.message = "\u9875\u9762\u627e\u4e0d\u5230\u4e86";
        }
    }

    /**
     * Each set bit of defaultsMask (1, 2, 4, 8 in parameter order) replaces that parameter with its default.
     */
    public PageState(Status status, boolean hasMore, String message, boolean force, int defaultsMask) {
        // Example: mask 6 keeps status and force but sets hasMore to true and message to null,
        // while mask 0 keeps all four arguments.
        this((defaultsMask & 1) != 0 ? Status.LOADING : status, (defaultsMask & 2) != 0 ? true : hasMore,
                (defaultsMask & 4) != 0 ? null : message, (defaultsMask & 8) != 0 ? false : force);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PageState)) {
            return false;
        }
        PageState other = (PageState) o;
        if (status != other.status) {
            return false;
        }
        if (hasMore != other.hasMore) {
            return false;
        }
        if (!Objects.equals(message, other.message)) {
            return false;
        }
        return force == other.force;
    }

    @Override
    public int hashCode() {
        // An enum's hashCode is identity-based, so this value can differ between runs, although
        // equal states still agree within one run.
        int result = status.hashCode() * 31;
        result = (result + (hasMore ? 1 : 0)) * 31;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        return result + (force ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("PageState(status=").append(status).append(", hasMore=").append(hasMore)
                .append(", message=").append((Object) message).append(", force=").append(force).append(')')
                .toString();
    }
}
