// Stand-in for RxJava's one-argument action, under the obfuscated name the app was compiled against.
package rx.b;

public interface b {
    void call(Object o);
}
