/* Stand-in for the PDF renderer library's view (a renderer, not rebuilt here): a plain, empty view. */
package lib.shared.pdf.viewer.widget.core.render.view.impl.custom;

import android.content.Context;
import android.view.View;

public class CustomPDFView extends View {

    public CustomPDFView(Context context) {
        super(context);
    }
}
