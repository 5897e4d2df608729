package unnamed;

import java.util.List;

// The primary constructor of a class: its value parameters.
public final class ClassDeclaration {
    private final List<ValueParameterDescriptor> parameters;

    public ClassDeclaration(List<ValueParameterDescriptor> parameters) {
        this.parameters = parameters;
    }

    public List<ValueParameterDescriptor> getParameters() {
        return parameters;
    }
}
