// Stand-in for AndroidX's ActivityResultCallback (shrunk name androidx.activity.result.b_2):
// receives a launcher's answer (a Boolean, or an androidx.activity.result.a_2).
package androidx.activity.result;

@FunctionalInterface
public interface b_2 {
    void a(Object result);
}
