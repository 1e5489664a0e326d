// Stand-in for Glide BitmapPool: a type only.
package c.b.a.o.i.m;

public interface b_2 {
}
