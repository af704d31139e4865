// Stand-in for Firebase Authentication's backend: the app's accounts, held in memory (email,
// password, uid, name, verified flag).
package com.google.firebase.auth.internal;

import android.util.Base64;
import android.util.Patterns;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuthException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class AccountStore {
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();

    public static class Account {
        public final String uid;
        public final String email;
        public String password;
        public String name;
        public boolean verified;

        Account(String uid, String email) {
            this.uid = uid;
            this.email = email;
        }
    }

    public synchronized Account find(String email) {
        return email == null ? null : accounts.get(email.trim().toLowerCase());
    }

    public synchronized Account findUid(String uid) {
        for (Account account : accounts.values()) {
            if (account.uid.equals(uid)) return account;
        }
        return null;
    }

    public synchronized Account create(String email, String password) throws FirebaseAuthException {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            throw new FirebaseAuthException("ERROR_INVALID_EMAIL", "This email address is not valid.");
        }
        if (password == null || password.length() < 6) {
            throw new FirebaseAuthException("ERROR_WEAK_PASSWORD", "The password must have at least 6 characters.");
        }
        if (find(email) != null) {
            throw new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "This email address is already used by another account.");
        }
        Account account = add(email);
        account.password = password;
        return account;
    }

    private Account add(String email) {
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) uid.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
        Account account = new Account(uid.toString(), email.trim());
        accounts.put(email.trim().toLowerCase(), account);
        return account;
    }

    public synchronized Account signIn(String email, String password) throws FirebaseAuthException {
        Account account = find(email);
        if (account == null || account.password == null || !account.password.equals(password)) {
            throw new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The email address or the password is wrong.");
        }
        return account;
    }

    /**
     * A Google ID token carries the account's email and name (Base64 of "email\nname"); the
     * first sign-in with it makes the account, which Google has verified.
     */
    public synchronized Account signIn(AuthCredential credential) throws FirebaseAuthException {
        String[] claims = new String(Base64.decode(credential.idToken, Base64.NO_WRAP)).split("\n", 2);
        if (claims.length < 2 || !Patterns.EMAIL_ADDRESS.matcher(claims[0]).matches()) {
            throw new FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The Google sign-in was not valid.");
        }
        Account account = find(claims[0]);
        if (account == null) {
            account = add(claims[0]);
            account.name = claims[1];
        }
        account.verified = true;
        return account;
    }

    public String tokenFor(String uid) {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        // The token is the uid, a dot and random URL-safe Base64, not a signed JWT as Firebase ID
        // tokens are.
        return uid + "." + Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
