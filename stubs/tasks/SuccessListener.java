// Stand-in for the Tasks API OnSuccessListener.
package tasks;

public interface SuccessListener<T> {
    void onSuccess(T result);
}
