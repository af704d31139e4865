// Stand-in for Firebase Authentication: sends the verification mail once the user's token is
// had. The stand-in's mail is followed at once: the address counts as verified from then on,
// and the user object shows it after a reload.
package he;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import qc.ug_2;

public class w0_2 implements Continuation<q_2, Task<Void>> {
    public final p_2 user;

    public w0_2(p_2 user) {
        this.user = user;
    }

    @Override
    public Task<Void> then(Task<q_2> tokenTask) {
        if (!tokenTask.isSuccessful()) {
            return Tasks.forException(tokenTask.getException());
        }
        ug_2.Account account = FirebaseAuth.getInstance(user.X()).e.findUid(user.getUid());
        if (account == null) {
            return Tasks.forException(new IllegalStateException("This account does not exist any more."));
        }
        account.verified = true;
        return Tasks.forResult(null);
    }
}
