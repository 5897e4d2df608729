/*
 * A named task with a version and a rule url. model and ruleFile stay null until ModelFileCallback
 * sets them, and it then runs onReady if one is set.
 */
package unnamed;

import java.io.File;

public final class ModelTask {
    public final String name;
    public final int version;
    public final String ruleUrl;
    public MaskClassifierModel model;
    public File ruleFile;
    public Runnable onReady;

    public ModelTask(String name, int version, String ruleUrl) {
        this.name = name;
        this.version = version;
        this.ruleUrl = ruleUrl;
    }
}
