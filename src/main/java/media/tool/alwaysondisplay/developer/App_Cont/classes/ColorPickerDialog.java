package media.tool.alwaysondisplay.developer.App_Cont.classes;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Dialog of colour swatches: the initial colour, then ColorProvider's 14, five to a row. A tap
 * hands the colour to the listener and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {

    public interface ColorPickListener {
        void onColorPicked(Integer colorCode);
    }

    final int initialColor;
    final ColorPickListener listener;

    public ColorPickerDialog(Context context, int initialColor, ColorPickListener listener) {
        super(context);
        this.initialColor = initialColor;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 48 dp in pixels. At density 2 that is 96 px, with 12 px margins.
        int size = (int) (48 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        // Dark, so the white default swatch shows.
        rows.setBackgroundColor(0xff212121);
        LinearLayout row = null;
        // Fifteen swatches, 0 to 14, so three rows of five.
        for (int i = 0; i <= ColorProvider.COLORS.length; i++) {
            // i is 0 first, so row is never null when used.
            if (i % 5 == 0) {
                row = new LinearLayout(getContext());
                rows.addView(row);
            }
            // A final copy, so each click handler keeps its own colour.
            final int color = i == 0 ? initialColor : ColorProvider.COLORS[i - 1];
            View swatch = new View(getContext());
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The int is boxed to Integer for the listener.
                    listener.onColorPicked(color);
                    dismiss();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            row.addView(swatch, params);
        }
        setContentView(rows);
    }
}
