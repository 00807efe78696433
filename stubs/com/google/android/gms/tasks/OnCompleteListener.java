// Stand-in for Play services' Task listener, for the review stand-in.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
