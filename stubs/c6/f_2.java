// Stand-in for the client settings of the play-services library (obfuscated c6.f_2): an account, its scopes and sign-in options.
package c6;

import android.accounts.Account;

import androidx.collection.ArraySet;

public class f_2 {
    public final Account account;
    public final ArraySet scopes;
    public final String realClientPackageName;
    public final String realClientClassName;
    public final t6.a_2 signInOptions;

    public f_2(Account account, ArraySet scopes, String realClientPackageName, String realClientClassName, t6.a_2 signInOptions) {
        this.account = account;
        this.scopes = scopes;
        this.realClientPackageName = realClientPackageName;
        this.realClientClassName = realClientClassName;
        this.signInOptions = signInOptions;
    }
}
