package unnamed

// A keyboard handler that takes part in key event handling.
interface KeyboardResponder
