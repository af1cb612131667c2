/*
 * A span that keeps UnderlineSpan's draw hook but recolors the text with a color resource resolved
 * through the held TextView, and draws no underline.
 */
package mine.binder;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.widget.TextView;
import love.freebook.reader.R;

public final class NoUnderlineSpan extends UnderlineSpan {

    public final TextView textView;

    public NoUnderlineSpan(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass call turns underlining on, so turning it off has to come after this line.
        super.updateDrawState(ds);
        // The color is looked up from the view's resources on every draw.
        int textColor = textView.getResources().getColor(R.color.common_gradrend_one);
        ds.setColor(textColor);
        // 去除下划线
        ds.setUnderlineText(false);
    }
}
