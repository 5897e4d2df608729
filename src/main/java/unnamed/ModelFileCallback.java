/*
 * When the rule file is ready, attaches the model and the file to the task and then runs the
 * task's ready action.
 */
package unnamed;

import java.io.File;

public final class ModelFileCallback implements FileReadyCallback {
    public final ModelTask task;
    public final int kind;
    public final MaskClassifierModel model;

    public ModelFileCallback(ModelTask task, int kind, MaskClassifierModel model) {
        this.task = task;
        this.kind = kind;
        this.model = model;
    }

    @Override
    public void onFileReady(File file) {
        // Both fields are set before onReady runs, so the action sees them; a null onReady is
        // skipped.
        task.model = model;
        task.ruleFile = file;
        if (task.onReady != null) {
            task.onReady.run();
        }
    }
}
