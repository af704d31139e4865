// Stand-in for Firebase Authentication: the request that reloads a user from the accounts
// backend (e = the user, f/g = the callback told of success or failure).
package qc;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuthException;

import he.u0_2;
import je.j0_2;

public class rh_2 extends mj_2 {
    public j0_2 user;
    public u0_2 onSuccess;
    public u0_2 onFailure;

    public void e(he.p_2 user) {
        this.user = (j0_2) user;
    }

    public void f(u0_2 callback) {
        this.onSuccess = callback;
    }

    public void g(u0_2 callback) {
        this.onFailure = callback;
    }

    @Override
    public Task<Void> run(ug_2 backend) {
        ug_2.Account account = backend.findUid(user.getUid());
        if (account == null) {
            FirebaseAuthException gone = new FirebaseAuthException("ERROR_USER_NOT_FOUND", "This account does not exist any more.");
            onFailure.b(gone);
            return Tasks.forException(gone);
        }
        user.refresh(account);
        onSuccess.a(user);
        return Tasks.forResult(null);
    }
}
