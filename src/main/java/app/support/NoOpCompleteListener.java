package app.support;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class NoOpCompleteListener implements OnCompleteListener {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final NoOpCompleteListener INSTANCE = new NoOpCompleteListener();

    @Override
    public final void onComplete(Task task) {
        // the outcome of the review flow is ignored
    }
}
