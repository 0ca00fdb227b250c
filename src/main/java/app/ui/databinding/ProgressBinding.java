/*
 * Base binding for the progress view. It keeps the image and the big and small texts, while the
 * five guidelines passed to the constructor only shape the layout and are not stored.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView bigText;
    public final TextView smallText;

    public ProgressBinding(Object bindingComponent, View root, int localFieldCount, Guideline guidelineB, Guideline guidelineBb, Guideline guidelineLl, Guideline guidelineRr, Guideline guidelineT, ImageView img, TextView tvBig, TextView tvSmall) {
        super(bindingComponent, root, localFieldCount);
        this.image = img;
        this.bigText = tvBig;
        this.smallText = tvSmall;
    }
}
