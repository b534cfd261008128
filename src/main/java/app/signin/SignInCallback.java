/*
 * Callback contract that reports either a completed sign-in result or a cancellation.
 */
package app.signin;

import api.Callback;
import auth.SignInResult;

public interface SignInCallback extends Callback {
    
    void onResult(SignInResult result);
    
    void onCancel();
}
