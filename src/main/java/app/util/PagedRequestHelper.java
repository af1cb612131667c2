package app.util;

import app.comment.api.CommentApi;

import kotlin.coroutines.Continuation;

public final class PagedRequestHelper {
    // Bit 0x10 of the mask marks pageSize as omitted, in which case 20 is used
    public static Object fetchComments(CommentApi api, Long objectId, Integer objectType, Long sort, int pageNo,
            int pageSize, Continuation continuation, int mask, Object marker) {
        // Any other bits of mask and marker are ignored.
        return api.fetchComments(objectId, objectType, sort, pageNo, (mask & 0x10) != 0 ? 20 : pageSize,
                continuation);
    }
}
