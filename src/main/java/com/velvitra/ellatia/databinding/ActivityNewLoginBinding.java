/*
 * Abstract binding for the login screen. It holds seventeen views as final fields set once in the
 * constructor, among them phone and PIN inputs, code-sending and countdown texts, agreement and
 * protocol texts, a PAGImageView, the login button and the ConstraintLayout root. Two boolean
 * variables, protocolChecked and loginEnabled, are public fields whose setters are abstract, so an
 * implementing subclass decides how each value is stored and reaches the views.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.view.PinView;
import com.velvitra.ellatia.view.SeparatorPhoneEditView;

import org.libpag.PAGImageView;

public abstract class ActivityNewLoginBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final View divider;
    public final ImageView clearImage;
    public final TextView phoneHintText;
    public final ImageView eyeImage;
    public final SeparatorPhoneEditView phoneInput;
    public final ImageView iconImage;
    public final TextView titleText;
    public final PAGImageView loadingView;
    public final TextView agreementText;
    public final TextView tipText;
    public final PinView pinInput;
    public final TextView countdownText;
    public final ConstraintLayout rootLayout;
    public final Button loginButton;
    public final TextView sendCodeText;
    public final TextView protocolText;
    /**
     * This field is public and writable directly, but writing it that way skips whatever the
     * abstract setter does.
     */
    public boolean protocolChecked;
    public boolean loginEnabled;

    public ActivityNewLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage, View divider, ImageView clearImage, TextView phoneHintText
        , ImageView eyeImage, SeparatorPhoneEditView phoneInput, ImageView iconImage
        , TextView titleText, PAGImageView loadingView, TextView agreementText, TextView tipText
        , PinView pinInput, TextView countdownText, ConstraintLayout rootLayout, Button loginButton
        , TextView sendCodeText, TextView protocolText
    ) {
        // The local field count is forwarded so that ViewDataBinding can size its observable
        // slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.divider = divider;
        this.clearImage = clearImage;
        this.phoneHintText = phoneHintText;
        this.eyeImage = eyeImage;
        this.phoneInput = phoneInput;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.loadingView = loadingView;
        this.agreementText = agreementText;
        this.tipText = tipText;
        this.pinInput = pinInput;
        this.countdownText = countdownText;
        // Unlike the list bindings, the root ConstraintLayout is passed in here as a constructor
        // view instead of being kept by the subclass.
        this.rootLayout = rootLayout;
        this.loginButton = loginButton;
        this.sendCodeText = sendCodeText;
        this.protocolText = protocolText;
    }

    /**
     * An implementation receives the checked state here. The field above holds the value only if
     * the implementation stores it.
     */
    public abstract void setProtocolChecked(boolean protocolChecked);

    /**
     * Same contract for loginEnabled. Each implementation defines how the flag is kept and applied
     * to the views.
     */
    public abstract void setLoginEnabled(boolean loginEnabled);
}
