/*
 * Sets up a common frame: the subclass layout goes into a container beside a progress overlay.
 * Retrofit calls started through executeTask are kept so that onDestroy can go through them, and
 * each resume stores the activity as the application's current one. onCreate must run before
 * executeTask, getContentContainer or toggleProgress, because it creates the task list and finds
 * the container and the overlay.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrazo.android.veolia.VeoliaApplication;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public abstract class BaseActivity extends AppCompatActivity {
    public ViewGroup container;
    public ViewGroup progressBar;
    /**
     * Grows by one entry per executeTask call and is never cleared.
     */
    public List<Call> tasks;

    @Override
    public void onDestroy() {
        // Only tasks already executed are cancelled. The list only grows, so it holds every
        // task ever started.
        for (Call requestTask : this.tasks) {
            if (!requestTask.isExecuted()) continue;
            requestTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is a static field that each resumed activity overwrites.
        VeoliaApplication.currentActivity = this;
    }

    public void showMessage(String message) {
        // Each call builds a new dialog that shows only the message.
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.message.setText(message);
        dialogBuilder.message.setVisibility(View.VISIBLE);
        dialogBuilder.show();
    }

    public void showDialog(String title, String message, int bannerRes) {
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.title.setText(title);
        dialogBuilder.title.setVisibility(View.VISIBLE);
        dialogBuilder.message.setText(message);
        dialogBuilder.message.setVisibility(View.VISIBLE);
        dialogBuilder.bannerImage.setImageResource(bannerRes);
        dialogBuilder.bannerImage.setVisibility(View.VISIBLE);
        dialogBuilder.show();
    }

    public abstract int getLayoutResId();

    public ViewGroup getContentContainer() {
        // Returns the container's first child, which is the subclass layout added in onCreate.
        return (ViewGroup)this.container.getChildAt(0);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window resizes when the keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setContentView(R.layout.activity_base);
        this.tasks = new ArrayList<Call>();
        this.progressBar = (ViewGroup)this.findViewById(R.id.progress_bar_base_activity);
        this.container = (ViewGroup)this.findViewById(R.id.container_base_activity);
        // With a null parent, the layout_ attributes on the subclass layout's root are ignored.
        this.container.addView(this.getLayoutInflater().inflate(this.getLayoutResId(), null));
    }

    public void executeTask(Call requestTask, Callback taskCallback) {
        // Added to tasks before it is enqueued, so onDestroy will see it.
        this.tasks.add(requestTask);
        requestTask.enqueue(taskCallback);
    }

    /**
     * True hides viewGroup, if one is given, and shows the overlay; false hides the overlay and
     * shows viewGroup. With a null viewGroup only the overlay changes.
     */
    public void toggleProgress(ViewGroup viewGroup, boolean showProgress) {
        ViewGroup target;
        if (showProgress) {
            if (viewGroup != null) {
                viewGroup.setVisibility(View.GONE);
            }
            target = this.progressBar;
        } else {
            this.progressBar.setVisibility(View.GONE);
            if (viewGroup == null) {
                return;
            }
            target = viewGroup;
        }
        target.setVisibility(View.VISIBLE);
    }
}
