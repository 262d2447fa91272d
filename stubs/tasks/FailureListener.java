// Stand-in for the Tasks API OnFailureListener.
package tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
