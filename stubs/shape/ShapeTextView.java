// Stand-in for a shape-drawable TextView library (not served here): a TextView whose
// getShapeDrawableBuilder() returns the builder of its background shape.
package shape;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShapeTextView extends TextView {
    private final Builder builder;

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable shape = new GradientDrawable();
        // The corner radius is fixed at 16dp, and XML shape attributes are ignored, unlike the
        // shape library, which reads them from the layout.
        shape.setCornerRadius(16 * getResources().getDisplayMetrics().density);
        setBackground(shape);
        builder = new Builder(shape);
    }

    public Builder getShapeDrawableBuilder() {
        return builder;
    }

    /** Sets the background shape's solid colour, stroke colour and stroke width; each applies at once. */
    public static final class Builder {
        private final GradientDrawable shape;
        private int strokeColor;
        private int strokeWidth;

        Builder(GradientDrawable shape) {
            this.shape = shape;
        }

        public Builder setSolidColor(int color) {
            shape.setColor(color);
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            shape.setStroke(strokeWidth, strokeColor);
            return this;
        }

        public Builder setStrokeSize(int width) {
            strokeWidth = width;
            shape.setStroke(strokeWidth, strokeColor);
            return this;
        }
    }
}
