// Stand-in for the tasks library's Continuation (continue with task): gets the task, returns a task.
package c.c.b.b.l;

public interface a<T, R> {
    i<R> a(i<T> task) throws Exception;
}
