// Stand-in for the Firebase Realtime Database's settings, under the name and fields the tree
// uses: i = in use (no more changes), g = persistence enabled (the in-process tree keeps its data
// for the life of the app either way).
package qe;

public class h_2 {
    public boolean i;
    public boolean g;
}
