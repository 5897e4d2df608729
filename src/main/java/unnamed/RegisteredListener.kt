package unnamed

// An event listener.
interface RegisteredListener
