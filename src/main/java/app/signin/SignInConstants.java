/*
 * Defines shared default SignInOptions and, when the class loads, constructs profile and email
 * Scope objects.
 */
package app.signin;

import client.SignInOptions;
import com.google.android.gms.common.api.Scope;

public abstract class SignInConstants {
    
    public static final SignInOptions defaultOptions = new SignInOptions(1);
    
    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
