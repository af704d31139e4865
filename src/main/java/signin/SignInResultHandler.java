/*
 * Subclasses supply onResults; no other behaviour or state is defined here.
 */
package signin;

/**
 * Receives the outcome of a sign-in.
 */
public abstract class SignInResultHandler {
    public abstract void onResults(SignInResponse response);
}
