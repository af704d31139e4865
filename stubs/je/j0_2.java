// Stand-in for Firebase Authentication: the signed-in user. Its details (e, with the verified
// flag as e.j) are those of its account when it signed in or was last reloaded.
package je;


import he.p_2;
import qc.ug_2;

public class j0_2 extends p_2 {
    public final de.d_2 app;
    public final Details e = new Details();

    public static class Details {
        public String uid;
        public String email;
        public String name;
        public boolean j;
    }

    public j0_2(de.d_2 app, ug_2.Account account) {
        this.app = app;
        refresh(account);
    }

    public void refresh(ug_2.Account account) {
        e.uid = account.uid;
        e.email = account.email;
        e.name = account.name;
        e.j = account.verified;
    }

    @Override
    public de.d_2 X() {
        return app;
    }

    @Override
    public String getUid() {
        return e.uid;
    }

    @Override
    public String getEmail() {
        return e.email;
    }
}
