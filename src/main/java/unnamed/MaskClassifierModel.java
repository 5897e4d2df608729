/*
 * Holds a classifier's weight tensors by name, plus one shared table that renames weight keys,
 * such as dense1.weight to fc1.weight and embedding.weight to embed.weight.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MaskClassifierModel {
    /**
     * The static initializer fills this public mutable map once, and all instances share it.
     */
    public static final HashMap<String, String> keyMapping = new HashMap<>();
    public final Map<String, FloatTensor> weights;

    static {
        keyMapping.put("embedding.weight", "embed.weight");
        keyMapping.put("dense1.weight", "fc1.weight");
        keyMapping.put("dense2.weight", "fc2.weight");
        keyMapping.put("dense3.weight", "fc3.weight");
        keyMapping.put("dense1.bias", "fc1.bias");
        keyMapping.put("dense2.bias", "fc2.bias");
        keyMapping.put("dense3.bias", "fc3.bias");
    }

    public MaskClassifierModel(Map<String, FloatTensor> weights) {
        this.weights = weights;
    }
}
