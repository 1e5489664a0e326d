// Stand-in for the tasks library's SuccessContinuation: gets the result, returns a task.
package c.c.b.b.l;

public interface h<T, R> {
    i<R> a(T result) throws Exception;
}
