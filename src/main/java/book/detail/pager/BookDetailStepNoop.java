/*
 * Supplies one shared StepView.StepCallback instance that overrides nothing.
 */
package book.detail.pager;

import love.freebook.book.view.stepview.StepView;

public final class BookDetailStepNoop implements StepView.StepCallback {
    public static final BookDetailStepNoop INSTANCE = new BookDetailStepNoop();
}
