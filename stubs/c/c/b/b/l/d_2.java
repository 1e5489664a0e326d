// Stand-in for the tasks library's OnCompleteListener.
package c.c.b.b.l;

public interface d_2<T> {
    void a(i<T> task);
}
