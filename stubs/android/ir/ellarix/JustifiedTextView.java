// Stand-in for the JustifiedTextView library view (ir.ellarix), which no registry serves: a
// TextView whose setAlignment maps the given Paint.Align onto the text's horizontal gravity.
package ir.ellarix;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class JustifiedTextView extends TextView {

	public JustifiedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAlignment(Paint.Align align) {
		int horizontal = align == Paint.Align.CENTER ? Gravity.CENTER_HORIZONTAL
				: align == Paint.Align.RIGHT ? Gravity.RIGHT : Gravity.LEFT;
		setGravity(horizontal | (getGravity() & Gravity.VERTICAL_GRAVITY_MASK));
	}
}
