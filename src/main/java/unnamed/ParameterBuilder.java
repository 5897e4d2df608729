package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

public final class ParameterBuilder {
    // The binding's parameters; an empty value takes the text of the view (or of the host view).
    public static Bundle buildParameters(ViewEventBinding binding, View view, View hostView) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : binding.parameters.entrySet()) {
            String value = entry.getValue();
            if (value == null || value.isEmpty()) {
                View source = view instanceof TextView ? view : hostView;
                value = source instanceof TextView ? ((TextView) source).getText().toString() : "";
            }
            bundle.putString(entry.getKey(), value);
        }
        return bundle;
    }
}
