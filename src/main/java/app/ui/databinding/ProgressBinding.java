package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Progress view binding. The five guidelines are accepted only to fit the signature, and just the
 * image and two texts are kept.
 */
public abstract class ProgressBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView bigText;
    public final TextView smallText;

    public ProgressBinding(Object obj, View view, int i, Guideline guideline_b, Guideline guideline_bb, Guideline guideline_ll, Guideline guideline_rr, Guideline guideline_t, ImageView img, TextView tv_big, TextView tv_small) {
        super(obj, view, i);
        this.image = img;
        this.bigText = tv_big;
        this.smallText = tv_small;
    }
}
