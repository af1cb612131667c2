package letter.support;

import app.comment.api2.CommentApi;

import kotlin.coroutines.Continuation;

/**
 * Calls CommentApi.getCommentList, applying default arguments selected by a mask.
 */
public final class LetterPageFetcher {
    // Fills in page 1 and page size 20 when the matching mask bits are set.
    public static Object fetchPage(CommentApi commentApi, long id, int type, int page, int pageSize,
            Continuation continuation, int mask, Object unused) {
        // Mask 4 forces page 1 and mask 8 forces size 20; for example, mask 12 with page 5
        // requests page 1 of 20.
        return commentApi.getCommentList(id, (mask & 4) != 0 ? 1 : page, type, (mask & 8) != 0 ? 20 : pageSize,
                continuation);
    }
}
