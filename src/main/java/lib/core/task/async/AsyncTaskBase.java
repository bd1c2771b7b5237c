package lib.core.task.async;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs doInBackground on a background thread, then onPostExecute with its result on the main thread.
 */
public abstract class AsyncTaskBase<T> {

    public abstract T doInBackground();

    public void onPostExecute(T result) {
    }

    public void execute() {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final T result = doInBackground();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        }).start();
    }
}
