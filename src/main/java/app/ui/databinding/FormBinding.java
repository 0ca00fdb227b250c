package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.vpn.viewmodel.LoginViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Login form binding. viewModel is only declared here, and setting it goes through the abstract
 * setter.
 */
public abstract class FormBinding extends ViewDataBinding {
    public final Button submitButton;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final ProgressViewBinding formInclude;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public LoginViewModel viewModel;

    /**
     * The frame containers, content view and three guidelines are accepted but not stored.
     */
    public FormBinding(Object obj, View view, int i, FrameLayout frame_container, View content_view, Guideline guideline_m, Guideline guideline_m4, Guideline guideline_m5, Button btn_submit, TextInputEditText email_input, TextInputLayout email_layout, ProgressViewBinding formBinding, FrameLayout frameLayout, TextInputEditText password_input, TextInputLayout password_layout) {
        super(obj, view, i);
        this.submitButton = btn_submit;
        this.emailInput = email_input;
        this.emailLayout = email_layout;
        this.formInclude = formBinding;
        ProgressViewBinding included = this.formInclude;
        // The included layout's binding is contained in this one.
        if (included != null) {
            included.mContainingBinding = this;
        }
        this.passwordInput = password_input;
        this.passwordLayout = password_layout;
    }

    public abstract void setViewModel(LoginViewModel loginViewModel);
}
