/*
 * Base binding for the login form. It keeps the submit button, the email and password inputs with
 * their layouts, an included progress binding, and the LoginViewModel variable. Views used only
 * for layout, such as the guidelines and frame containers, are passed to the constructor but not
 * stored.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.vpn.viewmodel.LoginViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding extends ViewDataBinding {
    public final Button submitButton;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final ProgressViewBinding formInclude;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    /**
     * This field is not final and the constructor does not set it, so it stays null until it is
     * assigned.
     */
    public LoginViewModel viewModel;

    public FormBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameContainer, View contentView, Guideline guidelineM, Guideline guidelineM4, Guideline guidelineM5, Button btnSubmit, TextInputEditText emailInput, TextInputLayout emailLayout, ProgressViewBinding formBinding, FrameLayout frameLayout, TextInputEditText passwordInput, TextInputLayout passwordLayout) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = btnSubmit;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.formInclude = formBinding;
        // The included layout's binding is contained in this one.
        if (this.formInclude != null) {
            // With this link in place, rebind requests from the included binding go to this
            // binding instead of being scheduled on their own.
            this.formInclude.mContainingBinding = this;
        }
        // The frameLayout argument is dropped; only the password input and its layout are kept.
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
    }

    public abstract void setViewModel(LoginViewModel loginViewModel);
}
