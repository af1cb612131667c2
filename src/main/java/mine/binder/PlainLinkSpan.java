/*
 * A span that keeps UnderlineSpan's draw hook but paints the text with a color resource looked up
 * through the held TextView, and hides the underline.
 */
package mine.binder;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.widget.TextView;
import love.freebook.reader.R;

public final class PlainLinkSpan extends UnderlineSpan {

    public final TextView textView;

    public PlainLinkSpan(TextView textView) {

        this.textView = textView;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // UnderlineSpan's updateDrawState enables underlining, so the disabling call below must
        // run after it.
        super.updateDrawState(ds);
        // The color is resolved from the TextView's resources each time the span is drawn.
        int textColor = textView.getResources().getColor(R.color.common_gradrend_one);
        ds.setColor(textColor);
        // 去除下划线
        ds.setUnderlineText(false);
    }
}
