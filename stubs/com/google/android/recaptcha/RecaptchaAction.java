// Stand-in for reCAPTCHA: an action (not served here).
package com.google.android.recaptcha;

public class RecaptchaAction {
}
